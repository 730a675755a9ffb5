/*
 * Builds a two-tab page. initView binds the layout and sets the toolbar to close the fragment. It
 * then puts two scene list fragments into a view pager and links the tab layout to that pager.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.databinding.FragmentSceneManageBinding;
import cn.aldevia.smarthome_v2_android.ui.home.adapter.TabPagerAdapter;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Scene management page: manual scenes (type 2) and automations (type 1) on two tabs.
 */
public class SceneManageFragment extends BaseFragment {

    /**
     * Takes no arguments, because the page needs none.
     */
    public static SceneManageFragment newInstance() {
        return new SceneManageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scene_manage;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so the page runs without a presenter.
        return null;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        FragmentSceneManageBinding binding = FragmentSceneManageBinding.bind(view);
        binding.topToolbar.setCenterText("场景管理");
        initToolbarAsFinishFragment(binding.topToolbar);

        // Fragments and titles are paired by index, so the manual list and its title must both
        // stay first and the auto list second.
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(SceneListNewFragment.newInstance(SceneActivity.TYPE_MANUAL));
        fragments.add(SceneListNewFragment.newInstance(SceneActivity.TYPE_AUTO));
        List<String> titles = new ArrayList<>(2);
        titles.add(CommonUtil.getString(R.string.scene_manual));
        titles.add(CommonUtil.getString(R.string.scene_auto));
        // The child fragment manager keeps the two list fragments nested inside this fragment.
        binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, titles));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
