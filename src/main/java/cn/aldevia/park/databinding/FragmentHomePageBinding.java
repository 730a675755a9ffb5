/*
 * Links the fragment_home_page layout to typed references for its banner, notice area, health
 * pager, refresh layout, service list and header texts. inflate builds the tree and hands it to
 * bind, which looks up twenty-two children by ID in a fixed order and throws on the first one
 * missing. The included network-error layout is not kept as a raw view: bind wraps it with
 * LayoutNetworkErrorBinding.bind as soon as it is found, so the resulting holder nests one binding
 * inside another. After bind returns, the holder's fields point at the views in that one tree and
 * are never refreshed.
 */
package cn.aldevia.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.aldevia.park.R;
import cn.aldevia.park.modules.homepage.view.ExtendRefreshLayout;

import com.youth.banner.Banner;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and each field is
 * non-null once bind has returned.
 */
public final class FragmentHomePageBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final Banner bannerAd;

    /**
     * A Barrier is a ConstraintLayout helper, but it is still a view with an ID, which is why bind
     * can find it with findViewById like any other child.
     */
    public final Barrier barrierBottomPageTitle;

    public final ConstraintLayout clLastScene;

    public final ConstraintLayout clNotice;

    public final View dividerNotice;

    public final ImageView ivMessage;

    public final ImageView ivScan;

    public final ViewPager pagerHealth;

    public final ExtendRefreshLayout refreshHome;

    public final RecyclerView rvCommonServices;

    public final TextView tvCommonServices;

    public final TextView tvHouseAddress;

    public final TextView tvHouseName;

    public final TextView tvIdentity;

    public final TextView tvLastScene;

    public final TextView tvLastSceneTitle;

    public final TextView tvMyAttention;

    /**
     * Despite the tv prefix, this holds a LayoutNetworkErrorBinding wrapped around the included
     * view, not a TextView; reach its children through the nested binding's own fields.
     */
    public final LayoutNetworkErrorBinding tvNetworkError;

    public final TextView tvNotice;

    public final TextView tvProjectName;

    public final View vStatusBarPlaceholder;

    public final ViewFlipper vfCommunityNotice;

    /**
     * Each argument is stored as passed, without checks; bind supplies only references it has
     * already checked for null.
     */
    private FragmentHomePageBinding(ConstraintLayout rootView, Banner bannerAd,
            Barrier barrierBottomPageTitle, ConstraintLayout clLastScene, ConstraintLayout clNotice,
            View dividerNotice, ImageView ivMessage, ImageView ivScan, ViewPager pagerHealth,
            ExtendRefreshLayout refreshHome, RecyclerView rvCommonServices,
            TextView tvCommonServices, TextView tvHouseAddress, TextView tvHouseName,
            TextView tvIdentity, TextView tvLastScene, TextView tvLastSceneTitle,
            TextView tvMyAttention, LayoutNetworkErrorBinding tvNetworkError, TextView tvNotice,
            TextView tvProjectName, View vStatusBarPlaceholder, ViewFlipper vfCommunityNotice) {
        this.rootView = rootView;
        this.bannerAd = bannerAd;
        this.barrierBottomPageTitle = barrierBottomPageTitle;
        this.clLastScene = clLastScene;
        this.clNotice = clNotice;
        this.dividerNotice = dividerNotice;
        this.ivMessage = ivMessage;
        this.ivScan = ivScan;
        this.pagerHealth = pagerHealth;
        this.refreshHome = refreshHome;
        this.rvCommonServices = rvCommonServices;
        this.tvCommonServices = tvCommonServices;
        this.tvHouseAddress = tvHouseAddress;
        this.tvHouseName = tvHouseName;
        this.tvIdentity = tvIdentity;
        this.tvLastScene = tvLastScene;
        this.tvLastSceneTitle = tvLastSceneTitle;
        this.tvMyAttention = tvMyAttention;
        this.tvNetworkError = tvNetworkError;
        this.tvNotice = tvNotice;
        this.tvProjectName = tvProjectName;
        this.vStatusBarPlaceholder = vStatusBarPlaceholder;
        this.vfCommunityNotice = vfCommunityNotice;
    }

    /**
     * Returns the view that bind was given, cast to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, leaving the root detached, as a fragment needs when
     * it returns the view itself.
     */
    public static FragmentHomePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If root is true, parent must not be null, because the inflated view is added to it.
     */
    public static FragmentHomePageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean root) {
        // attachToRoot is always false here; when parent is non-null, it only provides layout
        // parameters for the new root.
        View view = inflater.inflate(R.layout.fragment_home_page, parent, false);
        // Attaching after inflation keeps a single code path to bind, whether or not the view ends
        // up in parent.
        if (root) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * rootView must be a ConstraintLayout or the final cast throws ClassCastException; each lookup
     * uses findViewById, which searches the whole subtree under rootView.
     */
    public static FragmentHomePageBinding bind(View rootView) {
        // The first view that is not found leaves the block with its ID for the error message.
        int id;
        // Every lookup sets id before searching, so a break always leaves id naming the view that
        // was not found.
        missingId: {
            id = R.id.banner_ad;
            Banner bannerAd = rootView.findViewById(id);
            if (bannerAd == null) {
                break missingId;
            }
            id = R.id.barrier_bottom_page_title;
            Barrier barrierBottomPageTitle = rootView.findViewById(id);
            if (barrierBottomPageTitle == null) {
                break missingId;
            }
            id = R.id.cl_last_scene;
            ConstraintLayout clLastScene = rootView.findViewById(id);
            if (clLastScene == null) {
                break missingId;
            }
            id = R.id.cl_notice;
            ConstraintLayout clNotice = rootView.findViewById(id);
            if (clNotice == null) {
                break missingId;
            }
            id = R.id.divider_notice;
            View dividerNotice = rootView.findViewById(id);
            if (dividerNotice == null) {
                break missingId;
            }
            id = R.id.iv_message;
            ImageView ivMessage = rootView.findViewById(id);
            if (ivMessage == null) {
                break missingId;
            }
            id = R.id.iv_scan;
            ImageView ivScan = rootView.findViewById(id);
            if (ivScan == null) {
                break missingId;
            }
            id = R.id.pager_health;
            ViewPager pagerHealth = rootView.findViewById(id);
            if (pagerHealth == null) {
                break missingId;
            }
            id = R.id.refresh_home;
            ExtendRefreshLayout refreshHome = rootView.findViewById(id);
            if (refreshHome == null) {
                break missingId;
            }
            id = R.id.rv_common_services;
            RecyclerView rvCommonServices = rootView.findViewById(id);
            if (rvCommonServices == null) {
                break missingId;
            }
            id = R.id.tv_common_services;
            TextView tvCommonServices = rootView.findViewById(id);
            if (tvCommonServices == null) {
                break missingId;
            }
            id = R.id.tv_house_address;
            TextView tvHouseAddress = rootView.findViewById(id);
            if (tvHouseAddress == null) {
                break missingId;
            }
            id = R.id.tv_house_name;
            TextView tvHouseName = rootView.findViewById(id);
            if (tvHouseName == null) {
                break missingId;
            }
            id = R.id.tv_identity;
            TextView tvIdentity = rootView.findViewById(id);
            if (tvIdentity == null) {
                break missingId;
            }
            id = R.id.tv_last_scene;
            TextView tvLastScene = rootView.findViewById(id);
            if (tvLastScene == null) {
                break missingId;
            }
            id = R.id.tv_last_scene_title;
            TextView tvLastSceneTitle = rootView.findViewById(id);
            if (tvLastSceneTitle == null) {
                break missingId;
            }
            id = R.id.tv_my_attention;
            TextView tvMyAttention = rootView.findViewById(id);
            if (tvMyAttention == null) {
                break missingId;
            }
            id = R.id.tv_network_error;
            View tvNetworkError = rootView.findViewById(id);
            if (tvNetworkError == null) {
                break missingId;
            }
            // The nested bind runs right after its view is found and before the remaining lookups,
            // so any exception it throws propagates out of this method before tv_notice and the
            // later IDs are checked.
            LayoutNetworkErrorBinding binding_tvNetworkError = LayoutNetworkErrorBinding.bind(tvNetworkError);
            id = R.id.tv_notice;
            TextView tvNotice = rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }
            id = R.id.tv_project_name;
            TextView tvProjectName = rootView.findViewById(id);
            if (tvProjectName == null) {
                break missingId;
            }
            id = R.id.v_status_bar_placeholder;
            View vStatusBarPlaceholder = rootView.findViewById(id);
            if (vStatusBarPlaceholder == null) {
                break missingId;
            }
            id = R.id.vf_community_notice;
            ViewFlipper vfCommunityNotice = rootView.findViewById(id);
            if (vfCommunityNotice == null) {
                break missingId;
            }
            // Reached only when all twenty-two lookups succeeded; the nested network-error binding
            // takes the place of its raw view.
            return new FragmentHomePageBinding((ConstraintLayout) rootView, bannerAd,
                    barrierBottomPageTitle, clLastScene, clNotice, dividerNotice, ivMessage, ivScan,
                    pagerHealth, refreshHome, rvCommonServices, tvCommonServices, tvHouseAddress,
                    tvHouseName, tvIdentity, tvLastScene, tvLastSceneTitle, tvMyAttention,
                    binding_tvNetworkError, tvNotice, tvProjectName, vStatusBarPlaceholder,
                    vfCommunityNotice);
        }
        // For example, if the barrier is missing, id is still R.id.barrier_bottom_page_title, and
        // its full resource name, in the package:id/barrier_bottom_page_title form, is added to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException that names the ID, rather than as
        // a null field found later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
