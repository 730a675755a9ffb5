/*
 * Binding for the fragment_business_home_page layout, mapping nineteen child IDs under a
 * ConstraintLayout root to typed fields. These are a banner, two inner ConstraintLayouts, two
 * images, a RecyclerView, an ExtendRefreshLayout, a ViewFlipper, a ViewPager, nine text views, and
 * one included layout wrapped in its own binding. inflate inflates the layout and passes its root
 * to bind. bind checks each ID in the order its fields are declared and stops at the first absent
 * view, throwing with that ID's name, so a returned binding has every field set.
 */
package cn.aldevia.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.aldevia.park.R;
import cn.aldevia.park.modules.homepage.view.ExtendRefreshLayout;

import com.youth.banner.Banner;

public final class FragmentBusinessHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerBusinessAdvertisement;

  @NonNull
  public final ConstraintLayout clBusinessLastScene;

  @NonNull
  public final ConstraintLayout clBusinessNotice;

  @NonNull
  public final ImageView ivBusinessMessage;

  @NonNull
  public final ImageView ivBusinessScan;

  @NonNull
  public final RecyclerView rvBusinessCommonServices;

  @NonNull
  public final ExtendRefreshLayout srlBusinessRefresh;

  @NonNull
  public final TextView tvBusinessAttention;

  @NonNull
  public final TextView tvBusinessCommonServices;

  @NonNull
  public final TextView tvBusinessHouseAddress;

  @NonNull
  public final TextView tvBusinessHouseName;

  @NonNull
  public final TextView tvBusinessIdentity;

  @NonNull
  public final TextView tvBusinessLastScene;

  @NonNull
  public final TextView tvBusinessLastSceneTitle;

  /**
   * Holds a LayoutNetworkErrorBinding built from the view with ID tv_business_network_error, not
   * that view itself, so the view's children are reached through this object.
   */
  @NonNull
  public final LayoutNetworkErrorBinding tvBusinessNetworkError;

  @NonNull
  public final TextView tvBusinessNotice;

  @NonNull
  public final TextView tvBusinessProjectName;

  @NonNull
  public final ViewFlipper vfBusinessCommunityNotice;

  @NonNull
  public final ViewPager vpBusinessHealth;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it is
   * non-null.
   */
  private FragmentBusinessHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerBusinessAdvertisement,
      @NonNull ConstraintLayout clBusinessLastScene,
      @NonNull ConstraintLayout clBusinessNotice, @NonNull ImageView ivBusinessMessage,
      @NonNull ImageView ivBusinessScan, @NonNull RecyclerView rvBusinessCommonServices,
      @NonNull ExtendRefreshLayout srlBusinessRefresh, @NonNull TextView tvBusinessAttention,
      @NonNull TextView tvBusinessCommonServices, @NonNull TextView tvBusinessHouseAddress,
      @NonNull TextView tvBusinessHouseName, @NonNull TextView tvBusinessIdentity,
      @NonNull TextView tvBusinessLastScene, @NonNull TextView tvBusinessLastSceneTitle,
      @NonNull LayoutNetworkErrorBinding tvBusinessNetworkError, @NonNull TextView tvBusinessNotice,
      @NonNull TextView tvBusinessProjectName, @NonNull ViewFlipper vfBusinessCommunityNotice,
      @NonNull ViewPager vpBusinessHealth) {
    this.rootView = rootView;
    this.bannerBusinessAdvertisement = bannerBusinessAdvertisement;
    this.clBusinessLastScene = clBusinessLastScene;
    this.clBusinessNotice = clBusinessNotice;
    this.ivBusinessMessage = ivBusinessMessage;
    this.ivBusinessScan = ivBusinessScan;
    this.rvBusinessCommonServices = rvBusinessCommonServices;
    this.srlBusinessRefresh = srlBusinessRefresh;
    this.tvBusinessAttention = tvBusinessAttention;
    this.tvBusinessCommonServices = tvBusinessCommonServices;
    this.tvBusinessHouseAddress = tvBusinessHouseAddress;
    this.tvBusinessHouseName = tvBusinessHouseName;
    this.tvBusinessIdentity = tvBusinessIdentity;
    this.tvBusinessLastScene = tvBusinessLastScene;
    this.tvBusinessLastSceneTitle = tvBusinessLastSceneTitle;
    this.tvBusinessNetworkError = tvBusinessNetworkError;
    this.tvBusinessNotice = tvBusinessNotice;
    this.tvBusinessProjectName = tvBusinessProjectName;
    this.vfBusinessCommunityNotice = vfBusinessCommunityNotice;
    this.vpBusinessHealth = vpBusinessHealth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to the constructor, which is the view that bind was
    // called with.
    return rootView;
  }

  @NonNull
  public static FragmentBusinessHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so bind always gets the layout root. When
    // attachToParent is true, the root is added to parent afterwards, and a null parent then
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_business_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup so that, after any break, it names the view that was
    // missing. The order follows the field order, from banner_business_advertisement to
    // vp_business_health.
    missingId: {
      id = R.id.banner_business_advertisement;
      Banner bannerBusinessAdvertisement = rootView.findViewById(id);
      if (bannerBusinessAdvertisement == null) {
        break missingId;
      }

      id = R.id.cl_business_last_scene;
      ConstraintLayout clBusinessLastScene = rootView.findViewById(id);
      if (clBusinessLastScene == null) {
        break missingId;
      }

      id = R.id.cl_business_notice;
      ConstraintLayout clBusinessNotice = rootView.findViewById(id);
      if (clBusinessNotice == null) {
        break missingId;
      }

      id = R.id.iv_business_message;
      ImageView ivBusinessMessage = rootView.findViewById(id);
      if (ivBusinessMessage == null) {
        break missingId;
      }

      id = R.id.iv_business_scan;
      ImageView ivBusinessScan = rootView.findViewById(id);
      if (ivBusinessScan == null) {
        break missingId;
      }

      id = R.id.rv_business_common_services;
      RecyclerView rvBusinessCommonServices = rootView.findViewById(id);
      if (rvBusinessCommonServices == null) {
        break missingId;
      }

      id = R.id.srl_business_refresh;
      // Looked up as ExtendRefreshLayout, so the view with this ID must be that class or a
      // subclass. Otherwise the assignment throws ClassCastException.
      ExtendRefreshLayout srlBusinessRefresh = rootView.findViewById(id);
      if (srlBusinessRefresh == null) {
        break missingId;
      }

      id = R.id.tv_business_attention;
      TextView tvBusinessAttention = rootView.findViewById(id);
      if (tvBusinessAttention == null) {
        break missingId;
      }

      id = R.id.tv_business_common_services;
      TextView tvBusinessCommonServices = rootView.findViewById(id);
      if (tvBusinessCommonServices == null) {
        break missingId;
      }

      id = R.id.tv_business_house_address;
      TextView tvBusinessHouseAddress = rootView.findViewById(id);
      if (tvBusinessHouseAddress == null) {
        break missingId;
      }

      id = R.id.tv_business_house_name;
      TextView tvBusinessHouseName = rootView.findViewById(id);
      if (tvBusinessHouseName == null) {
        break missingId;
      }

      id = R.id.tv_business_identity;
      TextView tvBusinessIdentity = rootView.findViewById(id);
      if (tvBusinessIdentity == null) {
        break missingId;
      }

      id = R.id.tv_business_last_scene;
      TextView tvBusinessLastScene = rootView.findViewById(id);
      if (tvBusinessLastScene == null) {
        break missingId;
      }

      id = R.id.tv_business_last_scene_title;
      TextView tvBusinessLastSceneTitle = rootView.findViewById(id);
      if (tvBusinessLastSceneTitle == null) {
        break missingId;
      }

      // Looked up as a plain View and then wrapped in LayoutNetworkErrorBinding below, before the
      // remaining checks continue.
      id = R.id.tv_business_network_error;
      View tvBusinessNetworkError = rootView.findViewById(id);
      if (tvBusinessNetworkError == null) {
        break missingId;
      }
      // This nested bind runs before the remaining IDs are checked. It is therefore invoked even
      // if a later lookup, such as tv_business_notice, then fails.
      LayoutNetworkErrorBinding binding_tvBusinessNetworkError = LayoutNetworkErrorBinding.bind(tvBusinessNetworkError);

      id = R.id.tv_business_notice;
      TextView tvBusinessNotice = rootView.findViewById(id);
      if (tvBusinessNotice == null) {
        break missingId;
      }

      id = R.id.tv_business_project_name;
      TextView tvBusinessProjectName = rootView.findViewById(id);
      if (tvBusinessProjectName == null) {
        break missingId;
      }

      id = R.id.vf_business_community_notice;
      ViewFlipper vfBusinessCommunityNotice = rootView.findViewById(id);
      if (vfBusinessCommunityNotice == null) {
        break missingId;
      }

      id = R.id.vp_business_health;
      // Typed as the androidx ViewPager class, so a view of an unrelated pager type under this ID
      // would fail the assignment.
      ViewPager vpBusinessHealth = rootView.findViewById(id);
      if (vpBusinessHealth == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the network-error slot takes the
      // nested binding, not the raw view. The root cast makes bind throw ClassCastException for a
      // root of any type other than ConstraintLayout.
      return new FragmentBusinessHomePageBinding((ConstraintLayout) rootView,
          bannerBusinessAdvertisement, clBusinessLastScene, clBusinessNotice, ivBusinessMessage,
          ivBusinessScan, rvBusinessCommonServices, srlBusinessRefresh, tvBusinessAttention,
          tvBusinessCommonServices, tvBusinessHouseAddress, tvBusinessHouseName,
          tvBusinessIdentity, tvBusinessLastScene, tvBusinessLastSceneTitle,
          binding_tvBusinessNetworkError, tvBusinessNotice, tvBusinessProjectName,
          vfBusinessCommunityNotice, vpBusinessHealth);
    }
    // Reached only when a lookup returned null. For example, if both iv_business_scan and
    // vp_business_health are absent, the message names iv_business_scan because it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
