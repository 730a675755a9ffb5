/*
 * Binds the activity_car_identify_detail layout. inflate builds the view tree and passes its root
 * to bind. bind looks up sixteen required ids in a fixed order and constructs the binding only if
 * all are present; otherwise it throws a NullPointerException naming the first missing one. Unlike
 * the car identify binding, this one has no nested bindings and no ViewStub, its image slots are
 * plain ImageView, and it has two buttons, btnDelete and btnSubmit.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

/**
 * 车辆认证详情页
 */
public final class ActivityCarIdentifyDetailBinding implements ViewBinding {

    /**
     * Layout root, private behind getRoot; bind casts it to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final CommonIconButton btnDelete;
    public final CommonIconButton btnSubmit;
    public final CardView cvDrivingLicenseBack;
    public final CardView cvDrivingLicenseFront;
    public final CardView cvInsurancePolicy;
    public final EditText etCarNumber;
    public final EditText etCarOwnerName;
    /**
     * Declared as plain ImageView, so a layout placing any ImageView subclass here still binds,
     * but callers see only ImageView methods.
     */
    public final ImageView ivDrivingLicenseBack;
    public final ImageView ivDrivingLicenseFront;
    public final ImageView ivInsurancePolicy;
    public final ScrollView svCarIdentify;
    public final CustomerToolBar topToolbar;
    public final TextView tvCarNumber;
    public final TextView tvCarOwnerName;
    public final TextView tvCheckStatus;
    public final TextView tvUploadedPicture;

    /**
     * Private: reached only from bind once all sixteen views have been found, so none of its
     * arguments is null.
     */
    private ActivityCarIdentifyDetailBinding(final ConstraintLayout rootView,
                                             final CommonIconButton btnDelete,
                                             final CommonIconButton btnSubmit,
                                             final CardView cvDrivingLicenseBack,
                                             final CardView cvDrivingLicenseFront,
                                             final CardView cvInsurancePolicy,
                                             final EditText etCarNumber,
                                             final EditText etCarOwnerName,
                                             final ImageView ivDrivingLicenseBack,
                                             final ImageView ivDrivingLicenseFront,
                                             final ImageView ivInsurancePolicy,
                                             final ScrollView svCarIdentify,
                                             final CustomerToolBar topToolbar,
                                             final TextView tvCarNumber,
                                             final TextView tvCarOwnerName,
                                             final TextView tvCheckStatus,
                                             final TextView tvUploadedPicture) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnSubmit = btnSubmit;
        this.cvDrivingLicenseBack = cvDrivingLicenseBack;
        this.cvDrivingLicenseFront = cvDrivingLicenseFront;
        this.cvInsurancePolicy = cvInsurancePolicy;
        this.etCarNumber = etCarNumber;
        this.etCarOwnerName = etCarOwnerName;
        this.ivDrivingLicenseBack = ivDrivingLicenseBack;
        this.ivDrivingLicenseFront = ivDrivingLicenseFront;
        this.ivInsurancePolicy = ivInsurancePolicy;
        this.svCarIdentify = svCarIdentify;
        this.topToolbar = topToolbar;
        this.tvCarNumber = tvCarNumber;
        this.tvCarOwnerName = tvCarOwnerName;
        this.tvCheckStatus = tvCheckStatus;
        this.tvUploadedPicture = tvUploadedPicture;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, so changes through it act on the live layout.
        return rootView;
    }

    public static ActivityCarIdentifyDetailBinding inflate(final LayoutInflater inflater) {
        // No-parent form: no parent layout params are applied and the root is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityCarIdentifyDetailBinding inflate(final LayoutInflater inflater,
                                                           final ViewGroup parent,
                                                           final boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root instead of
        // the parent, which is what bind needs.
        final View root = inflater.inflate(R.layout.activity_car_identify_detail, parent, false);
        if (attachToParent) {
            // Attachment is done here, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes an already-inflated tree whose root is a ConstraintLayout; findViewById searches the
     * root and its descendants.
     */
    public static ActivityCarIdentifyDetailBinding bind(final View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Lookups start with btn_delete and follow field order; id is set before each one so
            // that a break leaves it on the failing view.
            id = R.id.btn_delete;
            CommonIconButton btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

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
            // Example: if the first seven lookups succeed and iv_driving_license_back is absent,
            // the break leaves id as R.id.iv_driving_license_back, and the last eight lookups
            // never run.
            ImageView ivDrivingLicenseBack = rootView.findViewById(id);
            if (ivDrivingLicenseBack == null) {
                break missingId;
            }

            id = R.id.iv_driving_license_front;
            ImageView ivDrivingLicenseFront = rootView.findViewById(id);
            if (ivDrivingLicenseFront == null) {
                break missingId;
            }

            id = R.id.iv_insurance_policy;
            ImageView ivInsurancePolicy = rootView.findViewById(id);
            if (ivInsurancePolicy == null) {
                break missingId;
            }

            id = R.id.sv_car_identify;
            ScrollView svCarIdentify = rootView.findViewById(id);
            if (svCarIdentify == null) {
                break missingId;
            }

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

            id = R.id.tv_check_status;
            TextView tvCheckStatus = rootView.findViewById(id);
            if (tvCheckStatus == null) {
                break missingId;
            }

            id = R.id.tv_uploaded_picture;
            TextView tvUploadedPicture = rootView.findViewById(id);
            if (tvUploadedPicture == null) {
                break missingId;
            }

            // Reached only when all sixteen views exist; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ActivityCarIdentifyDetailBinding((ConstraintLayout) rootView, btnDelete,
                    btnSubmit, cvDrivingLicenseBack, cvDrivingLicenseFront, cvInsurancePolicy,
                    etCarNumber, etCarOwnerName, ivDrivingLicenseBack, ivDrivingLicenseFront,
                    ivInsurancePolicy, svCarIdentify, topToolbar, tvCarNumber, tvCarOwnerName,
                    tvCheckStatus, tvUploadedPicture);
        }
        // getResourceName yields the "package:id/name" form; for the example above the message
        // ends in id/iv_driving_license_back.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers get a complete binding or an
        // exception, never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
