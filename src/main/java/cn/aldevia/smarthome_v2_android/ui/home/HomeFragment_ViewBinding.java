/*
 * ButterKnife binding for HomeFragment. The constructor finds each required view in the inflated
 * layout and assigns it to the fragment's field. For nine views it also attaches a debouncing
 * listener that forwards to the single onViewClicked, which must tell them apart by the view
 * passed in. unbind clears every field and listener once, and calling it again throws. The
 * constructor's assignments, the nine stored views and the clearing in unbind must stay in step,
 * or a view or listener outlives the fragment's layout.
 */
package cn.aldevia.smarthome_v2_android.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.appbar.AppBarLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these nine fields holds one view that received a click listener; unbind uses them to
   * remove those listeners.
   */
  private View noHomeMessageView;

  private View noHomeScanView;

  private View sceneRecyclerView;

  private View sceneManageView;

  private View homeNameMultiStyleView;

  private View homeMessageView;

  private View homeScanView;

  private View homeVoiceView;

  private View homeAddView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Containers and backgrounds are bound as plain fields without listeners. findRequiredView and
    // findRequiredViewAsType throw if the id is absent or the type does not match.
    target.vHomeMainContainer = Utils.findRequiredView(source, R.id.cl_home_main_container, "field 'vHomeMainContainer'");
    target.mIvHomeBackground = Utils.findRequiredViewAsType(source, R.id.iv_home_background, "field 'mIvHomeBackground'", ImageView.class);
    target.mSrlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'mSrlHome'", SwipeRefreshLayout.class);
    target.vHomeContainer = Utils.findRequiredView(source, R.id.cl_home_container, "field 'vHomeContainer'");
    target.mNoHomeView = Utils.findRequiredViewAsType(source, R.id.cl_no_home, "field 'mNoHomeView'", ConstraintLayout.class);
    // Pattern for clickable views: look the view up once as a View, cast it to the field type,
    // keep the View here, then attach the listener. One lookup serves both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_no_home_message, "field 'mIvNoHomeMessage' and method 'onViewClicked'");
    target.mIvNoHomeMessage = Utils.castView(view, R.id.iv_no_home_message, "field 'mIvNoHomeMessage'", ImageView.class);
    noHomeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoHomeContent = Utils.findRequiredViewAsType(source, R.id.tv_home_no_home_content, "field 'tvNoHomeContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_home_no_home_scan, "field 'btnNoHomeScan' and method 'onViewClicked'");
    target.btnNoHomeScan = Utils.castView(view, R.id.btn_home_no_home_scan, "field 'btnNoHomeScan'", CommonIconButton.class);
    noHomeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The create-home button is bound without a click listener here, unlike the scan button bound
    // just above it.
    target.btnCreateHome = Utils.findRequiredViewAsType(source, R.id.btn_create_home, "field 'btnCreateHome'", CommonIconButton.class);
    target.groupNoHome = Utils.findRequiredView(source, R.id.group_no_home, "field 'groupNoHome'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty_view, "field 'emptyView'", CommonEmptyView.class);
    target.mAblHome = Utils.findRequiredViewAsType(source, R.id.abl_home, "field 'mAblHome'", AppBarLayout.class);
    target.mNormalHomeView = Utils.findRequiredViewAsType(source, R.id.cl_normal_home, "field 'mNormalHomeView'", ConstraintLayout.class);
    target.mIvNormlHomeBg = Utils.findRequiredViewAsType(source, R.id.iv_home_bg, "field 'mIvNormlHomeBg'", ImageView.class);
    // The scene RecyclerView gets a click listener on the list view as a whole, and that click
    // also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.rv_scene, "field 'mRecyclerView' and method 'onViewClicked'");
    target.mRecyclerView = Utils.castView(view, R.id.rv_scene, "field 'mRecyclerView'", RecyclerView.class);
    sceneRecyclerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mClSceneManage is assigned without castView because the field takes a plain View.
    view = Utils.findRequiredView(source, R.id.cl_scene_manage, "field 'mClSceneManage' and method 'onViewClicked'");
    target.mClSceneManage = view;
    sceneManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The multi-style group and the toolbar are bound as fields only, with no listeners.
    target.mGroupContainerHomeMultiStyle = Utils.findRequiredView(source, R.id.group_home_multi_style, "field 'mGroupContainerHomeMultiStyle'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
    // The home name in the multi-style header is clickable and shares the same onViewClicked entry
    // point.
    view = Utils.findRequiredView(source, R.id.tv_home_name_multi_style, "field 'mTvHomeNameMultiStyle' and method 'onViewClicked'");
    target.mTvHomeNameMultiStyle = Utils.castView(view, R.id.tv_home_name_multi_style, "field 'mTvHomeNameMultiStyle'", TextView.class);
    homeNameMultiStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_home_message, "field 'mIvMessage'", ImageView.class);
    homeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_scan, "field 'mIvScan' and method 'onViewClicked'");
    target.mIvScan = Utils.castView(view, R.id.iv_home_scan, "field 'mIvScan'", ImageView.class);
    homeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_voice, "field 'mIvVoice' and method 'onViewClicked'");
    target.mIvVoice = Utils.castView(view, R.id.iv_home_voice, "field 'mIvVoice'", ImageView.class);
    homeVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_add, "field 'mIvHomeAdd' and method 'onViewClicked'");
    target.mIvHomeAdd = Utils.castView(view, R.id.iv_home_add, "field 'mIvHomeAdd'", ImageView.class);
    homeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shortcut list is the last binding and has no listener.
    target.rvShortcut = Utils.findRequiredViewAsType(source, R.id.rv_home_shortcut, "field 'rvShortcut'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on a second call because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared here; a field left out would keep a reference to
    // a view after the fragment's view is destroyed.
    target.vHomeMainContainer = null;
    target.mIvHomeBackground = null;
    target.mSrlHome = null;
    target.vHomeContainer = null;
    target.mNoHomeView = null;
    target.mIvNoHomeMessage = null;
    target.tvNoHomeContent = null;
    target.btnNoHomeScan = null;
    target.btnCreateHome = null;
    target.groupNoHome = null;
    target.emptyView = null;
    target.mAblHome = null;
    target.mNormalHomeView = null;
    target.mIvNormlHomeBg = null;
    target.mRecyclerView = null;
    target.mClSceneManage = null;
    target.mGroupContainerHomeMultiStyle = null;
    target.mToolbar = null;
    target.mTvHomeNameMultiStyle = null;
    target.mIvMessage = null;
    target.mIvScan = null;
    target.mIvVoice = null;
    target.mIvHomeAdd = null;
    target.rvShortcut = null;

    // Each listener is removed before its reference is dropped; reversing the two lines would
    // throw a NullPointerException.
    noHomeMessageView.setOnClickListener(null);
    noHomeMessageView = null;
    noHomeScanView.setOnClickListener(null);
    noHomeScanView = null;
    sceneRecyclerView.setOnClickListener(null);
    sceneRecyclerView = null;
    sceneManageView.setOnClickListener(null);
    sceneManageView = null;
    homeNameMultiStyleView.setOnClickListener(null);
    homeNameMultiStyleView = null;
    homeMessageView.setOnClickListener(null);
    homeMessageView = null;
    homeScanView.setOnClickListener(null);
    homeScanView = null;
    homeVoiceView.setOnClickListener(null);
    homeVoiceView = null;
    homeAddView.setOnClickListener(null);
    homeAddView = null;
  }
}
