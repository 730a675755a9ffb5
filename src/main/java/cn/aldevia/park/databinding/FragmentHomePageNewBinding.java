/*
 * Links the fragment_home_page_new layout to typed references for its two banners, sticky header
 * container, scroll view, refresh layout, two lists and notice flipper. inflate builds the tree
 * and passes it to bind, which looks up seventeen children by ID in a fixed order and throws on
 * the first one missing. Four of those children are included layouts, and each is wrapped in its
 * own nested binding as soon as it is found: one LayoutNetworkErrorBinding and three
 * LayoutTopTitleNewBinding. The resulting holder points at views in that single tree and is never
 * refreshed.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.park.R;
import cn.aldevia.park.modules.homepage.view.ExtendRefreshLayout;

import com.youth.banner.Banner;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * on a returned object.
 */
public final class FragmentHomePageNewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Banner bannerHomePageNewActivity;

    public final Banner bannerHomePageNewAd;

    public final Barrier barrierBottomTopPanel;

    public final ConstraintLayout clHomePageNewStickContainer;

    /**
     * A ConstraintLayout Group is a view with an ID in the tree, so bind finds it with
     * findViewById like the other children.
     */
    public final Group groupHomePageNewCommunityActivity;

    public final ImageView ivHomePageNewBannerMask;

    public final LayoutNetworkErrorBinding layoutHomePageNewNetworkError;

    /**
     * This field and the two that follow share the LayoutTopTitleNewBinding type, but each is
     * bound from the view found under a different ID, so they wrap different parts of the tree.
     */
    public final LayoutTopTitleNewBinding layoutHomePageNewPlaceholder;

    public final LayoutTopTitleNewBinding layoutHomePageNewTop;

    public final LayoutTopTitleNewBinding layoutHomePageNewTopStick;

    public final NestedScrollView nsvHomePageNew;

    public final ExtendRefreshLayout refreshHomePageNewHome;

    public final RecyclerView rvHomePageNewCommunityActivity;

    public final RecyclerView rvPageNewBannerCommonServices;

    public final TextView tvHomePageNewCommunityActivity;

    public final View vHomepageNewPlaceholder;

    public final ViewFlipper vfHomePageNewCommunityNotice;

    /**
     * Stores each reference unchanged; all nulls have already been ruled out by bind.
     */
    private FragmentHomePageNewBinding(ConstraintLayout rootView, Banner bannerHomePageNewActivity,
            Banner bannerHomePageNewAd, Barrier barrierBottomTopPanel,
            ConstraintLayout clHomePageNewStickContainer, Group groupHomePageNewCommunityActivity,
            ImageView ivHomePageNewBannerMask, LayoutNetworkErrorBinding layoutHomePageNewNetworkError,
            LayoutTopTitleNewBinding layoutHomePageNewPlaceholder,
            LayoutTopTitleNewBinding layoutHomePageNewTop,
            LayoutTopTitleNewBinding layoutHomePageNewTopStick, NestedScrollView nsvHomePageNew,
            ExtendRefreshLayout refreshHomePageNewHome,
            RecyclerView rvHomePageNewCommunityActivity, RecyclerView rvPageNewBannerCommonServices,
            TextView tvHomePageNewCommunityActivity, View vHomepageNewPlaceholder,
            ViewFlipper vfHomePageNewCommunityNotice) {
        this.rootView = rootView;
        this.bannerHomePageNewActivity = bannerHomePageNewActivity;
        this.bannerHomePageNewAd = bannerHomePageNewAd;
        this.barrierBottomTopPanel = barrierBottomTopPanel;
        this.clHomePageNewStickContainer = clHomePageNewStickContainer;
        this.groupHomePageNewCommunityActivity = groupHomePageNewCommunityActivity;
        this.ivHomePageNewBannerMask = ivHomePageNewBannerMask;
        this.layoutHomePageNewNetworkError = layoutHomePageNewNetworkError;
        this.layoutHomePageNewPlaceholder = layoutHomePageNewPlaceholder;
        this.layoutHomePageNewTop = layoutHomePageNewTop;
        this.layoutHomePageNewTopStick = layoutHomePageNewTopStick;
        this.nsvHomePageNew = nsvHomePageNew;
        this.refreshHomePageNewHome = refreshHomePageNewHome;
        this.rvHomePageNewCommunityActivity = rvHomePageNewCommunityActivity;
        this.rvPageNewBannerCommonServices = rvPageNewBannerCommonServices;
        this.tvHomePageNewCommunityActivity = tvHomePageNewCommunityActivity;
        this.vHomepageNewPlaceholder = vHomepageNewPlaceholder;
        this.vfHomePageNewCommunityNotice = vfHomePageNewCommunityNotice;
    }

    /**
     * Returns the root that bind received, cast to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached; the caller attaches or returns it.
     */
    public static FragmentHomePageNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With root true, parent must be non-null because addView is called on it; with root false,
     * parent may be null.
     */
    public static FragmentHomePageNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean root) {
        // attachToRoot stays false, so a non-null parent only supplies layout parameters here.
        View view = inflater.inflate(R.layout.fragment_home_page_new, parent, false);
        // Attaching here rather than in the inflater call keeps both cases on the same path
        // through bind.
        if (root) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * rootView must be a ConstraintLayout for the final cast; findViewById searches rootView and
     * all of its descendants.
     */
    public static FragmentHomePageNewBinding bind(View rootView) {
        // The first view that is not found leaves the block with its ID for the error message.
        int id;
        // id is set before each search, so after a break it holds exactly the ID that came back
        // null.
        missingId: {
            id = R.id.banner_home_page_new_activity;
            Banner bannerHomePageNewActivity = rootView.findViewById(id);
            if (bannerHomePageNewActivity == null) {
                break missingId;
            }
            id = R.id.banner_home_page_new_ad;
            Banner bannerHomePageNewAd = rootView.findViewById(id);
            if (bannerHomePageNewAd == null) {
                break missingId;
            }
            id = R.id.barrier_bottom_top_panel;
            Barrier barrierBottomTopPanel = rootView.findViewById(id);
            if (barrierBottomTopPanel == null) {
                break missingId;
            }
            id = R.id.cl_home_page_new_stick_container;
            ConstraintLayout clHomePageNewStickContainer = rootView.findViewById(id);
            if (clHomePageNewStickContainer == null) {
                break missingId;
            }
            id = R.id.group_home_page_new_community_activity;
            Group groupHomePageNewCommunityActivity = rootView.findViewById(id);
            if (groupHomePageNewCommunityActivity == null) {
                break missingId;
            }
            id = R.id.iv_home_page_new_banner_mask;
            ImageView ivHomePageNewBannerMask = rootView.findViewById(id);
            if (ivHomePageNewBannerMask == null) {
                break missingId;
            }
            id = R.id.layout_home_page_new_network_error;
            View layoutHomePageNewNetworkError = rootView.findViewById(id);
            if (layoutHomePageNewNetworkError == null) {
                break missingId;
            }
            // Nested binding happens immediately, before the next lookup, so any exception it
            // throws propagates out of bind before layout_home_page_new_placeholder and the later
            // IDs are looked up.
            LayoutNetworkErrorBinding binding_layoutHomePageNewNetworkError = LayoutNetworkErrorBinding.bind(layoutHomePageNewNetworkError);
            id = R.id.layout_home_page_new_placeholder;
            View layoutHomePageNewPlaceholder = rootView.findViewById(id);
            if (layoutHomePageNewPlaceholder == null) {
                break missingId;
            }
            // Each of the three title includes is bound separately from the view found under its
            // own ID.
            LayoutTopTitleNewBinding binding_layoutHomePageNewPlaceholder = LayoutTopTitleNewBinding.bind(layoutHomePageNewPlaceholder);
            id = R.id.layout_home_page_new_top;
            View layoutHomePageNewTop = rootView.findViewById(id);
            if (layoutHomePageNewTop == null) {
                break missingId;
            }
            LayoutTopTitleNewBinding binding_layoutHomePageNewTop = LayoutTopTitleNewBinding.bind(layoutHomePageNewTop);
            id = R.id.layout_home_page_new_top_stick;
            View layoutHomePageNewTopStick = rootView.findViewById(id);
            if (layoutHomePageNewTopStick == null) {
                break missingId;
            }
            LayoutTopTitleNewBinding binding_layoutHomePageNewTopStick = LayoutTopTitleNewBinding.bind(layoutHomePageNewTopStick);
            // From here on, the lookups are plain views again, with no nested bindings.
            id = R.id.nsv_home_page_new;
            NestedScrollView nsvHomePageNew = rootView.findViewById(id);
            if (nsvHomePageNew == null) {
                break missingId;
            }
            id = R.id.refresh_home_page_new_home;
            ExtendRefreshLayout refreshHomePageNewHome = rootView.findViewById(id);
            if (refreshHomePageNewHome == null) {
                break missingId;
            }
            id = R.id.rv_home_page_new_community_activity;
            RecyclerView rvHomePageNewCommunityActivity = rootView.findViewById(id);
            if (rvHomePageNewCommunityActivity == null) {
                break missingId;
            }
            id = R.id.rv_page_new_banner_common_services;
            RecyclerView rvPageNewBannerCommonServices = rootView.findViewById(id);
            if (rvPageNewBannerCommonServices == null) {
                break missingId;
            }
            id = R.id.tv_home_page_new_community_activity;
            TextView tvHomePageNewCommunityActivity = rootView.findViewById(id);
            if (tvHomePageNewCommunityActivity == null) {
                break missingId;
            }
            id = R.id.v_homepage_new_placeholder;
            View vHomepageNewPlaceholder = rootView.findViewById(id);
            if (vHomepageNewPlaceholder == null) {
                break missingId;
            }
            id = R.id.vf_home_page_new_community_notice;
            ViewFlipper vfHomePageNewCommunityNotice = rootView.findViewById(id);
            if (vfHomePageNewCommunityNotice == null) {
                break missingId;
            }
            // Reached only when all seventeen lookups succeeded; the four nested bindings take the
            // place of their raw views.
            return new FragmentHomePageNewBinding((ConstraintLayout) rootView, bannerHomePageNewActivity, bannerHomePageNewAd, barrierBottomTopPanel, clHomePageNewStickContainer, groupHomePageNewCommunityActivity, ivHomePageNewBannerMask, binding_layoutHomePageNewNetworkError, binding_layoutHomePageNewPlaceholder, binding_layoutHomePageNewTop, binding_layoutHomePageNewTopStick, nsvHomePageNew, refreshHomePageNewHome, rvHomePageNewCommunityActivity, rvPageNewBannerCommonServices, tvHomePageNewCommunityActivity, vHomepageNewPlaceholder, vfHomePageNewCommunityNotice);
        }
        // For example, if the sticky container is missing, id is still
        // R.id.cl_home_page_new_stick_container, and its full name, in the
        // package:id/cl_home_page_new_stick_container form, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the missing ID, which identifies the child absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
