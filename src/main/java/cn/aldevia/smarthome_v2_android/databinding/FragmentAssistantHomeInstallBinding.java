/*
 * Maps the fragment_assistant_home_install layout to nine typed fields, among them a
 * SwipeRefreshLayout, a TabLayout and a ControllableViewPager. inflate builds the tree from the
 * layout resource and delegates to bind. bind finds each required view under the root and stops at
 * the first one that is absent; otherwise it passes all of them to the private constructor. The
 * fields are final, so an instance keeps referring to the same views for its whole life.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.ControllableViewPager;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentAssistantHomeInstallBinding implements ViewBinding {
  /**
   * The view that every other field is searched under; getRoot returns it typed as
   * ConstraintLayout, which matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIconButton btnAssistantHomeInstallFinish;

  /**
   * Several fields besides the root are ConstraintLayouts; bind assigns each findViewById result
   * to its declared type, so if the layout puts a different view class under one of these ids,
   * binding throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clMainPage;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ConstraintLayout ivTopBgSel;

  @NonNull
  public final ConstraintLayout llTab;

  @NonNull
  public final SwipeRefreshLayout srlAssistantHomeInstall;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final ControllableViewPager vpHome;

  private FragmentAssistantHomeInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIconButton btnAssistantHomeInstallFinish,
      @NonNull ConstraintLayout clMainPage, @NonNull ImageView ivAdd,
      @NonNull ConstraintLayout ivTopBgSel, @NonNull ConstraintLayout llTab,
      @NonNull SwipeRefreshLayout srlAssistantHomeInstall, @NonNull TabLayout tabLayout,
      @NonNull CustomerToolBar topToolbar, @NonNull ControllableViewPager vpHome) {
    this.rootView = rootView;
    this.btnAssistantHomeInstallFinish = btnAssistantHomeInstallFinish;
    this.clMainPage = clMainPage;
    this.ivAdd = ivAdd;
    this.ivTopBgSel = ivTopBgSel;
    this.llTab = llTab;
    this.srlAssistantHomeInstall = srlAssistantHomeInstall;
    this.tabLayout = tabLayout;
    this.topToolbar = topToolbar;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container: the root's layout_ attributes are not applied and
   * the view is left detached.
   */
  @NonNull
  public static FragmentAssistantHomeInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistantHomeInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is handled by the branch below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assistant_home_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistantHomeInstallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // The order of lookups decides which id is named when several are missing; for example, if
    // both iv_add and vp_home are absent, the message names iv_add.
    missingId: {
      id = R.id.btn_assistant_home_install_finish;
      CommonIconButton btnAssistantHomeInstallFinish = rootView.findViewById(id);
      if (btnAssistantHomeInstallFinish == null) {
        break missingId;
      }

      id = R.id.cl_main_page;
      ConstraintLayout clMainPage = rootView.findViewById(id);
      if (clMainPage == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_top_bg_sel;
      ConstraintLayout ivTopBgSel = rootView.findViewById(id);
      if (ivTopBgSel == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      ConstraintLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.srl_assistant_home_install;
      SwipeRefreshLayout srlAssistantHomeInstall = rootView.findViewById(id);
      if (srlAssistantHomeInstall == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.vp_home;
      ControllableViewPager vpHome = rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must itself be a ConstraintLayout,
      // or the cast throws.
      return new FragmentAssistantHomeInstallBinding((ConstraintLayout) rootView,
          btnAssistantHomeInstallFinish, clMainPage, ivAdd, ivTopBgSel, llTab,
          srlAssistantHomeInstall, tabLayout, topToolbar, vpHome);
    }
    // Binding throws here instead of returning null, so callers never receive a partly bound
    // instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
