/*
 * Hosts a two-page message center: a notification list and a scene log, shown in a swipeable pager
 * with matching tabs. initView builds both pages from component services, links the pager to the
 * tab strip, styles the tabs and wires the toolbar's right item. The first page is the
 * notification list and the second is the scene log, in the same order as the tab titles.
 * Selecting a tab shows the right toolbar item only on the scene-log tab, and that item asks the
 * user to confirm before broadcasting a clear-scene-log event.
 */
package cn.aldevia.smarthome_v2_android.ui.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.adapter.BaseFragmentPagerAdapter;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.ViewUtil;
import cn.aldevia.base.widgets.ControllableViewPager;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.message.IMessageCenterFragmentService;
import cn.aldevia.component.message.ISceneLogFragmentService;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.R2;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心页面
 */
public class MessageCenterActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * These three views are assigned by MessageCenterActivity_ViewBinding from the layout ids and
     * are set back to null when that binding is unbound.
     */
    @BindView(R2.id.tl_message_center)
    TabLayout mTabLayout;
    @BindView(R2.id.message_pager)
    ControllableViewPager mViewPager;
    @BindView(R2.id.top_toolbar)
    CustomerToolBar mToolbar;

    //当前选中的tab
    private int mCurrentItem = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The page has no presenter, because all of its content comes from the two component
        // fragments.
        return null;
    }

    @Override
    protected void initView() {
        //消息列表
        IMessageCenterFragmentService componentService = ComponentServiceFactory.getInstance().getComponentService(IMessageCenterFragmentService.class);
        // Either service may be null if its component is not registered, and the fallbacks below
        // handle that case.
        ISceneLogFragmentService sceneLogService = ComponentServiceFactory.getInstance().getComponentService(ISceneLogFragmentService.class);
        // These blank fragments stand in when a service is missing, so the pager always has two
        // pages that line up with the two titles.
        Fragment logFragment = new Fragment();
        Fragment sceneLogFragment = new Fragment();
        // The order matters: index 0 is notifications and index 1 is the scene log, matching the
        // titles list and the tab order.
        List<Fragment> fragments = Arrays.asList(
                componentService != null ?
                        componentService.newInstance("",
                                HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId(), false, true, true, true)
                        : logFragment,
                sceneLogService != null ? sceneLogService.newInstance(
                        HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId(), false)
                        : sceneLogFragment);
        //标题
        List<String> titles = Arrays.asList(CommonUtil.getString(R.string.message_notification), CommonUtil.getString(R.string.message_scene_log));
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // With two fragments this gives 2 - 1 = 1, so the page next to the current one stays alive
        // and both pages keep their state while the user swipes.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager has already selected the first tab before this listener is added, so
        // that selection never reaches onTabSelected and the first tab is made bold by hand below.
        mTabLayout.addOnTabSelectedListener(new TabSelectedListener());

        //tab字体颜色
        int textColor = StyleHelper.getInstance().getColor(StyleHelper.COLOR_TEXT_DEFAULT);
        mTabLayout.setTabTextColors(textColor, textColor);
        //tab指示器颜色
        mTabLayout.setSelectedTabIndicator(SmartHomeUtil.getDrawableResId("RES_ICON_TAB_INDICATOR_MESSAGE_CENTER"));
        mTabLayout.setSelectedTabIndicatorColor(StyleHelper.getInstance().getPrimaryColor());

        //调整tabBold样式
        ViewUtil.setTabTextBoldStyle(mTabLayout.getTabAt(0), true);

        // The right item is the clear-log action; its visibility is switched in
        // TabSelectedListener.
        mToolbar.setOnRightItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.alert(MessageCenterActivity.this, R.string.alert, R.string.clear_log, R.string.cancel, R.string.ensure, null,
                        new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                // Any receiver must check for this exact "clearSceneLog" string on
                                // the default EventBus, and the cancel choice posts nothing.
                                EventBus.getDefault().post(new CommonEvent("clearSceneLog"));
                            }
                        }
                ).show();
            }
        });
    }

    /**
     * Builds an explicit intent for this activity, with no extras, for callers to start.
     */
    public static Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MessageCenterActivity.class);
        return intent;
    }

    /**
     * tab切换
     */
    private class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        /**
         * The scene-log tab is found by comparing its text with the scene-log title string, so the
         * right item only appears when the tab text and that string match exactly.
         */
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            //只在场景日志页显示右侧按钮
            boolean isCurrentSceneLog = android.text.TextUtils.equals(CommonUtil.getString(R.string.message_scene_log), tab.getText());
            mToolbar.setRightItemVisibility(isCurrentSceneLog);
            ViewUtil.setTabTextBoldStyle(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Removes the bold style from the tab being left, so only the selected tab is bold.
            ViewUtil.setTabTextBoldStyle(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mToolbar.setRightItemVisibility(mCurrentItem == 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
