/*
 * Shows the house addresses matched by a successful owner identity check, then sends the user to
 * the main page. newInstance puts the list into the fragment arguments, and initView renders it
 * once, one bullet line per address. Both the toolbar's left item and the next button launch the
 * main page with KEY_PAGE_TAG set to PAGE_FIRST and then finish the current activity.
 */
package cn.aldevia.mine.owner.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.component.base.ComponentPageBuilder;
import cn.aldevia.component.base.IMainActivityService;
import cn.aldevia.mine.R;

import java.util.ArrayList;
import java.util.List;

public class OwnerHouseMatchFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the addresses and initView reads them back.
     */
    public static final String KEY_HOUSES = "KEY_HOUSES";

    CustomerToolBar toolBar;
    ImageView ivLogo;
    TextView tvMatchResult;
    View btnNext;

    public static Fragment newInstance(List<String> houses) {
        Bundle args = new Bundle();
        // A Bundle takes an ArrayList, so the list is copied, and a null list is stored as null.
        ArrayList<String> arr = houses == null ? null : new ArrayList<>(houses);
        args.putStringArrayList(KEY_HOUSES, arr);
        Fragment fragment = new OwnerHouseMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_owner_house_match;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        toolBar = view.findViewById(R.id.top_toolbar);
        ivLogo = view.findViewById(R.id.iv_owner_house_match_icon);
        tvMatchResult = view.findViewById(R.id.tv_owner_house_match_result);
        btnNext = view.findViewById(R.id.btn_owner_house_match_next);

        Bundle args = getArguments();
        ArrayList<String> houses = args.getStringArrayList(KEY_HOUSES);

        toolBar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2MainPage();
            }
        });

        ivLogo.setImageResource(BaseApplication.getInstance().getAppConfig().getAppIcon());

        StringBuilder ob = new StringBuilder(512);
        // An empty result shows the single no-match string instead of bullet lines.
        if (CommonUtil.isCollectionEmpty(houses)) {
            ob.append(CommonUtil.getString(R.string.owner_house_match_result_none));
        } else {
            // Example: for ["B1-101", "B2-202"] the text is "● B1-101\n● B2-202\n", one line per
            // address.
            for (String houseAddress : houses) {
                ob.append('●').append(' ').append(houseAddress).append('\n');
            }
        }
        tvMatchResult.setText(ob.toString());

        initViewClickListener();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The page only displays data, so it creates no presenter.
        return null;
    }

    public void initViewClickListener() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2MainPage();
            }
        });
    }

    private void go2MainPage() {
        new ComponentPageBuilder()
                .setLaunchPageClazz(IMainActivityService.class)
                .putParam("KEY_PAGE_TAG", "PAGE_FIRST")
                .launchPage(getActivity());
        // The activity hosting this flow is closed only after the main page has been launched.
        finishActivity();
    }
}
