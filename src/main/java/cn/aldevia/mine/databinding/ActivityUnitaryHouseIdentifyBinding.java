/*
 * Gives typed, non-null access to the forty child views that the house-identify screen layout must
 * contain, so callers read fields instead of repeating id lookups. Control runs one way: either
 * inflate overload inflates R.layout.activity_unitary_house_identify and hands its root to bind,
 * which looks up every required id and only then calls the private constructor. Because bind is
 * the only caller of the constructor and throws on the first absent id, an existing instance
 * always has every field set. The instance holds no other state; it only points into the inflated
 * view tree.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.ProcessImageView;
import cn.aldevia.mine.R;

import com.google.android.material.tabs.TabLayout;

/**
 * The public final fields cannot be reassigned, but the views they point to stay mutable; code
 * that only knows ViewBinding can still reach the tree through getRoot.
 */
public final class ActivityUnitaryHouseIdentifyBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnAddRentFile;

  @NonNull
  public final CommonIconButton btnSubmit;

  @NonNull
  public final Button btnVerifyCode;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clHouseIdentify;

  @NonNull
  public final CardView cvIdentify;

  @NonNull
  public final CardView cvIdentifyRentFiles;

  @NonNull
  public final EditText etOwnerPhone;

  @NonNull
  public final EditText etUnitaryCertificateType;

  @NonNull
  public final EditText etUnitaryIdentityId;

  @NonNull
  public final EditText etUnitaryInputName;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Group is a ConstraintLayout helper whose visibility applies to every view it references, so
   * changing one of these three shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group gpAddRentFiles;

  @NonNull
  public final Group gpOwner;

  @NonNull
  public final Group gpOwnerCertificate;

  @NonNull
  public final ProcessImageView ivIdentify;

  @NonNull
  public final ProcessImageView ivIdentifyRentFiles;

  @NonNull
  public final RadioButton rbOwnerCertificate;

  @NonNull
  public final RadioButton rbPropertyReview;

  /**
   * RadioGroup lets at most one of its RadioButton children be checked at a time; the two
   * RadioButton fields can still be checked or read one by one.
   */
  @NonNull
  public final RadioGroup rgCertificateWay;

  /**
   * Both RecyclerViews show nothing until a caller sets a layout manager and an adapter; this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView rvUploadFile;

  @NonNull
  public final RecyclerView rvUploadRentFile;

  @NonNull
  public final NestedScrollView svHouseCertificate;

  @NonNull
  public final TabLayout tabIdentity;

  @NonNull
  public final CustomerToolBar topToolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddRentFile;

  @NonNull
  public final TextView tvCertificateTypeTitle;

  @NonNull
  public final TextView tvCertificateWay;

  @NonNull
  public final TextView tvChooseYourIdentity;

  @NonNull
  public final TextView tvIdCardTitle;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeOwnerCertificate;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPropertyIdentity;

  @NonNull
  public final TextView tvRentFiles;

  @NonNull
  public final TextView tvSelectHouse;

  @NonNull
  public final TextView tvSelectHouseTitle;

  /**
   * Private, so bind is the only way to build an instance. The arguments are plain positional
   * copies; many neighbouring parameters share the type TextView, so swapping two would still
   * compile and bind the wrong views to the fields.
   */
  private ActivityUnitaryHouseIdentifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAdd, @NonNull TextView btnAddRentFile, @NonNull CommonIconButton btnSubmit,
      @NonNull Button btnVerifyCode, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clHouseIdentify, @NonNull CardView cvIdentify,
      @NonNull CardView cvIdentifyRentFiles, @NonNull EditText etOwnerPhone,
      @NonNull EditText etUnitaryCertificateType, @NonNull EditText etUnitaryIdentityId,
      @NonNull EditText etUnitaryInputName, @NonNull EditText etVerifyCode,
      @NonNull Group gpAddRentFiles, @NonNull Group gpOwner, @NonNull Group gpOwnerCertificate,
      @NonNull ProcessImageView ivIdentify, @NonNull ProcessImageView ivIdentifyRentFiles,
      @NonNull RadioButton rbOwnerCertificate, @NonNull RadioButton rbPropertyReview,
      @NonNull RadioGroup rgCertificateWay, @NonNull RecyclerView rvUploadFile,
      @NonNull RecyclerView rvUploadRentFile, @NonNull NestedScrollView svHouseCertificate,
      @NonNull TabLayout tabIdentity, @NonNull CustomerToolBar topToolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvAddRentFile, @NonNull TextView tvCertificateTypeTitle,
      @NonNull TextView tvCertificateWay, @NonNull TextView tvChooseYourIdentity,
      @NonNull TextView tvIdCardTitle, @NonNull TextView tvNameTitle, @NonNull TextView tvNotice,
      @NonNull TextView tvNoticeOwnerCertificate, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvPropertyIdentity, @NonNull TextView tvRentFiles,
      @NonNull TextView tvSelectHouse, @NonNull TextView tvSelectHouseTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddRentFile = btnAddRentFile;
    this.btnSubmit = btnSubmit;
    this.btnVerifyCode = btnVerifyCode;
    this.clBottom = clBottom;
    this.clHouseIdentify = clHouseIdentify;
    this.cvIdentify = cvIdentify;
    this.cvIdentifyRentFiles = cvIdentifyRentFiles;
    this.etOwnerPhone = etOwnerPhone;
    this.etUnitaryCertificateType = etUnitaryCertificateType;
    this.etUnitaryIdentityId = etUnitaryIdentityId;
    this.etUnitaryInputName = etUnitaryInputName;
    this.etVerifyCode = etVerifyCode;
    this.gpAddRentFiles = gpAddRentFiles;
    this.gpOwner = gpOwner;
    this.gpOwnerCertificate = gpOwnerCertificate;
    this.ivIdentify = ivIdentify;
    this.ivIdentifyRentFiles = ivIdentifyRentFiles;
    this.rbOwnerCertificate = rbOwnerCertificate;
    this.rbPropertyReview = rbPropertyReview;
    this.rgCertificateWay = rgCertificateWay;
    this.rvUploadFile = rvUploadFile;
    this.rvUploadRentFile = rvUploadRentFile;
    this.svHouseCertificate = svHouseCertificate;
    this.tabIdentity = tabIdentity;
    this.topToolbar = topToolbar;
    this.tvAdd = tvAdd;
    this.tvAddRentFile = tvAddRentFile;
    this.tvCertificateTypeTitle = tvCertificateTypeTitle;
    this.tvCertificateWay = tvCertificateWay;
    this.tvChooseYourIdentity = tvChooseYourIdentity;
    this.tvIdCardTitle = tvIdCardTitle;
    this.tvNameTitle = tvNameTitle;
    this.tvNotice = tvNotice;
    this.tvNoticeOwnerCertificate = tvNoticeOwnerCertificate;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPropertyIdentity = tvPropertyIdentity;
    this.tvRentFiles = tvRentFiles;
    this.tvSelectHouse = tvSelectHouse;
    this.tvSelectHouseTitle = tvSelectHouseTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout; this is the view to hand to setContentView or
   * a parent, since the fields only point inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent gives LayoutInflater nothing to build LayoutParams from, so the root element's
   * layout_ attributes are dropped.
   */
  @NonNull
  public static ActivityUnitaryHouseIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater turn the root element's layout_ attributes into
   * LayoutParams of the parent's type, while the inflater itself never attaches the view.
   */
  @NonNull
  public static ActivityUnitaryHouseIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; with true it would return the
    // parent, and bind would search the parent instead.
    View root = inflater.inflate(R.layout.activity_unitary_house_identify, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Checks a fixed list of ids against rootView in the order below and builds the binding only
   * when all of them resolve. The order decides which id is reported: with both btn_add and tv_add
   * absent, the message names btn_add because it is checked first. Any already-inflated view can
   * be passed, not only one from inflate.
   */
  @NonNull
  public static ActivityUnitaryHouseIdentifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById checks rootView itself and then walks its descendants, returning the first
      // match, so an id used twice binds only the first view found.
      id = R.id.btn_add;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but an incompatible class throws ClassCastException here instead of counting as missing.
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_rent_file;
      TextView btnAddRentFile = rootView.findViewById(id);
      if (btnAddRentFile == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      // The same cast applies to the project's own widget classes: the view with id btn_submit
      // must be a CommonIconButton or a subclass of it.
      CommonIconButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_verify_code;
      Button btnVerifyCode = rootView.findViewById(id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_house_identify;
      ConstraintLayout clHouseIdentify = rootView.findViewById(id);
      if (clHouseIdentify == null) {
        break missingId;
      }

      id = R.id.cv_identify;
      CardView cvIdentify = rootView.findViewById(id);
      if (cvIdentify == null) {
        break missingId;
      }

      id = R.id.cv_identify_rent_files;
      CardView cvIdentifyRentFiles = rootView.findViewById(id);
      if (cvIdentifyRentFiles == null) {
        break missingId;
      }

      id = R.id.et_owner_phone;
      EditText etOwnerPhone = rootView.findViewById(id);
      if (etOwnerPhone == null) {
        break missingId;
      }

      id = R.id.et_unitary_certificate_type;
      EditText etUnitaryCertificateType = rootView.findViewById(id);
      if (etUnitaryCertificateType == null) {
        break missingId;
      }

      id = R.id.et_unitary_identity_id;
      EditText etUnitaryIdentityId = rootView.findViewById(id);
      if (etUnitaryIdentityId == null) {
        break missingId;
      }

      id = R.id.et_unitary_input_name;
      EditText etUnitaryInputName = rootView.findViewById(id);
      if (etUnitaryInputName == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.gp_add_rent_files;
      // Group extends View, so findViewById finds it like any other view even though it draws
      // nothing itself.
      Group gpAddRentFiles = rootView.findViewById(id);
      if (gpAddRentFiles == null) {
        break missingId;
      }

      id = R.id.gp_owner;
      Group gpOwner = rootView.findViewById(id);
      if (gpOwner == null) {
        break missingId;
      }

      id = R.id.gp_owner_certificate;
      Group gpOwnerCertificate = rootView.findViewById(id);
      if (gpOwnerCertificate == null) {
        break missingId;
      }

      id = R.id.iv_identify;
      ProcessImageView ivIdentify = rootView.findViewById(id);
      if (ivIdentify == null) {
        break missingId;
      }

      id = R.id.iv_identify_rent_files;
      ProcessImageView ivIdentifyRentFiles = rootView.findViewById(id);
      if (ivIdentifyRentFiles == null) {
        break missingId;
      }

      id = R.id.rb_owner_certificate;
      RadioButton rbOwnerCertificate = rootView.findViewById(id);
      if (rbOwnerCertificate == null) {
        break missingId;
      }

      id = R.id.rb_property_review;
      RadioButton rbPropertyReview = rootView.findViewById(id);
      if (rbPropertyReview == null) {
        break missingId;
      }

      id = R.id.rg_certificate_way;
      RadioGroup rgCertificateWay = rootView.findViewById(id);
      if (rgCertificateWay == null) {
        break missingId;
      }

      id = R.id.rv_upload_file;
      RecyclerView rvUploadFile = rootView.findViewById(id);
      if (rvUploadFile == null) {
        break missingId;
      }

      id = R.id.rv_upload_rent_file;
      RecyclerView rvUploadRentFile = rootView.findViewById(id);
      if (rvUploadRentFile == null) {
        break missingId;
      }

      id = R.id.sv_house_certificate;
      NestedScrollView svHouseCertificate = rootView.findViewById(id);
      if (svHouseCertificate == null) {
        break missingId;
      }

      id = R.id.tab_identity;
      TabLayout tabIdentity = rootView.findViewById(id);
      if (tabIdentity == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      CustomerToolBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_rent_file;
      TextView tvAddRentFile = rootView.findViewById(id);
      if (tvAddRentFile == null) {
        break missingId;
      }

      id = R.id.tv_certificate_type_title;
      TextView tvCertificateTypeTitle = rootView.findViewById(id);
      if (tvCertificateTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_certificate_way;
      TextView tvCertificateWay = rootView.findViewById(id);
      if (tvCertificateWay == null) {
        break missingId;
      }

      id = R.id.tv_choose_your_identity;
      TextView tvChooseYourIdentity = rootView.findViewById(id);
      if (tvChooseYourIdentity == null) {
        break missingId;
      }

      id = R.id.tv_id_card_title;
      TextView tvIdCardTitle = rootView.findViewById(id);
      if (tvIdCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_owner_certificate;
      TextView tvNoticeOwnerCertificate = rootView.findViewById(id);
      if (tvNoticeOwnerCertificate == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_property_identity;
      TextView tvPropertyIdentity = rootView.findViewById(id);
      if (tvPropertyIdentity == null) {
        break missingId;
      }

      id = R.id.tv_rent_files;
      TextView tvRentFiles = rootView.findViewById(id);
      if (tvRentFiles == null) {
        break missingId;
      }

      id = R.id.tv_select_house;
      TextView tvSelectHouse = rootView.findViewById(id);
      if (tvSelectHouse == null) {
        break missingId;
      }

      // The last required id; reaching the return below means all forty lookups succeeded.
      id = R.id.tv_select_house_title;
      TextView tvSelectHouseTitle = rootView.findViewById(id);
      if (tvSelectHouseTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a ConstraintLayout, even when every
      // child id was found; the arguments must follow the constructor's parameter order.
      return new ActivityUnitaryHouseIdentifyBinding((ConstraintLayout) rootView, btnAdd,
          btnAddRentFile, btnSubmit, btnVerifyCode, clBottom, clHouseIdentify, cvIdentify,
          cvIdentifyRentFiles, etOwnerPhone, etUnitaryCertificateType, etUnitaryIdentityId,
          etUnitaryInputName, etVerifyCode, gpAddRentFiles, gpOwner, gpOwnerCertificate, ivIdentify,
          ivIdentifyRentFiles, rbOwnerCertificate, rbPropertyReview, rgCertificateWay, rvUploadFile,
          rvUploadRentFile, svHouseCertificate, tabIdentity, topToolbar, tvAdd, tvAddRentFile,
          tvCertificateTypeTitle, tvCertificateWay, tvChooseYourIdentity, tvIdCardTitle,
          tvNameTitle, tvNotice, tvNoticeOwnerCertificate, tvPhoneNum, tvPropertyIdentity,
          tvRentFiles, tvSelectHouse, tvSelectHouseTitle);
    }
    // Reached only through break, with id still holding the first absent id; getResourceName turns
    // it into the full name, such as "<package>:id/btn_add", so the message names the view as the
    // layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
