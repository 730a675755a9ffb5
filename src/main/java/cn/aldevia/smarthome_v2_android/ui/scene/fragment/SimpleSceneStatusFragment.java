/*
 * Sets the enabled flag of the scene enable action passed in the arguments and returns it to the
 * target fragment. mStatus holds the pending choice, and initCheckBoxView redraws both checkboxes
 * from it, so once a row is tapped exactly one box is checked. Saving needs a checked box, records
 * the scene as an enable condition in SceneDeviceListHelper, then hands the Intent to
 * navigate2FragmentBeforeTargetWithResult with SceneConditionTypeFragment.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.helper.SceneDeviceListHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHSceneEnableAction;

/**
 * 简易场景编辑
 * 手动场景触发，选择【开启】还是【关闭】
 */
public class SimpleSceneStatusFragment extends BaseFragment {

    @BindView(R.id.toolbar_smart_home)
    CustomerToolBar mToolbar;
    @BindView(R.id.cb_open)
    CheckBox mCbOpen;
    @BindView(R.id.cb_close)
    CheckBox mCbClose;

    private static final String UPDATE = "update";
    public static final String SCENE_ENABLE = "sceneEnable";
    /**
     * Read from the arguments in initView; its enable flag is overwritten only on save.
     */
    private SHSceneEnableAction mSceneEnable;
    /**
     * Pending choice, true for open and false for close; seeded from the action's flag.
     */
    private boolean mStatus;

    public static SimpleSceneStatusFragment newInstance(SHSceneEnableAction sceneEnable, boolean update) {
        SimpleSceneStatusFragment fragment = new SimpleSceneStatusFragment();
        Bundle args = new Bundle();
        args.putSerializable(SCENE_ENABLE, sceneEnable);
        args.putBoolean(UPDATE, update);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simple_scene_status;
    }

    @OnClick({R.id.toolbar_left_item, R.id.toolbar_right_item, R.id.tv_open, R.id.tv_close})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.toolbar_left_item) {
            finishFragment();
        } else if (viewId == R.id.toolbar_right_item) {
            // A box is checked only after a tap or when opened with update true, so a fresh pick
            // must be made before saving.
            if (mCbOpen.isChecked() || mCbClose.isChecked()) {
                mSceneEnable.setEnable(mStatus);
                Intent intent = new Intent();
                intent.putExtra(SCENE_ENABLE, mSceneEnable);
                // The enable flag is already set on the action, but without a target fragment
                // nothing is registered or returned.
                if (getTargetFragment() == null) {
                    return;
                }
                SceneDeviceListHelper.getInstance().addSceneEnableCondition(mSceneEnable.getSceneId());
                navigate2FragmentBeforeTargetWithResult(intent, SceneConditionTypeFragment.class);
            } else {
                showTipMsg(getString(R.string.please_select_scene_status));
            }
        } else if (viewId == R.id.tv_open) {
            // Tapping the row that is already chosen does nothing; otherwise the choice flips and
            // both boxes are redrawn.
            if (mCbOpen.isChecked()) {
                return;
            }
            mStatus = true;
            initCheckBoxView(true);
        } else if (viewId == R.id.tv_close) {
            if (mCbClose.isChecked()) {
                return;
            }
            mStatus = false;
            initCheckBoxView(true);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Expects the arguments written by newInstance; the action supplies the toolbar title and
        // the starting choice.
        mSceneEnable = (SHSceneEnableAction) getArguments().getSerializable(SCENE_ENABLE);
        boolean update = getArguments().getBoolean(UPDATE);

        mToolbar.setCenterText(mSceneEnable.getDescription());
        mStatus = mSceneEnable.isEnable();

        // With update false neither box starts checked, even though mStatus already holds the
        // action's flag.
        initCheckBoxView(update);
    }

    /**
     * Example: mStatus true with update true checks open and clears close; update false clears
     * both. The button drawables are rebuilt on every call.
     */
    private void initCheckBoxView(boolean update) {
        mCbOpen.setButtonDrawable(StyleHelper.createThreeStateRoundIconDrawable());
        mCbClose.setButtonDrawable(StyleHelper.createThreeStateRoundIconDrawable());

        mCbOpen.setChecked(update & mStatus);
        mCbClose.setChecked(update & !mStatus);
    }
}
