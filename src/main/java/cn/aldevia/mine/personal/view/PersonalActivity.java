/*
 * Shows and edits the user's profile (avatar, nickname, gender and birthday) as four rows of a
 * list. Each row is a PersonalItem that holds the current value. The getters and setters read and
 * write those rows by fixed position. After every change, the current values are compared with a
 * snapshot taken when the user info was first shown, and the save button is shown only when they
 * differ. A new avatar is picked or photographed, then cropped, then uploaded. The profile update
 * is sent only after the upload returns the avatar URL, and the page finishes once that update
 * succeeds.
 */
package cn.aldevia.mine.personal.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.helper.ImagePickHelper;
import cn.aldevia.base.permission.PermissionRequestBuilder;
import cn.aldevia.base.permission.PermissionRequestCallback;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.FileUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.DatePickerDialog;
import cn.aldevia.base.widgets.HorizontalDividerItemDecoration;
import cn.aldevia.mine.R;
import cn.aldevia.mine.event.UpdateUserInfoEvent;
import cn.aldevia.mine.personal.contract.PersonalContract;
import cn.aldevia.mine.personal.model.PersonalItem;
import cn.aldevia.mine.personal.presenter.PersonalPresenterImpl;
import cn.aldevia.user.UserInfo;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.berwin.cocoadialog.CocoaDialogActionStyle;
import com.berwin.cocoadialog.CocoaDialogStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes user info in through the USER_INFO extra. Presenter results come back through the inner
 * PersonalView.
 */
public class PersonalActivity extends BaseActivity<PersonalPresenterImpl> {
    private PersonalAdapter personalAdapter;

    /**
     * These index constants are adapter positions, so they must match the row order built in
     * initData.
     */
    private static final int INDEX_AVATAR = 0;
    private static final int INDEX_NICKNAME = 1;
    private static final int INDEX_GENDER = 2;
    private static final int INDEX_BIRTHDAY = 3;

    private File mCropedAvatar; // 裁剪后的图片
    /**
     * Crop output file created by startCrop. It is adopted as mCropedAvatar only when the crop
     * returns RESULT_OK.
     */
    private File mPendingCrop;
    /**
     * Camera target file set in takePhoto. It must still hold the same file when the capture
     * result arrives, because dealCapture rebuilds the crop source from it.
     */
    private File mAvatarImage;

    /**
     * Starts as four nulls and is filled only by displayUserInfo. Until then, the row values are
     * compared against null.
     */
    private String[] mOldFieldStr = new String[4];//头像，昵称，性别，生日
    /**
     * Request code passed to startActivityForResult for EditNicknameActivity and matched in
     * onActivityResult.
     */
    private static final int CHANGE_NICKNAME_REQUEST_CODE = 0;

    private static final String USER_INFO = "USER_INFO";

    /**
     * The UserInfo goes in as a Serializable extra. initData reads it back with
     * getSerializableExtra.
     */
    public static Intent buildIntent(Context context, UserInfo userInfo){
        Intent intent = new Intent(context, PersonalActivity.class);
        intent.putExtra(USER_INFO, userInfo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    CustomerToolBar mTopToolbar;
    RecyclerView rvPersonal;
    CommonIconButton mBtnSubmit;

    @Override
    public void initView() {
        mTopToolbar = findViewById(R.id.top_toolbar);
        rvPersonal = findViewById(R.id.rv_personal_content);
        mBtnSubmit = findViewById(R.id.btn_personal_submit);

        mTopToolbar.setOnLeftItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalActivity.this.onBackPressed();
            }
        });

        //初始化RecycleView
        initRecycleView();
        //加载资料
        initData();
    }

    /**
     * The view wrapper is an inner class, so the presenter's callbacks can reach this activity's
     * rows and presenter directly.
     */
    @Override
    protected PersonalPresenterImpl createPresenter() {
        return new PersonalPresenterImpl(new PersonalView(this));
    }

    //拦截返回键
    @Override
    protected boolean handlerBackPressed() {
        //如果修改了个人资料
        if (mBtnSubmit.getVisibility() == View.VISIBLE) {
            // A visible save button means there are unsaved edits. "Save" triggers the same submit
            // path as the button, and "Cancel" finishes without saving.
            DialogUtil.alert(this,
                    "提示",
                    "您已经修改了个人信息，是否保存修改的内容么？",
                    "保存",
                    "取消", new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog dialog) {
                            mBtnSubmit.performClick();
                        }
                    }, new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog dialog) {
                            finish();
                        }
                    }).show();
            // Returning true consumes the back press, so the page stays open until the user picks
            // a dialog option.
            return true;
        }
        // With no pending edits, the default back handling applies.
        return super.handlerBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the rows keep their previous values.
        if (resultCode == RESULT_OK) {
            //选择头像
            switch (requestCode) {
                case ImagePickHelper.REQUEST_PICK:
                    //相册选择照片
                    dealPick(data);
                    break;
                case ImagePickHelper.REQUEST_CAPTURE:
                    //拍照
                    dealCapture();
                    break;
                case ImagePickHelper.REQUEST_CROP:
                    //裁剪
                    dealCrop();
                    break;
                case CHANGE_NICKNAME_REQUEST_CODE:
                    //修改姓名
                    String newNickName = data.getStringExtra("NICK_NAME");
                    // The edited nickname comes from the "NICK_NAME" extra. It is passed with the
                    // current mobile so CommonUtil.getUserNickName can build the shown name.
                    setNickname(newNickName, UserInfo.getCurrentMobile());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only this method attaches the submit handler, so the button does nothing until it has been
     * called.
     */
    public void initViewClickListener() {
        //提交资料
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The nickname is checked before anything is sent. An invalid nickname shows a tip
                // and stops here.
                if (isInputValid()) {
                    hideLoading();
                    // With no newly cropped avatar, the profile is updated directly with the
                    // existing avatar URL.
                    if (mCropedAvatar == null) {
                        getPresenter().updateUserInfo(getNickname(), getAvatarUrl(), getBirthday(), getGender());
                    } else {
                        // With a new avatar, only the upload starts here.
                        // PersonalView.uploadAvatarResult then sends the profile update with the
                        // returned URL.
                        String localPath = mCropedAvatar.getAbsolutePath();
                        getPresenter().uploadAvatar(localPath);
                    }
                }
            }
        });
    }

    /**
     * Tapping a row routes to the editor for that row. The avatar row opens a photo source sheet,
     * the nickname row opens another activity, and gender and birthday open dialogs.
     */
    private void initRecycleView() {
        personalAdapter = new PersonalAdapter();
        personalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == INDEX_AVATAR) {
                    //头像
                    selectPicture();
                } else if (position == INDEX_NICKNAME) {
                    //昵称
                    PersonalItem personalItem = (PersonalItem) adapter.getItem(position);
                    // The current nickname text is handed over so the edit screen can start from
                    // it.
                    Intent intent = EditNicknameActivity.buildIntent(PersonalActivity.this, personalItem.getItemText());
                    startActivityForResult(intent, CHANGE_NICKNAME_REQUEST_CODE);
                } else if (position == INDEX_GENDER) {
                    //性别选择
                    selectGender();
                } else if (position == INDEX_BIRTHDAY) {
                    //生日选择
                    selectDate();
                }
            }
        });
        //给RecycleView加上分割线
        rvPersonal.setLayoutManager(new LinearLayoutManager(this));
        // Dividers are indented by a 16dp dimension and also drawn after the last row.
        HorizontalDividerItemDecoration horDecoration = new HorizontalDividerItemDecoration
                .Builder(this)
                .colorResId(R.color.default_divider_color)
                .margin((int) CommonUtil.getDimenAsDp(R.dimen.dp_16))
                .showLastDivider()
                .build();
        rvPersonal.addItemDecoration(horDecoration);
        rvPersonal.setAdapter(personalAdapter);
    }

    /**
     * Builds the four rows in the order the INDEX_ constants assume. The gender row starts with
     * value 0, and the birthday row shows a "please select" hint until it has text.
     */
    private void initData() {
        //设置资料内容
        PersonalItem[] personalItemArray = {
                new PersonalItem()
                        .setItemTitle(CommonUtil.getString(R.string.change_avatar))
                        .setImgUrl(null)
                        .setImgRes(R.drawable.img_head_nor),
                new PersonalItem()
                        .setItemTitle(CommonUtil.getString(R.string.nickname))
                        .setItemText(null),
                new PersonalItem()
                        .setItemTitle(CommonUtil.getString(R.string.gender))
                        .setItemText(null)
                        .setItemValue(0),
                new PersonalItem()
                        .setItemTitle(CommonUtil.getString(R.string.birthday))
                        .setItemText(null)
                        .setItemHint(CommonUtil.getString(R.string.select_please))
        };
        // Arrays.asList gives a fixed-size list, which is enough because rows are only mutated in
        // place, never added or removed.
        List<PersonalItem> personalList = Arrays.asList(personalItemArray);
        personalAdapter.setNewData((personalList));

        // When the caller passed user info it is shown at once. Otherwise the presenter fetches
        // it, and getUserInfoResult shows it later.
        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra(USER_INFO);
        if (userInfo != null) {
            //加载用户信息
            displayUserInfo(userInfo);
        } else {
            //获取用户信息
            getPresenter().getUserInfo();
        }
    }

    /**
     * Fills the rows first and then snapshots them, so the snapshot holds exactly what the rows
     * show, including the nickname as formatted by setNickname.
     */
    private void displayUserInfo(UserInfo userInfo) {
        setAvatar(userInfo.getAvatarUrl());
        setNickname(userInfo.getNickName(), userInfo.getMobile());
        setGender(userInfo.getGender());
        // The -1 parts make the lenient Calendar in setBirthday resolve to a date long before now,
        // so the stored birthday always passes the future-date check.
        setBirthday(userInfo.getBirthday(), -1, -1, -1);
        // The avatar is snapshotted from the raw URL, while the other fields are read back from
        // the rows.
        mOldFieldStr[INDEX_AVATAR] = userInfo.getAvatarUrl();
        mOldFieldStr[INDEX_NICKNAME] = getNickname();
        mOldFieldStr[INDEX_GENDER] = String.valueOf(getGender());
        mOldFieldStr[INDEX_BIRTHDAY] = getBirthday();
        // The setters above ran before the snapshot existed, so this final check is what hides the
        // save button when nothing has changed.
        checkIfCanSubmitShow();
    }

    /**
     * Returns false after showing a tip. Special characters are checked before emptiness, so an
     * empty nickname reaches the second check only if it passes the first.
     */
    private boolean isInputValid() {
        if (InputVerifyUtil.hasSpecialCode(getNickname())) {
            showTipMsg(getString(R.string.nickname_format_error));
            return false;
        } else if (TextUtils.isEmpty(getNickname())) {
            showTipMsg(getString(R.string.nickname_is_empty));
            return false;
        }
        return true;
    }

    /**
     * Gender is compared as text, for example "1" against "1", so all four fields can use
     * TextUtils.equals, which also treats two nulls as equal.
     */
    private void checkIfCanSubmitShow() {
        //比对输入的值，全部一致就无需显示保存那个按钮
        String newAvatar = getAvatarUrl();
        String newNickName = getNickname();
        String newGender = String.valueOf(getGender());
        String newBirthday = getBirthday();
        if (TextUtils.equals(newAvatar, mOldFieldStr[INDEX_AVATAR]) && TextUtils.equals(newNickName, mOldFieldStr[INDEX_NICKNAME])
                && TextUtils.equals(newGender, mOldFieldStr[INDEX_GENDER]) && TextUtils.equals(newBirthday, mOldFieldStr[INDEX_BIRTHDAY])) {
            //资料无变动
            mBtnSubmit.setVisibility(View.GONE);
        } else {
            //资料有变动
            mBtnSubmit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The sheet's first action is the camera and the second is the album. Each asks for its
     * permissions first and continues only if all of them are granted; otherwise nothing happens.
     */
    private void selectPicture() {
        DialogUtil.actionSheet(this,
                0, 0,
                R.string.cancel,
                R.string.take_photo,
                R.string.select_from_album,
                null, new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        // Both the camera and the audio permission must be granted before
                        // takePhoto runs.
                        PermissionRequestBuilder.newInstance(PersonalActivity.this)
                                .requestPermissions(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO
                                )
                                .request(new PermissionRequestCallback() {

                                    @Override
                                    public void onResult(boolean grantedAll, List<String> grantedPermissions, List<String> deniedPermissions) {
                                        if (grantedAll) {
                                            //拍照
                                            takePhoto();
                                        }
                                    }
                                });
                    }
                }, new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        // Picking from the album waits for external storage write permission.
                        PermissionRequestBuilder.newInstance(PersonalActivity.this)
                                .requestPermissions(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                .request(new PermissionRequestCallback() {
                                    @Override
                                    public void onResult(boolean grantedAll, List<String> grantedPermissions, List<String> deniedPermissions) {
                                        if (grantedAll) {
                                            pickPhoto();
                                        }
                                    }
                                });
                    }
                }).show();
    }

    /**
     * Rebuilds the URI of the captured file the same way takePhoto did. The crop starts with
     * autoCorrect set to true, while picked images use false.
     */
    private void dealCapture() {
        Uri photoURI;
        if (Build.VERSION.SDK_INT >= 24) {
            photoURI = FileProvider.getUriForFile(
                    this,
                    BaseApplication.getInstance().getDefaultFileProviderAuthority(),
                    mAvatarImage);
        } else {
            photoURI = Uri.fromFile(mAvatarImage);
        }
        startCrop(photoURI, true);
    }

    /**
     * The album picker returns the chosen image's URI in the result intent, and that URI becomes
     * the crop source.
     */
    private void dealPick(Intent data) {
        Uri photoURI = data.getData();
        startCrop(photoURI, false);
    }

    /**
     * The crop wrote to mPendingCrop. Shows the cropped file's local path as the avatar URL, which
     * differs from the snapshot and so reveals the save button.
     */
    private void dealCrop() {
        //把图片显示出来
        mCropedAvatar = mPendingCrop;
        setAvatar(mCropedAvatar.getAbsolutePath());
    }

    /**
     * 选择生日
     */
    private void selectDate() {
        // Defaults to today. A stored birthday of the form "1990-05-20" replaces the defaults with
        // year 1990, month 4 (Calendar months are zero-based) and day 20.
        int defaultYear = Calendar.getInstance().get(Calendar.YEAR);
        int defaultMonth = Calendar.getInstance().get(Calendar.MONTH);
        int defaultDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String birthdayStr = getBirthday();
        // Only a value that splits into exactly three parts is parsed. Anything else keeps today's
        // date.
        if (!TextUtils.isEmpty(birthdayStr)) {
            String[] dateStrArray = birthdayStr.split("-");
            if (dateStrArray.length == 3) {
                defaultYear = Integer.parseInt(dateStrArray[0]);
                defaultMonth = Integer.parseInt(dateStrArray[1]) - 1;
                defaultDay = Integer.parseInt(dateStrArray[2]);
            }
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, CommonUtil.getString(R.string.date_select), defaultYear, defaultMonth, defaultDay);
        datePickerDialog.setOnDatePickResultListener(new DatePickerDialog.OnDatePickResultListener() {
            @Override
            public void onComplete(String year, String month, String day, int nYear, int nMonth, int nDay) {
                // The text parts build the displayed string. setBirthday treats nMonth as 1-based,
                // since it subtracts 1 before setting the Calendar.
                setBirthday(year + "-" + month + "-" + day, nYear, nMonth, nDay);
            }

            @Override
            public void onCancel() {

            }
        });
        datePickerDialog.show();
    }

    /**
     * 选择性别
     */
    private void selectGender() {
        // Adds one action per entry of the gender array, plus a cancel action at the end.
        String[] genders = CommonUtil.getStringArray(R.array.gender);
        CocoaDialog.Builder builder = new CocoaDialog.Builder(this, CocoaDialogStyle.actionSheet);
        for (int i = 0; i < genders.length; i++) {
            final String item = genders[i];
            builder.addAction(new CocoaDialogAction(item,
                    CocoaDialogActionStyle.normal,
                    new CocoaDialogAction.OnClickListener() {
                        @Override
                        public void onClick(CocoaDialog dialog) {
                            // Only the entry equal to the "male" string maps to 1. Every other
                            // entry maps to 0, which setGender shows as female.
                            boolean selected = TextUtils.equals(item, CommonUtil.getString(R.string.common_male));
                            setGender(selected ? 1 : 0);
                            dialog.dismiss();
                        }
                    }));
        }

        builder.addAction(new CocoaDialogAction(CommonUtil.getString(R.string.cancel),
                CocoaDialogActionStyle.cancel,
                new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        dialog.dismiss();
                    }
                }));

        builder.build().show();
    }

    /**
     * Offers to open this app's system settings page so the user can grant permissions there.
     */
    private void showPermissionDeniedDialog(final Context context) {
        DialogUtil.alert(context,
                R.string.alert,
                R.string.header_permission_denied,
                R.string.cancel,
                R.string.go_to_open,
                null, new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialog) {
                        // The package URI selects this app's details page. NEW_TASK allows the
                        // start even when the context is not an activity.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }).show();
    }

    /**
     * The photo goes to a new cache file named by the current millisecond, and mAvatarImage
     * remembers it for dealCapture.
     */
    private void takePhoto() {
        mAvatarImage = FileUtil.createFile(System.currentTimeMillis() + ".jpg", FileUtil.getAppCacheDir(this));

        Uri photoURI;
        if (Build.VERSION.SDK_INT >= 24) {
            photoURI = FileProvider.getUriForFile(
                    this,
                    BaseApplication.getInstance().getDefaultFileProviderAuthority(),
                    mAvatarImage);
        } else {
            photoURI = Uri.fromFile(mAvatarImage);
        }
        ImagePickHelper.startCapture(this, photoURI);
    }

    private void pickPhoto() {
        ImagePickHelper.startPick(this);
    }

    /**
     * Each crop writes to a new file in the public Pictures directory, named by the current
     * millisecond. The output size is 100dp × 100dp converted to pixels.
     */
    private void startCrop(Uri cacheUri, boolean autoCorrect) {
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        mPendingCrop = new File(storageDir, System.currentTimeMillis() + ".jpg");
        Uri destUri = Uri.fromFile(mPendingCrop);
        ImagePickHelper.startCrop(this, cacheUri, DisplayUtils.dip2px(100), DisplayUtils.dip2px(100), destUri, autoCorrect);
    }


    /**
     * These getters read the current value of each row by its fixed index, so they reflect edits
     * not yet saved.
     */
    public String getAvatarUrl() {
        return personalAdapter.getItem(INDEX_AVATAR).getImgUrl();
    }

    public String getNickname() {
        return personalAdapter.getItem(INDEX_NICKNAME).getItemText();
    }

    /**
     * The gender row's value is cast to int. It is 0 until setGender stores 1 or 0.
     */
    public int getGender() {
        return (int) personalAdapter.getItem(INDEX_GENDER).getItemValue();
    }

    public String getBirthday() {
        return personalAdapter.getItem(INDEX_BIRTHDAY).getItemText();
    }

    /**
     * Each setter updates only its own row, refreshes just that row and rechecks whether anything
     * differs from the snapshot.
     */
    public void setAvatar(String avatarUrl) {
        personalAdapter.getItem(INDEX_AVATAR).setImgUrl(avatarUrl);
        personalAdapter.notifyItemChanged(INDEX_AVATAR);
        checkIfCanSubmitShow();
    }

    public void setNickname(String nickName, String mobile) {
        String userNickName = CommonUtil.getUserNickName(nickName, mobile);
        personalAdapter.getItem(INDEX_NICKNAME).setItemText(userNickName);
        personalAdapter.notifyItemChanged(INDEX_NICKNAME);
        checkIfCanSubmitShow();
    }

    /**
     * Any value other than 1 is shown as female, yet the value itself is stored unchanged.
     */
    public void setGender(int gender) {
        personalAdapter.getItem(INDEX_GENDER).setItemText(gender == 1 ? CommonUtil.getString(R.string.common_male) : CommonUtil.getString(R.string.common_female));
        personalAdapter.getItem(INDEX_GENDER).setItemValue(gender);
        personalAdapter.notifyItemChanged(INDEX_GENDER);
        checkIfCanSubmitShow();
    }

    /**
     * 设置生日时，需进行判断选择的日期是否超出当前日期
     */
    public void setBirthday(String birthdayStr, int nYear, int nMonth, int nDay) {
        // A picked date later than now is rejected with a tip, and the row keeps its old text.
        Calendar c = Calendar.getInstance();
        // Hour and minute are set to zero, so today's date is accepted.
        c.set(nYear, nMonth - 1, nDay, 0, 0);
        if (c.getTimeInMillis() <= System.currentTimeMillis()) {
            personalAdapter.getItem(INDEX_BIRTHDAY).setItemText(birthdayStr);
            personalAdapter.notifyItemChanged(INDEX_BIRTHDAY);
            checkIfCanSubmitShow();
        } else {
            DialogUtil.alert(this, CommonUtil.getString(R.string.tip), "生日日期选择不能超过当前日期", null, null).show();
        }
    }

    /**
     * Receives the presenter's results on behalf of the activity, reaching its rows through
     * PersonalActivity.this.
     */
    private class PersonalView extends BaseContract.BaseViewImpl implements PersonalContract.PersonalView {

        public PersonalView(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void uploadAvatarResult(Result<String> result) {
            if (result.isSuccess()) {
                String url = result.result;
                // The server URL replaces the local crop path in the avatar row. The profile
                // update then sends that same URL with the current row values.
                PersonalActivity.this.setAvatar(result.result);
                //进行资料更新
                PersonalActivity.this.getPresenter().updateUserInfo(PersonalActivity.this.getNickname(), url, PersonalActivity.this.getBirthday(), PersonalActivity.this.getGender());
            } else {
                // On upload failure the loading state is cleared and the error shown. The profile
                // update is not sent.
                hideLoading();
                result.showErrorMsg(this);
            }
        }

        @Override
        public void updateUserInfo(Result<UserInfo> result) {
            hideLoading();
            // The page finishes only when showErrorMsg returns false, meaning there was no error
            // to show.
            if (!result.showErrorMsg(this)) {
                //成功
                finishPage();
            }
        }

        @Override
        public void getUserInfoResult(Result<UserInfo> result) {
            if (result.isSuccess()) {
                UserInfo userInfo = result.result;
               PersonalActivity.this.displayUserInfo(userInfo);
               // After displaying the fetched info, the event passes the fresh UserInfo to any
               // EventBus subscribers.
               EventBus.getDefault().post(new UpdateUserInfoEvent(userInfo));
            } else {
                result.showErrorMsg(this);
            }
        }
    }

}
