/*
 * Holds direct references to the views of the fragment_smart_home layout so callers can use them
 * without repeated lookups. A caller either calls inflate, which inflates that layout and passes
 * its root to bind, or calls bind on a root it already has. bind looks up every required view by
 * id in a fixed order. It then either builds an instance holding all of them or throws with the
 * resource name of the first view it could not find. All fields are final and set once by the
 * private constructor, so a binding keeps pointing at the same views for its whole life.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Every public field is non-null because the only path to the constructor runs through bind, which
 * stops at the first failed lookup.
 */
public final class FragmentSmartHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes this same object as clHomeMainContainer
   * too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablHome;

  @NonNull
  public final CommonIconButton btnCreateHome;

  @NonNull
  public final CommonIconButton btnHomeNoHomeScan;

  @NonNull
  public final ConstraintLayout clHomeContainer;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clHomeMainContainer;

  @NonNull
  public final ConstraintLayout clNoHome;

  @NonNull
  public final ConstraintLayout clNormalHome;

  @NonNull
  public final ConstraintLayout clSceneManage;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references in the layout
   * resource, so one call here shows or hides a whole set of views.
   */
  @NonNull
  public final Group groupHomeMultiStyle;

  @NonNull
  public final Group groupNoHome;

  @NonNull
  public final ImageView ivHomeAdd;

  @NonNull
  public final ImageView ivHomeBackground;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final ImageView ivHomeMessage;

  @NonNull
  public final ImageView ivHomeScan;

  @NonNull
  public final ImageView ivHomeVoice;

  @NonNull
  public final ImageView ivNoHome;

  @NonNull
  public final ImageView ivNoHomeMessage;

  @NonNull
  public final CommonEmptyView layoutEmptyView;

  @NonNull
  public final RecyclerView rvHomeShortcut;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final SwipeRefreshLayout srlHome;

  @NonNull
  public final CustomerToolBar toolbarSmartHome;

  @NonNull
  public final TextView tvHomeNameMultiStyle;

  @NonNull
  public final TextView tvHomeNoHomeContent;

  @NonNull
  public final TextView tvHomeNoHomeTitle;

  @NonNull
  public final TextView tvSceneManage;

  @NonNull
  public final TextView tvSceneManageDes;

  /**
   * Private so that instances come only from bind, after each argument has been checked against
   * null.
   */
  private FragmentSmartHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout ablHome,
      @NonNull CommonIconButton btnCreateHome, @NonNull CommonIconButton btnHomeNoHomeScan,
      @NonNull ConstraintLayout clHomeContainer, @NonNull ConstraintLayout clHomeMainContainer,
      @NonNull ConstraintLayout clNoHome, @NonNull ConstraintLayout clNormalHome,
      @NonNull ConstraintLayout clSceneManage, @NonNull FrameLayout flContainer,
      @NonNull Group groupHomeMultiStyle, @NonNull Group groupNoHome, @NonNull ImageView ivHomeAdd,
      @NonNull ImageView ivHomeBackground, @NonNull ImageView ivHomeBg,
      @NonNull ImageView ivHomeMessage, @NonNull ImageView ivHomeScan,
      @NonNull ImageView ivHomeVoice, @NonNull ImageView ivNoHome,
      @NonNull ImageView ivNoHomeMessage, @NonNull CommonEmptyView layoutEmptyView,
      @NonNull RecyclerView rvHomeShortcut, @NonNull RecyclerView rvScene,
      @NonNull SwipeRefreshLayout srlHome, @NonNull CustomerToolBar toolbarSmartHome,
      @NonNull TextView tvHomeNameMultiStyle, @NonNull TextView tvHomeNoHomeContent,
      @NonNull TextView tvHomeNoHomeTitle, @NonNull TextView tvSceneManage,
      @NonNull TextView tvSceneManageDes) {
    this.rootView = rootView;
    this.ablHome = ablHome;
    this.btnCreateHome = btnCreateHome;
    this.btnHomeNoHomeScan = btnHomeNoHomeScan;
    this.clHomeContainer = clHomeContainer;
    this.clHomeMainContainer = clHomeMainContainer;
    this.clNoHome = clNoHome;
    this.clNormalHome = clNormalHome;
    this.clSceneManage = clSceneManage;
    this.flContainer = flContainer;
    this.groupHomeMultiStyle = groupHomeMultiStyle;
    this.groupNoHome = groupNoHome;
    this.ivHomeAdd = ivHomeAdd;
    this.ivHomeBackground = ivHomeBackground;
    this.ivHomeBg = ivHomeBg;
    this.ivHomeMessage = ivHomeMessage;
    this.ivHomeScan = ivHomeScan;
    this.ivHomeVoice = ivHomeVoice;
    this.ivNoHome = ivNoHome;
    this.ivNoHomeMessage = ivNoHomeMessage;
    this.layoutEmptyView = layoutEmptyView;
    this.rvHomeShortcut = rvHomeShortcut;
    this.rvScene = rvScene;
    this.srlHome = srlHome;
    this.toolbarSmartHome = toolbarSmartHome;
    this.tvHomeNameMultiStyle = tvHomeNameMultiStyle;
    this.tvHomeNoHomeContent = tvHomeNoHomeContent;
    this.tvHomeNoHomeTitle = tvHomeNoHomeTitle;
    this.tvSceneManage = tvSceneManage;
    this.tvSceneManageDes = tvSceneManageDes;
  }

  /**
   * Returns the view bind was given, already narrowed to ConstraintLayout by the cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root is left detached and the inflater has no
   * container from which to build its layout params.
   */
  @NonNull
  public static FragmentSmartHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the layout root rather than the parent;
    // giving it the parent still lets it create layout params for the root that match the parent
    // type.
    View root = inflater.inflate(R.layout.fragment_smart_home, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent makes the addView
    // call below throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view absent from the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any already inflated root; the root must be a ConstraintLayout, or the cast inside
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentSmartHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Success returns from inside this block, so the lines after it run only after a break, with
    // id still holding the id that failed.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported;
      // with both btn_create_home and rv_scene absent, id stops at btn_create_home and rv_scene is
      // never searched.
      id = R.id.abl_home;
      AppBarLayout ablHome = rootView.findViewById(id);
      if (ablHome == null) {
        break missingId;
      }

      id = R.id.btn_create_home;
      CommonIconButton btnCreateHome = rootView.findViewById(id);
      if (btnCreateHome == null) {
        break missingId;
      }

      id = R.id.btn_home_no_home_scan;
      CommonIconButton btnHomeNoHomeScan = rootView.findViewById(id);
      if (btnHomeNoHomeScan == null) {
        break missingId;
      }

      id = R.id.cl_home_container;
      ConstraintLayout clHomeContainer = rootView.findViewById(id);
      if (clHomeContainer == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it needs no null check; a root that is not
      // a ConstraintLayout fails this cast with ClassCastException before the lookups that follow.
      ConstraintLayout clHomeMainContainer = (ConstraintLayout) rootView;

      id = R.id.cl_no_home;
      ConstraintLayout clNoHome = rootView.findViewById(id);
      if (clNoHome == null) {
        break missingId;
      }

      id = R.id.cl_normal_home;
      ConstraintLayout clNormalHome = rootView.findViewById(id);
      if (clNormalHome == null) {
        break missingId;
      }

      id = R.id.cl_scene_manage;
      ConstraintLayout clSceneManage = rootView.findViewById(id);
      if (clSceneManage == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // findViewById also matches non-drawing helpers such as Group, since each is a View in the
      // same tree.
      id = R.id.group_home_multi_style;
      Group groupHomeMultiStyle = rootView.findViewById(id);
      if (groupHomeMultiStyle == null) {
        break missingId;
      }

      id = R.id.group_no_home;
      Group groupNoHome = rootView.findViewById(id);
      if (groupNoHome == null) {
        break missingId;
      }

      id = R.id.iv_home_add;
      ImageView ivHomeAdd = rootView.findViewById(id);
      if (ivHomeAdd == null) {
        break missingId;
      }

      id = R.id.iv_home_background;
      ImageView ivHomeBackground = rootView.findViewById(id);
      if (ivHomeBackground == null) {
        break missingId;
      }

      id = R.id.iv_home_bg;
      ImageView ivHomeBg = rootView.findViewById(id);
      if (ivHomeBg == null) {
        break missingId;
      }

      id = R.id.iv_home_message;
      ImageView ivHomeMessage = rootView.findViewById(id);
      if (ivHomeMessage == null) {
        break missingId;
      }

      id = R.id.iv_home_scan;
      ImageView ivHomeScan = rootView.findViewById(id);
      if (ivHomeScan == null) {
        break missingId;
      }

      id = R.id.iv_home_voice;
      ImageView ivHomeVoice = rootView.findViewById(id);
      if (ivHomeVoice == null) {
        break missingId;
      }

      id = R.id.iv_no_home;
      ImageView ivNoHome = rootView.findViewById(id);
      if (ivNoHome == null) {
        break missingId;
      }

      id = R.id.iv_no_home_message;
      ImageView ivNoHomeMessage = rootView.findViewById(id);
      if (ivNoHomeMessage == null) {
        break missingId;
      }

      // R.id values are shared across the app, so the same layout_empty_view id can appear in
      // other layouts; this search covers only rootView and its descendants.
      id = R.id.layout_empty_view;
      CommonEmptyView layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_home_shortcut;
      RecyclerView rvHomeShortcut = rootView.findViewById(id);
      if (rvHomeShortcut == null) {
        break missingId;
      }

      id = R.id.rv_scene;
      RecyclerView rvScene = rootView.findViewById(id);
      if (rvScene == null) {
        break missingId;
      }

      id = R.id.srl_home;
      SwipeRefreshLayout srlHome = rootView.findViewById(id);
      if (srlHome == null) {
        break missingId;
      }

      id = R.id.toolbar_smart_home;
      CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
      if (toolbarSmartHome == null) {
        break missingId;
      }

      id = R.id.tv_home_name_multi_style;
      TextView tvHomeNameMultiStyle = rootView.findViewById(id);
      if (tvHomeNameMultiStyle == null) {
        break missingId;
      }

      id = R.id.tv_home_no_home_content;
      TextView tvHomeNoHomeContent = rootView.findViewById(id);
      if (tvHomeNoHomeContent == null) {
        break missingId;
      }

      id = R.id.tv_home_no_home_title;
      TextView tvHomeNoHomeTitle = rootView.findViewById(id);
      if (tvHomeNoHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_scene_manage;
      TextView tvSceneManage = rootView.findViewById(id);
      if (tvSceneManage == null) {
        break missingId;
      }

      id = R.id.tv_scene_manage_des;
      TextView tvSceneManageDes = rootView.findViewById(id);
      if (tvSceneManageDes == null) {
        break missingId;
      }

      // The root is cast again here and ends up in both rootView and clHomeMainContainer.
      return new FragmentSmartHomeBinding((ConstraintLayout) rootView, ablHome, btnCreateHome,
          btnHomeNoHomeScan, clHomeContainer, clHomeMainContainer, clNoHome, clNormalHome,
          clSceneManage, flContainer, groupHomeMultiStyle, groupNoHome, ivHomeAdd,
          ivHomeBackground, ivHomeBg, ivHomeMessage, ivHomeScan, ivHomeVoice, ivNoHome,
          ivNoHomeMessage, layoutEmptyView, rvHomeShortcut, rvScene, srlHome, toolbarSmartHome,
          tvHomeNameMultiStyle, tvHomeNoHomeContent, tvHomeNoHomeTitle, tvSceneManage,
          tvSceneManageDes);
    }
    // getResourceName turns the integer id back into a name of the form package:type/entry, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
