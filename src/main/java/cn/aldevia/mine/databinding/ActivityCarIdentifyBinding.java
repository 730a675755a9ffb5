/*
 * Binds the activity_car_identify layout. The inflate overloads build the view tree and hand its
 * root to bind. bind looks up nineteen required ids in a fixed order, wraps three of them in
 * nested LayoutUploadFailedBinding objects, and constructs the binding only if every lookup
 * succeeds. The first missing view stops the lookups and raises a NullPointerException naming that
 * view's resource. Besides plain views, the binding exposes a ViewStub and the three nested
 * bindings; views inside the included layouts are reached through those nested objects.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.ProcessImageView;
import cn.aldevia.mine.R;

/**
 * 车辆认证页面
 */
public final class ActivityCarIdentifyBinding implements ViewBinding {

    /**
     * Layout root, private and returned by getRoot; bind casts it to ConstraintLayout before
     * constructing.
     */
    private final ConstraintLayout rootView;
    public final CommonIconButton btnSubmit;
    public final CardView cvDrivingLicenseBack;
    public final CardView cvDrivingLicenseFront;
    public final CardView cvInsurancePolicy;
    public final EditText etCarNumber;
    public final EditText etCarOwnerName;
    public final ProcessImageView ivDrivingLicenseBack;
    public final ProcessImageView ivDrivingLicenseFront;
    public final ProcessImageView ivInsurancePolicy;
    /**
     * Three nested bindings of the same type, each wrapping a separate subtree found by its own
     * id. They never share child views, even though the ids inside each subtree are the same set.
     */
    public final LayoutUploadFailedBinding layoutUploadFailedBack;
    public final LayoutUploadFailedBinding layoutUploadFailedFront;
    public final LayoutUploadFailedBinding layoutUploadFailedInsurance;
    /**
     * Holds the ViewStub object itself. Once inflated, a ViewStub replaces itself in its parent,
     * so this reference then points at a view no longer in the tree.
     */
    public final ViewStub stubCarIdentifyTips;
    public final ScrollView svCarIdentify;
    public final CustomerToolBar topToolbar;
    public final TextView tvCarNumber;
    public final TextView tvCarOwnerName;
    public final TextView tvSelectDrivingLicense;
    public final TextView tvSelectInsurancePolicy;

    /**
     * Private: only bind calls it, after every lookup and every nested bind has succeeded, so no
     * argument is null.
     */
    private ActivityCarIdentifyBinding(final ConstraintLayout rootView,
                                       final CommonIconButton btnSubmit,
                                       final CardView cvDrivingLicenseBack,
                                       final CardView cvDrivingLicenseFront,
                                       final CardView cvInsurancePolicy,
                                       final EditText etCarNumber,
                                       final EditText etCarOwnerName,
                                       final ProcessImageView ivDrivingLicenseBack,
                                       final ProcessImageView ivDrivingLicenseFront,
                                       final ProcessImageView ivInsurancePolicy,
                                       final LayoutUploadFailedBinding layoutUploadFailedBack,
                                       final LayoutUploadFailedBinding layoutUploadFailedFront,
                                       final LayoutUploadFailedBinding layoutUploadFailedInsurance,
                                       final ViewStub stubCarIdentifyTips,
                                       final ScrollView svCarIdentify,
                                       final CustomerToolBar topToolbar,
                                       final TextView tvCarNumber,
                                       final TextView tvCarOwnerName,
                                       final TextView tvSelectDrivingLicense,
                                       final TextView tvSelectInsurancePolicy) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cvDrivingLicenseBack = cvDrivingLicenseBack;
        this.cvDrivingLicenseFront = cvDrivingLicenseFront;
        this.cvInsurancePolicy = cvInsurancePolicy;
        this.etCarNumber = etCarNumber;
        this.etCarOwnerName = etCarOwnerName;
        this.ivDrivingLicenseBack = ivDrivingLicenseBack;
        this.ivDrivingLicenseFront = ivDrivingLicenseFront;
        this.ivInsurancePolicy = ivInsurancePolicy;
        this.layoutUploadFailedBack = layoutUploadFailedBack;
        this.layoutUploadFailedFront = layoutUploadFailedFront;
        this.layoutUploadFailedInsurance = layoutUploadFailedInsurance;
        this.stubCarIdentifyTips = stubCarIdentifyTips;
        this.svCarIdentify = svCarIdentify;
        this.topToolbar = topToolbar;
        this.tvCarNumber = tvCarNumber;
        this.tvCarOwnerName = tvCarOwnerName;
        this.tvSelectDrivingLicense = tvSelectDrivingLicense;
        this.tvSelectInsurancePolicy = tvSelectInsurancePolicy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCarIdentifyBinding inflate(final LayoutInflater inflater) {
        // No-parent form: the root gets no parent layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityCarIdentifyBinding inflate(final LayoutInflater inflater,
                                                     final ViewGroup parent,
                                                     final boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root; parent only
        // supplies layout params.
        final View root = inflater.inflate(R.layout.activity_car_identify, parent, false);
        if (attachToParent) {
            // Attachment happens here, so attachToParent true requires a non-null parent or this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts an already-inflated tree whose root is a ConstraintLayout; findViewById searches
     * that root and every descendant.
     */
    public static ActivityCarIdentifyBinding bind(final View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // id is reassigned before each lookup so that a break leaves it naming the view that
            // failed; lookup order decides which view is reported first when several are absent.
            id = R.id.btn_submit;
            CommonIconButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cv_driving_license_back;
            CardView cvDrivingLicenseBack = rootView.findViewById(id);
            if (cvDrivingLicenseBack == null) {
                break missingId;
            }

            id = R.id.cv_driving_license_front;
            CardView cvDrivingLicenseFront = rootView.findViewById(id);
            if (cvDrivingLicenseFront == null) {
                break missingId;
            }

            id = R.id.cv_insurance_policy;
            CardView cvInsurancePolicy = rootView.findViewById(id);
            if (cvInsurancePolicy == null) {
                break missingId;
            }

            id = R.id.et_car_number;
            EditText etCarNumber = rootView.findViewById(id);
            if (etCarNumber == null) {
                break missingId;
            }

            id = R.id.et_car_owner_name;
            EditText etCarOwnerName = rootView.findViewById(id);
            if (etCarOwnerName == null) {
                break missingId;
            }

            id = R.id.iv_driving_license_back;
            ProcessImageView ivDrivingLicenseBack = rootView.findViewById(id);
            if (ivDrivingLicenseBack == null) {
                break missingId;
            }

            id = R.id.iv_driving_license_front;
            ProcessImageView ivDrivingLicenseFront = rootView.findViewById(id);
            if (ivDrivingLicenseFront == null) {
                break missingId;
            }

            id = R.id.iv_insurance_policy;
            ProcessImageView ivInsurancePolicy = rootView.findViewById(id);
            if (ivInsurancePolicy == null) {
                break missingId;
            }

            id = R.id.layout_upload_failed_back;
            // Fetched as a plain View and then handed to the nested binding, which looks up the
            // children inside that subtree.
            View layoutUploadFailedBack = rootView.findViewById(id);
            if (layoutUploadFailedBack == null) {
                break missingId;
            }
            // Any exception from the nested bind is not caught here, so it leaves this method
            // directly rather than through the missingId report below.
            LayoutUploadFailedBinding binding_layoutUploadFailedBack = LayoutUploadFailedBinding.bind(layoutUploadFailedBack);

            id = R.id.layout_upload_failed_front;
            View layoutUploadFailedFront = rootView.findViewById(id);
            if (layoutUploadFailedFront == null) {
                break missingId;
            }
            // Same two-step pattern as the back side: the outer lookup must succeed before the
            // nested bind runs on it.
            LayoutUploadFailedBinding binding_layoutUploadFailedFront = LayoutUploadFailedBinding.bind(layoutUploadFailedFront);

            id = R.id.layout_upload_failed_insurance;
            View layoutUploadFailedInsurance = rootView.findViewById(id);
            if (layoutUploadFailedInsurance == null) {
                break missingId;
            }
            // Last of the three nested binds; all three must finish before the remaining lookups
            // start.
            LayoutUploadFailedBinding binding_layoutUploadFailedInsurance = LayoutUploadFailedBinding.bind(layoutUploadFailedInsurance);

            id = R.id.stub_car_identify_tips;
            // If the stub has already been inflated, it is no longer in the tree and this lookup
            // can fail, so bind is meant for a tree whose stub is still pending.
            ViewStub stubCarIdentifyTips = rootView.findViewById(id);
            if (stubCarIdentifyTips == null) {
                break missingId;
            }

            id = R.id.sv_car_identify;
            ScrollView svCarIdentify = rootView.findViewById(id);
            if (svCarIdentify == null) {
                break missingId;
            }

            // Example: if the first fourteen lookups succeed and top_toolbar is absent, the break
            // leaves id as R.id.top_toolbar, and the five later lookups are skipped.
            id = R.id.top_toolbar;
            CustomerToolBar topToolbar = rootView.findViewById(id);
            if (topToolbar == null) {
                break missingId;
            }

            id = R.id.tv_car_number;
            TextView tvCarNumber = rootView.findViewById(id);
            if (tvCarNumber == null) {
                break missingId;
            }

            id = R.id.tv_car_owner_name;
            TextView tvCarOwnerName = rootView.findViewById(id);
            if (tvCarOwnerName == null) {
                break missingId;
            }

            id = R.id.tv_select_driving_license;
            TextView tvSelectDrivingLicense = rootView.findViewById(id);
            if (tvSelectDrivingLicense == null) {
                break missingId;
            }

            id = R.id.tv_select_insurance_policy;
            TextView tvSelectInsurancePolicy = rootView.findViewById(id);
            if (tvSelectInsurancePolicy == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups pass; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityCarIdentifyBinding((ConstraintLayout) rootView, btnSubmit,
                    cvDrivingLicenseBack, cvDrivingLicenseFront, cvInsurancePolicy, etCarNumber,
                    etCarOwnerName, ivDrivingLicenseBack, ivDrivingLicenseFront, ivInsurancePolicy,
                    binding_layoutUploadFailedBack, binding_layoutUploadFailedFront,
                    binding_layoutUploadFailedInsurance, stubCarIdentifyTips, svCarIdentify,
                    topToolbar, tvCarNumber, tvCarOwnerName, tvSelectDrivingLicense,
                    tvSelectInsurancePolicy);
        }
        // getResourceName converts the int id into its "package:id/name" string; for the example
        // above the message ends with id/top_toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers receive either a complete binding or an
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
