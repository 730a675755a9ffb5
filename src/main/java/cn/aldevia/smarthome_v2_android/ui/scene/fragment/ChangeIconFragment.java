/*
 * Shows the scene icons from ManualSceneIconHelper in a four-column grid with one icon
 * preselected, and returns the chosen position to the fragment that opened it. getInstance stores
 * the starting position in the arguments, initView reads it back and builds the adapter with it,
 * and onClick either closes the screen or, from the right toolbar item, sends the adapter's
 * checked position back under ICON_PICK.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.helper.ManualSceneIconHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.adapter.ChangeIconNewAdapter;

public class ChangeIconFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "ChangeIconFragment";

    /**
     * Serves both as the argument key for the initial selection and as the result extra key for
     * the selected position.
     */
    public static final String ICON_PICK = "icon_pick";

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ChangeIconNewAdapter mIconAdapter;

    public static ChangeIconFragment getInstance(int iconPick) {
        Bundle bundle = new Bundle();
        bundle.putInt(ICON_PICK, iconPick);
        ChangeIconFragment fragment = new ChangeIconFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_icon;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mToolBar.setOnLeftItemClick(this);
        mToolBar.setOnRightItemClick(this);
        mToolBar.setCenterText(R.string.pick_icon);

        Bundle argument = getArguments();
        // Expects the arguments written by getInstance; the stored int becomes the position the
        // adapter starts with.
        int iconPick = argument.getInt(ICON_PICK);
        mIconAdapter = new ChangeIconNewAdapter(iconPick);
        mIconAdapter.setNewData(ManualSceneIconHelper.getInstance().getSceneIcons());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerView.setAdapter(mIconAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_left_item) {
            finishFragment();
        } else if (id == R.id.toolbar_right_item) {
            // With no target fragment nothing can receive the result, so the confirm tap does
            // nothing and the screen stays open.
            if (getTargetFragment() == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(ICON_PICK, mIconAdapter.getCheckedItemPosition());
            finishFragmentWithResultOK(intent);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the screen works only on local icon data.
        return null;
    }
}
