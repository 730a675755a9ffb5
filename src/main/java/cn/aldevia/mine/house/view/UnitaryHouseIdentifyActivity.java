/*
 * Runs the screen where a user claims a tie to a chosen house as owner, relative or tenant and
 * submits that claim through the presenter. A tab picks the role. For relative or tenant, a radio
 * choice picks between an owner's phone plus verification code and photos for property review,
 * while the owner role always needs photos. Picked or captured pictures reach showSelectedPicture
 * and are appended to the current role's list and uploaded; showUploadUrl then records each server
 * result in that role's map keyed by the local path. checkInputParams accepts a photo set only
 * when every listed photo has a map entry, then calls submitHouseIdentify. The chosen house
 * arrives as a SelectHouseEvent over EventBus, registered in initView and unregistered in
 * onDestroy.
 */
package cn.aldevia.mine.house.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.helper.ShadowDrawableHelper;
import cn.aldevia.base.helper.StateListDrawableHelper;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.permission.PermissionRequestBuilder;
import cn.aldevia.base.permission.PermissionRequestCallback;
import cn.aldevia.base.utils.ButtonEnableUtil;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.CountDownUtils;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.PhoneTextWatcher;
import cn.aldevia.base.widgets.ProcessImageView;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.MineConfig;
import cn.aldevia.mine.R;
import cn.aldevia.mine.bridge.IIdentityTypeProvider;
import cn.aldevia.mine.bridge.IdentityType;
import cn.aldevia.mine.event.RefreshSortedHouseIdentifyEvent;
import cn.aldevia.mine.event.SelectHouseEvent;
import cn.aldevia.mine.house.contract.HouseIdentifyContract;
import cn.aldevia.mine.house.model.UploadImage;
import cn.aldevia.mine.house.presenter.HouseIdentifyPresenterImpl;
import cn.aldevia.mine.identity.model.Identity;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.berwin.cocoadialog.CocoaDialogActionStyle;
import com.berwin.cocoadialog.CocoaDialogStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnitaryHouseIdentifyActivity extends BaseActivity<HouseIdentifyPresenterImpl> implements HouseIdentifyContract.HouseIdentifyView {

    /**
     * Radio按钮Index
     */
    private static final int RADIO_PROPERTY_REVIEW = 1;
    /**
     * Matches the initial radioIndex of 2, so relative and tenant open in owner-certificate mode
     * until the property-review radio is checked.
     */
    private static final int RADIO_OWNER_CERTIFY = 2;
    /**
     * 当前业主身份的Index
     */
    private static final int TAB_INDEX_OWNER = 1;
    /**
     * Values kept in tabIndex are the tab position plus one: position 0 is owner, 1 is relative
     * and 2 is tenant, as onTabSelected maps them.
     */
    private static final int TAB_INDEX_RELATIVE = 2;
    private static final int TAB_INDEX_TENANT = 3;
    /**
     * When a started activity returns RESULT_OK with this request code, onActivityResult finishes
     * this screen; it sits beside the photo codes 1, 2 and 4 there.
     */
    private static final int IDENTIFY_SUCCESS_REQUEST_CODE = 0;

    /**
     * Owner-photo adapter over mOwnerLocalImages, created in initView; the tenant and relative
     * adapters stay null until property review is first shown for that role.
     */
    private UploadFilesAdapter mAdapter;
    /**
     * The tenant and relative adapters share mRvUploadRentFiles; uploadFilesForProperty sets
     * whichever belongs to the current tab on that view.
     */
    private UploadFilesAdapter mRentFileAdapter;
    private UploadFilesAdapter mIdCardFileAdapter;
    /**
     * Drives the resend countdown on mBtnVerify; started in showVerifyCode and cancelled in
     * onDestroy.
     */
    private CountDownUtils countDownTimer;
    /**
     * Each map is keyed by a photo's local path, and a path becomes a key only after its upload
     * succeeds. Map size equal to list size therefore means every photo of that role is uploaded;
     * at submit, pair.first is collected as a local path and pair.second as a remote URL.
     */
    private Map<String, Pair<String, String>> mOwnerFileMap; //业主认证-- 本地文件 与 服务器地址
    private Map<String, Pair<String, String>> mRentFileMap; //租客认证 -- 本地文件 与服务器地址
    private Map<String, Pair<String, String>> mIdCardFileMap; //亲属认证 -- 本地文件 与服务器地址
    /**
     * Backing lists of the three adapters in display order; a photo whose upload failed stays here
     * with status -1 but has no map entry.
     */
    private List<UploadImage> mOwnerLocalImages; // 业主认证 -- 本地 地址
    private List<UploadImage> mRentFileTenantLocalImages; // 租客认证 -- 本地 地址
    private List<UploadImage> mIdCardLocalImages; // 亲属认证Adapter -- 本地 地址

    /** 证件类型选择弹出层 */
    private Dialog mIdentityTypeDialog;
    /** 当前选择的证件类型 */
    private IdentityType mSelectedIdentityType;

    /**
     * Holds RADIO_PROPERTY_REVIEW or the value 2; changed only by the radio group listener and
     * read only for the relative and tenant roles.
     */
    private int radioIndex = 2; //默认显示Radio "有业主证明:2 没有业主证明",
    /**
     * Current role as TAB_INDEX_OWNER, TAB_INDEX_RELATIVE or TAB_INDEX_TENANT; set to owner in
     * initView, then by the tab listener.
     */
    private int tabIndex;
    /**
     * Each flag is set once its adapter is built. Returning to property review then reuses the
     * same adapter and its photos instead of making a new one.
     */
    private boolean isRentPropertyReviewed = false;
    private boolean isIdCardPropertyReviewed = false;
    /**
     * Id from the last SelectHouseEvent; while empty, both the verify-code request and submit stop
     * with a tip.
     */
    private String mSelectedHouseId;
    /**
     * Stored identity read in initView; a verified one fills and locks the name, number and type
     * fields and supplies values at submit.
     */
    private Identity identity;
    /**
     * Sent to submitHouseIdentify: 2 after the owner-certificate radio, 1 after property review,
     * and forced to 1 for the owner role at submit.
     */
    private int identityWay = 2;

    ConstraintLayout mClHouseIdentify;
    TextView mTvSelectHouse;
    TextView mTvPropertyIdentity;
    Group mGroupOwner;
    Group mGroupRelative;
    Group mGroupUploadRentFiles;
    TextView mTvCertifyTitle;
    TextView mTvCardViewTitle;
    TextView mTvCertificateWay;
    TextView mTvRentFiles;
    EditText mEtCertifyType;
    EditText mEtUserName;
    EditText mEtIdentityId;
    EditText mEtOwnerPhone;
    EditText mEtVerify;
    Button mBtnVerify;
    RadioGroup mRgCertificateWay;
    RadioButton mRbOwnerCertificate;
    RadioButton mRbPropertyReview;
    RecyclerView mRvUploadFiles;
    RecyclerView mRvUploadRentFiles;
    ProcessImageView mIvCertification;
    CardView mCvCertification, mCvIdentityRentFiles;
    CommonIconButton mBtnSubmit;
    TabLayout mTabIdentity;
    View btnAdd, btnAddRentFile;

    /**
     * Plain launch intent with no extras, since the house is chosen inside this screen.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, UnitaryHouseIdentifyActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unitary_house_identify;
    }

    /**
     * The views are looked up first, and the lists and maps are created before the adapter that
     * wraps them. tabIndex is set before the tabs and upload list are wired. EventBus is
     * registered so house choices reach onSelectHouseResult.
     */
    @Override
    public void initView() {
        mClHouseIdentify = findViewById(R.id.cl_house_identify);
        mTvSelectHouse = findViewById(R.id.tv_select_house);
        mEtUserName = findViewById(R.id.et_unitary_input_name);
        mEtIdentityId = findViewById(R.id.et_unitary_identity_id);
        mEtCertifyType = findViewById(R.id.et_unitary_certificate_type);
        mEtOwnerPhone = findViewById(R.id.et_owner_phone);
        mEtVerify = findViewById(R.id.et_verify_code);
        mRbOwnerCertificate = findViewById(R.id.rb_owner_certificate);
        mRbPropertyReview = findViewById(R.id.rb_property_review);
        mRgCertificateWay = findViewById(R.id.rg_certificate_way);
        mGroupOwner = findViewById(R.id.gp_owner);
        mGroupRelative = findViewById(R.id.gp_owner_certificate);
        mGroupUploadRentFiles = findViewById(R.id.gp_add_rent_files);
        mTvCertifyTitle = findViewById(R.id.tv_notice_owner_certificate);
        mTvCardViewTitle = findViewById(R.id.tv_notice);
        mTvCertificateWay = findViewById(R.id.tv_certificate_way);
        mTvRentFiles = findViewById(R.id.tv_rent_files);
        mTvPropertyIdentity = findViewById(R.id.tv_property_identity);
        mTabIdentity = findViewById(R.id.tab_identity);
        mBtnVerify = findViewById(R.id.btn_verify_code);
        mRvUploadFiles = findViewById(R.id.rv_upload_file);
        mRvUploadRentFiles = findViewById(R.id.rv_upload_rent_file);
        mIvCertification = findViewById(R.id.iv_identify);
        mCvCertification = findViewById(R.id.cv_identify);
        mCvIdentityRentFiles = findViewById(R.id.cv_identify_rent_files);
        mBtnSubmit = findViewById(R.id.btn_submit);
        btnAdd = findViewById(R.id.btn_add);
        btnAddRentFile = findViewById(R.id.btn_add_rent_file);

        initRadioButtonStateDrawable();


        mOwnerLocalImages = new ArrayList<>();
        mIdCardLocalImages = new ArrayList<>();
        mRentFileTenantLocalImages = new ArrayList<>();

        mOwnerFileMap = new HashMap<>();
        mIdCardFileMap = new HashMap<>();
        mRentFileMap = new HashMap<>();

        // The owner adapter wraps mOwnerLocalImages, the same list that showUploadUrl searches and
        // checkInputParams counts.
        mAdapter = new UploadFilesAdapter(mOwnerLocalImages);
        mAdapter.setOnItemChildClickListener(new UploadImageItemChildClickListener());

        // Starts on the owner role; the tab listener updates this on each selection.
        tabIndex = TAB_INDEX_OWNER;

        // Unregistered in onDestroy; without this, onSelectHouseResult never receives the chosen
        // house.
        EventBus.getDefault().register(this);
        initViewClickListener();

        initIdentity();
        initIdentityChooseTab();
        initUploadFilesRv();

        // Read once on entry; showIdentity decides from its status and number whether the identity
        // fields stay editable.
        identity = Identity.getCurrentIdentity();
        showIdentity(identity);


        countDownTimer = new CountDownUtils(this, mBtnVerify)
                .setInitTextColorState(getResources().getColorStateList(R.color.selector_verify_color));

        // Switching the radio swaps between the owner-phone fields and the property-review file
        // list, and sets identityWay to match.
        mRgCertificateWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_owner_certificate) {
                    // TAB_INDEX_RELATIVE has the value 2, the same as RADIO_OWNER_CERTIFY, so
                    // checks against RADIO_OWNER_CERTIFY elsewhere match after this branch.
                    radioIndex = TAB_INDEX_RELATIVE;
                    //有业主担保
                    mGroupRelative.setVisibility(View.VISIBLE);//显示业主认证信息
                    mGroupUploadRentFiles.setVisibility(View.GONE);
                    mRvUploadRentFiles.setVisibility(View.GONE);
                    mTvRentFiles.setVisibility(View.GONE);//隐藏上传文件tip
                    mCvIdentityRentFiles.setVisibility(View.GONE);//隐藏添加文件
                    mTvCertifyTitle.setText(R.string.title_identify_with_owner_certificate);//显示提示文件

                    identityWay = 2;
                } else if (checkedId == R.id.rb_property_review) { //无业主担保
                    radioIndex = RADIO_PROPERTY_REVIEW;
                    mGroupRelative.setVisibility(View.GONE);
                    mTvRentFiles.setVisibility(View.VISIBLE);//显示上传文件tip
                    showPropertyNotice();

                    // Builds or reattaches the current role's adapter first, so
                    // inflateViewWithRentFileIsNull can count its items when choosing between the
                    // empty card and the list.
                    uploadFilesForProperty();
                    inflateViewWithRentFileIsNull();

                    identityWay = 1;
                }
            }
        });
        //增加输入时手机号码分隔空格
        EditText phone = this.mEtOwnerPhone;
        // Every later read of this field removes spaces before the phone is checked or sent.
        phone.addTextChangedListener(new PhoneTextWatcher(phone));
    }

    @Override
    protected HouseIdentifyPresenterImpl createPresenter() {
        return new HouseIdentifyPresenterImpl(this);
    }

    @Override
    public void showIdentity(Identity identity) {
        // An identity counts only with status 1 and a non-empty number. Otherwise the three fields
        // stay editable and submit is disabled until ButtonEnableUtil reports all three filled.
        if (identity == null
                || identity.getStatus() != 1
                || TextUtils.isEmpty(identity.getIdentityNumber())) {
            mEtUserName.setBackgroundResource(R.drawable.selector_bg_common_edit);
            mEtIdentityId.setBackgroundResource(R.drawable.selector_bg_common_edit);
            mEtCertifyType.setBackgroundResource(R.drawable.selector_bg_common_edit);
            mEtUserName.setEnabled(true);
            mEtIdentityId.setEnabled(true);
            mEtCertifyType.setEnabled(true);
            mBtnSubmit.setEnabled(false);
            return;
        }
        //取消编辑框输入限制
        mEtIdentityId.setFilters(new InputFilter[]{});

        mClHouseIdentify.setVisibility(View.VISIBLE);
        String userName = identity.getUserName();
        String identityNumber = identity.getIdentityNumber();

        mEtUserName.setText(userName);
        mEtIdentityId.setText(CommonUtil.hideIdCardNumber(identityNumber));
        mEtCertifyType.setText(identity.getType());

        mEtUserName.setBackgroundResource(R.drawable.bg_gray_corner);
        mEtIdentityId.setBackgroundResource(R.drawable.bg_gray_corner);
        mEtCertifyType.setBackgroundResource(R.drawable.bg_gray_corner);
        mEtUserName.setEnabled(false);
        mEtIdentityId.setEnabled(false);
        mEtCertifyType.setEnabled(false);
        // Submit is enabled only once a house is chosen, which is detected by the label no longer
        // showing the select_please placeholder.
        if (getString(R.string.select_please).equals(mTvSelectHouse.getText().toString())) {
            mBtnSubmit.setEnabled(false);
        } else {
            mBtnSubmit.setEnabled(true);
        }
    }

    /**
     * Builds checked and unchecked backgrounds for the two radios: checked uses the major icon
     * tint, and unchecked uses the same tint at 10 percent alpha.
     */
    private void initRadioButtonStateDrawable() {
        int toggleStateColor = StyleHelper.getInstance().getColor(StyleHelper.COLOR_DEFAULT_ICON_MAJOR_TINT);
        int alphaToggleStateColor = StyleHelper.getInstance().
                setColorAlpha(StyleHelper.getInstance().getColor(StyleHelper.COLOR_DEFAULT_ICON_MAJOR_TINT), 0.1f);


        //圆角半径
        float lineWidth = CommonUtil.getDimenAsDp(R.dimen.dp_6);
        // 颜色值设置
        int[] fillColor = new int[]{toggleStateColor, alphaToggleStateColor, toggleStateColor, alphaToggleStateColor};
        // 圆角设置
        float[][] CornerRadii = new float[][]{
                {lineWidth, lineWidth, 0.0f, 0.0f},
                {lineWidth, lineWidth, 0.0f, 0.0f},
                {0.0f, 0.0f, lineWidth, lineWidth},
                {0.0f, 0.0f, lineWidth, lineWidth},
        };
        //一对一设置Drawable
        Drawable[] drawables = new Drawable[4];
        // Drawable i pairs fillColor[i] with CornerRadii[i]. Drawables 0 and 1 put the radius in
        // the first two entries and 2 and 3 in the last two, so the two radios are rounded on
        // complementary corners.
        for (int i = 0, max = drawables.length; i < max; i++) {
            drawables[i] = ShadowDrawableHelper.getInstance().createRoundRectShapeDrawable(fillColor[i], 0, 0, CornerRadii[i]);
        }

        // Left radio uses drawable 0 when checked and 1 otherwise; the right radio uses 2 and 3.
        StateListDrawable stateLeft = new StateListDrawableHelper().beginTransaction().setDrawable(drawables[0]).addCheckedState(true)
                .endTransaction().beginTransaction().setDrawable(drawables[1]).addCheckedState(false).endTransaction().createDrawable();
        StateListDrawable stateRight = new StateListDrawableHelper().beginTransaction().setDrawable(drawables[2]).addCheckedState(true)
                .endTransaction().beginTransaction().setDrawable(drawables[3]).addCheckedState(false).endTransaction().createDrawable();
        mRbOwnerCertificate.setBackground(stateLeft);
        mRbPropertyReview.setBackground(stateRight);
    }

    /**
     * 根据tabIndex的不同 初始化物业审核的上传文件列表
     */
    private void uploadFilesForProperty() {
        // Only the tenant and relative roles have a property-review list; for the owner role
        // nothing happens here.
        if (tabIndex == TAB_INDEX_TENANT) {
            uploadRentFilesForProperty();
        } else if (tabIndex == TAB_INDEX_RELATIVE) {
            uploadIdCardFilesForProperty();
        }
    }

    /**
     * Creates the relative adapter and its remove and retry handlers on the first call only. Every
     * call then sets it on mRvUploadRentFiles, replacing the tenant adapter if that was attached.
     */
    private void uploadIdCardFilesForProperty() {
        if (!isIdCardPropertyReviewed) {
            isIdCardPropertyReviewed = true;
            mRvUploadRentFiles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mIdCardFileAdapter = new UploadFilesAdapter(mIdCardLocalImages);
            mIdCardFileAdapter.bindToRecyclerView(mRvUploadRentFiles);
            mIdCardFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read before removal so its path can drop the upload result from
                    // mIdCardFileMap; the map then stays the same size as the list for the submit
                    // check.
                    UploadImage image = mIdCardFileAdapter.getItem(position);
                    int id = view.getId();
                    if (id == R.id.iv_cancel) {
                        if (image != null) {
                            String url = image.getUrl();
                            mIdCardFileMap.remove(url);
                        }
                        mIdCardFileAdapter.remove(position);
                        int count = mIdCardFileAdapter.getData().size();
                        // Below five photos the add group shows again, and at zero the empty add
                        // card replaces the list. Example: removing one of five leaves 4, so the
                        // add group returns.
                        if (count > 0 && count < 5) {
                            mGroupUploadRentFiles.setVisibility(View.VISIBLE);
                        } else if (count == 0) {
                            mCvIdentityRentFiles.setVisibility(View.VISIBLE);
                            mGroupUploadRentFiles.setVisibility(View.GONE);
                            mRvUploadRentFiles.setVisibility(View.GONE);
                        }

                    } else if (id == R.id.layout_upload_failed) {
                        if (image == null) {
                            return;
                        }
                        // Retry: status 0 marks the photo as uploading again, and the same
                        // position and path go back to the presenter, whose result lands in
                        // showUploadUrl.
                        image.setStatus(0);
                        getPresenter().uploadFile(position, image.getUrl());
                        mIdCardFileAdapter.startUploadProgress(position);
                    }
                }
            });
        }
        mRvUploadRentFiles.setAdapter(mIdCardFileAdapter);

    }

    /**
     * Mirror of uploadIdCardFilesForProperty for the tenant role, with mRentFileTenantLocalImages
     * and mRentFileMap.
     */
    private void uploadRentFilesForProperty() {
        if (!isRentPropertyReviewed) {
            isRentPropertyReviewed = true;
            mRvUploadRentFiles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mRentFileAdapter = new UploadFilesAdapter(mRentFileTenantLocalImages);
            mRentFileAdapter.bindToRecyclerView(mRvUploadRentFiles);
            mRentFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    UploadImage image = mRentFileAdapter.getItem(position);
                    int id = view.getId();
                    if (id == R.id.iv_cancel) {
                        if (image != null) {
                            String url = image.getUrl();
                            mRentFileMap.remove(url);
                        }
                        mRentFileAdapter.remove(position);
                        int count = mRentFileAdapter.getData().size();
                        if (count > 0 && count < 5) {
                            mGroupUploadRentFiles.setVisibility(View.VISIBLE);
                        } else if (count == 0) {
                            mCvIdentityRentFiles.setVisibility(View.VISIBLE);
                            mGroupUploadRentFiles.setVisibility(View.GONE);
                            mRvUploadRentFiles.setVisibility(View.GONE);
                        }

                    } else if (id == R.id.layout_upload_failed) {
                        if (image == null) {
                            return;
                        }
                        image.setStatus(0);
                        getPresenter().uploadFile(position, image.getUrl());
                        mRentFileAdapter.startUploadProgress(position);
                    }
                }
            });
        }
        mRvUploadRentFiles.setAdapter(mRentFileAdapter);
    }

    /**
     * Sets the three property-review texts for the current role; the owner role leaves them
     * unchanged.
     */
    private void showPropertyNotice() {
        if (this.tabIndex == TAB_INDEX_RELATIVE) {
            mTvCertifyTitle.setText(R.string.title_identity_with_relative);
            mTvRentFiles.setText(R.string.identify_owner_card_file);
            mTvPropertyIdentity.setText(R.string.select_identify_owner_card_front);
        } else if (this.tabIndex == TAB_INDEX_TENANT) {//租客
            mTvCertifyTitle.setText(R.string.title_identify_with_property_review);
            mTvRentFiles.setText(R.string.identify_rent_file);
            mTvPropertyIdentity.setText(R.string.select_identify_rent_files);
        }

    }

    @Override
    public void showSelectedPicture(String picturePath) {
        // The owner role always takes the path. Relative and tenant take it only under property
        // review; in owner-certificate mode the path is dropped.
        switch (tabIndex) {
            case TAB_INDEX_OWNER:
                uploadCertificationUrl(picturePath);
                break;
            case TAB_INDEX_RELATIVE:
                if (radioIndex == RADIO_PROPERTY_REVIEW) {
                    uploadRentFileUrl(picturePath);
                }
                break;
            case TAB_INDEX_TENANT:
                if (radioIndex == RADIO_PROPERTY_REVIEW) {
                    uploadRentFileUrl(picturePath);
                }
                break;

            default:
        }
    }

    /**
     * Hides the empty card, appends the photo, starts its progress and uploads it with its index
     * as position. Example: with two photos already, the new one gets index 2, and the add group
     * stays visible because 3 is below 5.
     */
    private void uploadCertificationUrl(String picturePath) {
        mCvCertification.setVisibility(View.GONE);
        mAdapter.addData(new UploadImage(picturePath));
        mAdapter.startUploadProgress(mAdapter.getItemCount() - 1);

        mGroupOwner.setVisibility(mAdapter.getData().size() < 5 ? View.VISIBLE : View.GONE);
        mRvUploadFiles.setVisibility(View.VISIBLE);

        getPresenter().uploadFile(mAdapter.getItemCount() - 1, picturePath);
    }

    private void uploadRentFileUrl(String picturePath) {
        // The relative or tenant adapter exists here. A path arrives only under property review,
        // and entering that mode or switching tabs in it runs uploadFilesForProperty for the
        // current tab.
        UploadFilesAdapter newAdapter = (tabIndex == TAB_INDEX_RELATIVE) ? mIdCardFileAdapter : mRentFileAdapter;
        mCvIdentityRentFiles.setVisibility(View.GONE);

        newAdapter.addData(new UploadImage(picturePath));
        newAdapter.startUploadProgress(newAdapter.getItemCount() - 1);

        // At five photos the add group hides, so the list offers no way to add a sixth.
        mGroupUploadRentFiles.setVisibility(newAdapter.getData().size() < 5 ? View.VISIBLE : View.GONE);
        mRvUploadRentFiles.setVisibility(View.VISIBLE);

        // The position is the new last index. showUploadUrl matches the result by path and uses
        // this position only to refresh the row.
        getPresenter().uploadFile(newAdapter.getItemCount() - 1, picturePath);

    }

    /**
     * 初始化业主认证图片
     */
    private void initUploadFilesRv() {
        // Vertical list for the owner photos, bound to the adapter built in initView.
        mRvUploadFiles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvUploadFiles.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRvUploadFiles);

    }

    /**
     * Restricts the ID field to characters that SingleCharInputFilter accepts. Submit's enabled
     * state follows what ButtonEnableUtil reports for the number, name and type fields.
     */
    private void initIdentity() {
        mEtIdentityId.setFilters(new InputFilter[]{new SingleCharInputFilter()});
        final ButtonEnableUtil util = new ButtonEnableUtil();
        util.addEditText(mEtIdentityId, mEtUserName, mEtCertifyType);
        util.setListener(new ButtonEnableUtil.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean enabled) {
                mBtnSubmit.setEnabled(enabled);
            }
        });
    }

    @Override
    public void showVerifyCode(String verifyCode) {
        // The countdown starts only after the presenter answers, and this method hides the loading
        // started by the verify-code click. A non-empty code in the reply is filled in.
        hideLoading();
        countDownTimer.start();
        if (!TextUtils.isEmpty(verifyCode)) {
            mEtVerify.setText(verifyCode);
        }
    }

    @Override
    public void identitySuccess(String identifyId) {
        hideLoading();
        showTipMsg(R.string.submit_success);
        // Relative or tenant with owner certificate opens the success screen with the house id and
        // label. Owner claims and property-review claims post RefreshSortedHouseIdentifyEvent
        // instead. The screen finishes either way.
        if ((tabIndex == TAB_INDEX_RELATIVE && radioIndex == RADIO_OWNER_CERTIFY)
                || tabIndex == TAB_INDEX_TENANT && radioIndex == RADIO_OWNER_CERTIFY) {
            startActivity(HouseIdentitySuccessfullyActivity.buildIntent(this, mSelectedHouseId, mTvSelectHouse.getText().toString()));
        } else {
            EventBus.getDefault().post(new RefreshSortedHouseIdentifyEvent());
        }
        finish();

    }

    @Override
    public void showUploadUrl(int position, String originPath, Pair<String, String> urls) {
        // Null urls mean the upload failed. On success the status becomes 1 and the map gains the
        // path; on failure the status becomes -1, which a retry tap resets to 0.
        boolean success = (urls != null);
        List<UploadImage> localImages = null;
        Map<String, Pair<String, String>> fileMap = null;
        UploadFilesAdapter newAdapter = null;
        switch (findUploadTab(originPath)) {
            case TAB_INDEX_OWNER:
                localImages = mOwnerLocalImages;
                fileMap = mOwnerFileMap;
                newAdapter = mAdapter;
                break;
            case TAB_INDEX_RELATIVE:
                localImages = mIdCardLocalImages;
                fileMap = mIdCardFileMap;
                newAdapter = mIdCardFileAdapter;
                break;
            case TAB_INDEX_TENANT:
                localImages = mRentFileTenantLocalImages;
                fileMap = mRentFileMap;
                newAdapter = mRentFileAdapter;
                break;
        }

        // The relative or tenant adapter is still null if that property-review list was never
        // built; the result is then ignored.
        if (localImages == null || fileMap == null || newAdapter == null) {
            return;
        }

        // Results are matched by the original local path, not by position, and the list is
        // routed to the tab whose images hold that path, so a tab switch during an upload
        // still updates the right list.
        for (UploadImage image : localImages) {
            if (originPath.equals(image.getUrl())) {
                if (success) {
                    image.setStatus(1);
                    fileMap.put(originPath, urls);
                } else {
                    image.setStatus(-1);
                }
                // Refreshes the row at the position passed to uploadFile so its status display
                // updates.
                newAdapter.notifyItemChanged(position);
                return;
            }
        }
    }

    /**
     * Returns the role whose list holds originPath, checking the current tab first and then owner,
     * relative and tenant. If no list has it, tabIndex is returned and showUploadUrl finds nothing
     * to update. Example: a tenant photo finishing after a switch to owner is not in the owner
     * list, so the scan reaches tenant and returns 3.
     */
    private int findUploadTab(String originPath) {
        int[] tabs = {tabIndex, TAB_INDEX_OWNER, TAB_INDEX_RELATIVE, TAB_INDEX_TENANT};
        for (int tab : tabs) {
            List<UploadImage> images = tab == TAB_INDEX_OWNER ? mOwnerLocalImages
                    : tab == TAB_INDEX_RELATIVE ? mIdCardLocalImages
                    : tab == TAB_INDEX_TENANT ? mRentFileTenantLocalImages : null;
            if (images == null) {
                continue;
            }
            for (UploadImage image : images) {
                if (originPath.equals(image.getUrl())) {
                    return tab;
                }
            }
        }
        return tabIndex;
    }

    public void initViewClickListener() {
        // One listener serves every clickable view and dispatches on view id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_select_house) {
                    UnitaryHouseIdentifyActivity.this.startActivity(
                            SelectHouseActivity.buildSelectProjectIntent(UnitaryHouseIdentifyActivity.this, true));
                } else if (id == R.id.btn_submit) {
                    checkInputParams();
                } else if (id == R.id.btn_verify_code) {
                    String phone = mEtOwnerPhone.getText().toString().trim().replace(" ", "");
                    // A chosen house and a phone that passes matchesPhoneNumber are both needed
                    // before the presenter is asked for a code.
                    if (TextUtils.isEmpty(mSelectedHouseId)) {
                        showTipMsg("请先选择需要认证的房屋");
                    } else if (!InputVerifyUtil.matchesPhoneNumber(phone)) {
                        showTipMsg("业主手机号格式不正确");
                    } else {
                        showLoading();
                        getPresenter().getIdentityVerify(mSelectedHouseId, phone);
                    }
                } else if (id == R.id.btn_add
                        || id == R.id.cv_identify
                        || id == R.id.cv_identify_rent_files
                        || id == R.id.btn_add_rent_file) {
                    selectPicture();
                } else if (id == R.id.et_unitary_certificate_type) {
                    showIdentityTypeDialog();
                }
                // Every click moves focus to the root layout, taking it off whichever field held
                // it.
                mClHouseIdentify.requestFocus();
            }
        };
        mTvSelectHouse.setOnClickListener(onClickListener);
        mBtnSubmit.setOnClickListener(onClickListener);
        btnAdd.setOnClickListener(onClickListener);
        mCvCertification.setOnClickListener(onClickListener);
        btnAddRentFile.setOnClickListener(onClickListener);
        mCvIdentityRentFiles.setOnClickListener(onClickListener);
        mBtnVerify.setOnClickListener(onClickListener);
        mEtCertifyType.setOnClickListener(onClickListener);
    }

    /**
     * Action sheet with cancel, take photo and pick from album. Both choices request CAMERA and
     * RECORD_AUDIO, and the presenter is called only when all are granted.
     */
    private void selectPicture() {
        DialogUtil.actionSheet(this, 0, 0, R.string.cancel, R.string.take_photo, R.string.select_from_album, null,
                new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        String permissions[] = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                        PermissionRequestBuilder.newInstance(UnitaryHouseIdentifyActivity.this).requestPermissions(permissions).request(new PermissionRequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    getPresenter().takePhoto();
                                }
                            }
                        });
                    }
                }, new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        String permissions[] = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                        PermissionRequestBuilder.newInstance(UnitaryHouseIdentifyActivity.this).requestPermissions(permissions).request(new PermissionRequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    getPresenter().pickPhoto();
                                }
                            }
                        });
                    }
                }).show();
    }

    /**
     * 显示证件类型选择弹出层
     */
    private void showIdentityTypeDialog() {
        // Built on the first tap and cached. If the provider or its items are missing, nothing is
        // shown and the next tap tries again.
        if (mIdentityTypeDialog == null) {
            IIdentityTypeProvider provider = MineApplication.getMineConfig().getIdentityTypeProvider();
            if (provider != null) {
                List<IdentityType> items = provider.createConfigItems(null);
                if (items != null) {
                    CocoaDialog.Builder builder = new CocoaDialog.Builder(this, CocoaDialogStyle.actionSheet);
                    for (final IdentityType item : items) {
                        builder.addAction(new CocoaDialogAction(
                                item.getTypeName(), CocoaDialogActionStyle.normal, new CocoaDialogAction.OnClickListener() {
                            @Override
                            public void onClick(CocoaDialog dialog) {
                                // Keeps the chosen type for submit, where it takes precedence over
                                // the stored identity, and shows its name in the type field.
                                mSelectedIdentityType = item;
                                mEtCertifyType.setText(item.getTypeName());
                                dialog.dismiss();
                            }
                        }));
                    }
                    builder.addAction(new CocoaDialogAction(
                            getString(R.string.cancel),
                            CocoaDialogActionStyle.cancel,
                            new CocoaDialogAction.OnClickListener() {
                                @Override
                                public void onClick(CocoaDialog dialog) {
                                    dialog.dismiss();
                                }
                            }
                    ));
                    mIdentityTypeDialog = builder.build();
                }
            }
        }
        if (mIdentityTypeDialog != null) {
            mIdentityTypeDialog.show();
        }
    }

    /**
     * Checks run in order and stop at the first failure: house first, then role photos or phone
     * and code, then real-name data when the house flag asks for it.
     */
    private void checkInputParams() {
        String phone = mEtOwnerPhone.getText().toString().trim().replace(" ", "");
        String verify = mEtVerify.getText().toString().trim();

        if (TextUtils.isEmpty(mSelectedHouseId)) {
            showTipMsg("请选择需要认证的房屋");
            return;
        }

        // Owner role needs at least one photo, and every photo uploaded, since a failed or pending
        // one has no map entry. Example: three photos with two uploaded gives 2 against 3 and the
        // upload-failed tip.
        if (tabIndex == TAB_INDEX_OWNER) {
            if (mOwnerLocalImages.isEmpty()) {
                showTipMsg("请上传产权证书/按揭合同");
                return;
            }

            if (mOwnerFileMap.size() != mOwnerLocalImages.size()) {
                showTipMsg(getString(R.string.house_identify_upload_picture_failed));
                return;
            }
        } else if (radioIndex == RADIO_OWNER_CERTIFY) { //有业主担保 - 输入业主信息
            if (TextUtils.isEmpty(verify) || TextUtils.isEmpty(phone)) {
                showTipMsg("手机号码/验证码不能为空");
                return;
            }
            if (!InputVerifyUtil.matchesPhoneNumber(phone)) {
                showTipMsg("业主手机号格式不正确");
                return;
            }
        } else {
            if (tabIndex == TAB_INDEX_RELATIVE) {
                if (mIdCardLocalImages.isEmpty()) {
                    showTipMsg("请上传业主身份证");
                    return;
                }
                if (mIdCardFileMap.size() != mIdCardLocalImages.size()) {
                    showTipMsg(getString(R.string.house_identify_upload_picture_failed));
                    return;
                }
            }
            if (tabIndex == TAB_INDEX_TENANT) {
                if (mRentFileTenantLocalImages.isEmpty()) {
                    showTipMsg("请上传租赁合同");
                    return;
                }
                if (mRentFileMap.size() != mRentFileTenantLocalImages.size()) {
                    showTipMsg(getString(R.string.house_identify_upload_picture_failed));
                    return;
                }
            }
        }

        if (tabIndex == TAB_INDEX_OWNER) {
            // Owner claims always send identityWay 1, whatever the radio last set.
            identityWay = 1;
        }

        // Both lists are filled in the same pass over the map, so index i in each refers to the
        // same photo. Their order follows HashMap iteration, not display order.
        List<String> remoteUrls = new ArrayList<>();
        List<String> localPaths = new ArrayList<>();

        Map<String, Pair<String, String>> fileMap = null;
        switch (tabIndex) {
            case TAB_INDEX_OWNER:
                fileMap = mOwnerFileMap;
                break;
            case TAB_INDEX_RELATIVE:
                fileMap = mIdCardFileMap;
                break;
            case TAB_INDEX_TENANT:
                fileMap = mRentFileMap;
                break;
        }

        if (fileMap != null) {
            for (Pair<String, String> pair : fileMap.values()) {
                remoteUrls.add(pair.second);
                localPaths.add(pair.first);
            }
        }

        // With this house flag, real-name data is required and local paths are sent. Without it,
        // the stored identity's type and number are sent, and local paths and name go as null.
        if (CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_CERTIFICATE_MODEL_UNITARY_WITH_IDENTIFY)) {
            // 实名认证

            // 实名认证数据采集
            int identityType = -1;
            String identityId = null;
            String realUserName = null;
            // A type picked in the dialog wins: name and number come from the fields, and the
            // provider checks the number for that type. Otherwise the stored identity supplies all
            // three.
            if (mSelectedIdentityType != null) {
                identityType = mSelectedIdentityType.getType();
                identityId = mEtIdentityId.getText().toString().trim();
                realUserName = mEtUserName.getText().toString();
                // 实名认证数据校验
                IIdentityTypeProvider provider = MineApplication.getMineConfig().getIdentityTypeProvider();
                if (provider != null && !provider.isValidIdentityId(mSelectedIdentityType.getType(), identityId)) {
                    showTipMsg("请输入有效的证件号码");
                    return;
                }
            } else if (identity != null) {
                identityType = identity.getTypeInt();
                identityId = identity.getIdentityNumber();
                realUserName = identity.getUserName();
            }
            // identityType stays -1 when there is neither a picked type nor a stored identity, so
            // this stops the submit.
            if (identityType < 0) {
                showTipMsg("请选择有效的证件类型");
                return;
            }
            if (TextUtils.isEmpty(identityId)) {
                showTipMsg("请填写证件号码");
                return;
            }
            if (TextUtils.isEmpty(realUserName)) {
                showTipMsg("请填写证件人员姓名");
                return;
            }
            showLoading();
            getPresenter().submitHouseIdentify(true,
                    mSelectedHouseId,
                    remoteUrls,
                    localPaths,
                    identityType,
                    identityId,
                    realUserName,
                    identityWay,
                    tabIndex,
                    verify,
                    phone);
        } else {
            showLoading();
            // This branch reads the stored identity; without one, -1 and no number are sent.
            getPresenter().submitHouseIdentify(false,
                    mSelectedHouseId,
                    remoteUrls,
                    null,
                    identity != null ? identity.getTypeInt() : -1,
                    identity != null ? identity.getIdentityNumber() : null,
                    null,
                    identityWay,
                    tabIndex,
                    verify,
                    phone);
        }
    }

    /**
     * Runs on the main thread for each SelectHouseEvent and enables submit. Example: project A and
     * house 1,2,301 show as A，1-2-301.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectHouseResult(SelectHouseEvent event) {
        String message = event.projectName + "，" + event.houseName.replace(",", "-");
        mTvSelectHouse.setText(message);
        mSelectedHouseId = event.houseId;
        mBtnSubmit.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final int REQUEST_TAKE_PHOTO = 1;
        final int REQUEST_SELECT_PHOTO = 2;
        final int REQUEST_CROP = 4;
        // Anything but RESULT_OK is ignored. Codes 1, 2 and 4 hand capture, pick and crop results
        // to the presenter, and code 0 finishes this screen.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                getPresenter().dealCapture();
                break;
            case REQUEST_SELECT_PHOTO:
                getPresenter().dealPick(data);
                break;
            case REQUEST_CROP:
                getPresenter().dealCrop();
                break;
            case IDENTIFY_SUCCESS_REQUEST_CODE:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, stops the countdown and releases the adapters. The tenant and
        // relative adapters are checked for null because they may never have been built.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        if (mRentFileAdapter != null) {
            mRentFileAdapter.onDestroy();
        }
        if (mIdCardFileAdapter != null) {
            mIdCardFileAdapter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Remove and retry handling for the owner photo list; it updates mOwnerFileMap and the owner
     * views the same way the tenant and relative handlers update theirs.
     */
    private class UploadImageItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            UploadImage image = mAdapter.getItem(position);
            int id = view.getId();
            if (id == R.id.iv_cancel) {
                if (image != null) {
                    String url = image.getUrl();
                    mOwnerFileMap.remove(url);
                }

                mAdapter.remove(position);

                int count = mAdapter.getData().size();
                // Under five photos the add group shows again; at zero the empty card replaces the
                // list.
                if (count > 0 && count < 5) {
                    mGroupOwner.setVisibility(View.VISIBLE);
                } else if (count == 0) {
                    mCvCertification.setVisibility(View.VISIBLE);
                    mGroupOwner.setVisibility(View.GONE);
                    mRvUploadFiles.setVisibility(View.GONE);
                }
            } else if (id == R.id.layout_upload_failed) { // 点击上传失败的条目重新上传
                if (image == null) {
                    return;
                }
                image.setStatus(0);
                getPresenter().uploadFile(position, image.getUrl());
                mAdapter.startUploadProgress(position);
            }
        }
    }

    /**
     * 自定义输入过滤器，实现单字符输入限定范围
     */
    private static class SingleCharInputFilter implements InputFilter {

        /**
         * Takes or refuses each inserted chunk whole: if InputVerifyUtil rejects source, empty
         * text is inserted; otherwise source is kept as is.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (!InputVerifyUtil.matchedValidateNumberWord4SingleCharacter(source)) {
                return "";
            }
            return source;
        }
    }

    /**
     * Adds three custom tabs for owner, relative and tenant with tinted icons. Each tab's parent
     * view is tagged with its index, and the selection listener shows or hides the check mark.
     */
    private void initIdentityChooseTab() {
        List<String> identities = Arrays.asList("我是业主", "我是亲属", "我是租客");
        List<Integer> icons = Arrays.asList(R.drawable.icon_identity_owner, R.drawable.icon_identity_family, R.drawable.icon_identity_tenants);
        int size = 3;
        for (int i = 0; i < size; i++) {
            TabLayout.Tab tab = mTabIdentity.newTab();
            View customView = getLayoutInflater().inflate(R.layout.item_identity_choose, null);
            TextView text = customView.findViewById(R.id.tv_identity_name);
            ImageView selectImage = customView.findViewById(R.id.iv_select);
            text.setText(identities.get(i));
            Drawable drawable = ContextCompat.getDrawable(this, icons.get(i));
            StyleHelper.getInstance().setSingleDrawableTintColor(StyleHelper.getInstance().getColor(StyleHelper.COLOR_DEFAULT_ICON_MAJOR_TINT), drawable);
            text.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tab.setCustomView(customView);
            selectImage.setVisibility(tab.isSelected() ? View.VISIBLE : View.GONE);
            if (null != tab.getCustomView()) {
                ((LinearLayout) tab.getCustomView().getParent()).setTag(i);
            }
            mTabIdentity.addTab(tab);
        }
        mTabIdentity.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    View itemView = tab.getCustomView();
                    ImageView selectImage = itemView.findViewById(R.id.iv_select);
                    selectImage.setVisibility(View.VISIBLE);
                }

                // This local radioIndex holds the tab position and shadows the field, which keeps
                // the value the radio group last set, so relative and tenant reopen in the mode
                // last chosen.
                int radioIndex = tab.getPosition();
                switch (radioIndex) {
                    case 0://业主
                        tabIndex = TAB_INDEX_OWNER;
                        // Owner role shows its list when it has photos and the empty card
                        // otherwise, and hides every relative and tenant view.
                        if (mAdapter.getData().size() == 0) {
                            mGroupOwner.setVisibility(View.GONE);
                            mRvUploadFiles.setVisibility(View.GONE);
                            mCvCertification.setVisibility(View.VISIBLE);
                        } else {
                            mGroupOwner.setVisibility(View.VISIBLE);
                            mRvUploadFiles.setVisibility(View.VISIBLE);
                            mCvCertification.setVisibility(View.GONE);
                        }
                        mTvCardViewTitle.setVisibility(View.VISIBLE);
                        mGroupRelative.setVisibility(View.GONE);
                        mTvRentFiles.setVisibility(View.GONE);
                        mCvIdentityRentFiles.setVisibility(View.GONE);
                        mTvCertificateWay.setVisibility(View.GONE);
                        mRgCertificateWay.setVisibility(View.GONE);
                        mTvCertifyTitle.setVisibility(View.GONE);
                        mGroupUploadRentFiles.setVisibility(View.GONE);
                        mRvUploadRentFiles.setVisibility(View.GONE);
                        break;
                    case 1://亲属
                        tabIndex = TAB_INDEX_RELATIVE;
                        inflateViewWithRadioPos();
                        break;
                    case 2://租客
                        tabIndex = TAB_INDEX_TENANT;
                        inflateViewWithRadioPos();
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    View itemView = tab.getCustomView();
                    ImageView selectImage = itemView.findViewById(R.id.iv_select);
                    selectImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shared layout for relative and tenant: hides the owner views and shows the radio group, then
     * shows either the owner-phone fields or the property-review list according to the stored
     * radioIndex.
     */
    private void inflateViewWithRadioPos() {
        mGroupOwner.setVisibility(View.GONE);
        mRvUploadFiles.setVisibility(View.GONE);
        mTvCardViewTitle.setVisibility(View.GONE);
        mCvCertification.setVisibility(View.GONE);
        mTvCertificateWay.setVisibility(View.VISIBLE);
        mRgCertificateWay.setVisibility(View.VISIBLE);
        mTvCertifyTitle.setVisibility(View.VISIBLE);

        if (radioIndex == RADIO_OWNER_CERTIFY) {//业主担保
            mGroupRelative.setVisibility(View.VISIBLE);
            mTvRentFiles.setVisibility(View.GONE);
            mCvIdentityRentFiles.setVisibility(View.GONE);
            mGroupUploadRentFiles.setVisibility(View.GONE);
            mRvUploadRentFiles.setVisibility(View.GONE);
            mTvCertifyTitle.setText(R.string.title_identify_with_owner_certificate);
        } else { //物业审核
            mGroupRelative.setVisibility(View.GONE);
            mTvRentFiles.setVisibility(View.VISIBLE);
            showPropertyNotice();

            // Swaps in this role's adapter before the empty check reads its count.
            uploadFilesForProperty();
            inflateViewWithRentFileIsNull();
        }
    }

    private void inflateViewWithRentFileIsNull() {
        // For the current role, an adapter that exists with no items gets the empty add card.
        // Otherwise the list and add group show; a null adapter also takes the else branch.
        if ((tabIndex == TAB_INDEX_TENANT && (mRentFileAdapter != null && mRentFileAdapter.getItemCount() == 0)) || (tabIndex == TAB_INDEX_RELATIVE && (mIdCardFileAdapter != null && mIdCardFileAdapter.getItemCount() == 0))) {
            mCvIdentityRentFiles.setVisibility(View.VISIBLE);
            mGroupUploadRentFiles.setVisibility(View.GONE);
            mRvUploadRentFiles.setVisibility(View.GONE);
        } else {
            mCvIdentityRentFiles.setVisibility(View.GONE);
            mGroupUploadRentFiles.setVisibility(View.VISIBLE);
            mRvUploadRentFiles.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns this screen as the BaseActivity that the view contract asks for.
     */
    @Override
    public BaseActivity getActivity() {
        return this;
    }
}
