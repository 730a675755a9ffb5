/*
 * Shows the user's profile (avatar, nickname, gender, birthday), lets the user edit it, and sends
 * the changes through PersonalPresenterImpl. initView takes a UserInfo from the launching intent,
 * or asks the presenter for one, and refreshUI copies it into the row views. From then on the
 * rows' right-hand text is the working state: the dialogs write to it, and getGender and
 * getBirthday read it back when saving. A new avatar goes from capture or pick, through the system
 * crop, into mCropAvatar. save uploads that avatar first, then uploadAvatarResult calls
 * saveUserInfo, and the updateUserInfo callback finishes the page. A visible save button marks
 * unsaved edits, so back asks whether to save.
 */
package cn.aldevia.mine.personal.view;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.UserInfoChangedEvent;
import cn.aldevia.base.helper.ImagePickHelper;
import cn.aldevia.base.permission.PermissionRequestBuilder;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.FileUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.base.widgets.DatePickerDialog;
import cn.aldevia.component.tools.H5PageBuilder;
import cn.aldevia.lib.android.component.widget.dialog.MaterialDialog;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.foundation.utils.XAppUtils;
import cn.aldevia.lib.android.imageloader.ImageLoader;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.R;
import cn.aldevia.mine.event.UpdateUserInfoEvent;
import cn.aldevia.mine.personal.contract.PersonalContract;
import cn.aldevia.mine.personal.presenter.PersonalPresenterImpl;
import cn.aldevia.mine.widget.MineCommonItemLayout;
import cn.aldevia.user.UserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter results come back through the inner PersonalView class, which calls into this
 * activity's fields and views.
 */
public class EasyHomePersonalActivity extends BaseActivity<PersonalPresenterImpl> implements View.OnClickListener {
    /**
     * Intent extra key written by enter and read in initView; the value is the Serializable
     * UserInfo.
     */
    private static final String KEY_USER_INFO = "userInfo";
    CustomerToolBar mToolbar;
    ImageView ivUserAvatar;
    MineCommonItemLayout itemNickname;
    MineCommonItemLayout itemGender;
    MineCommonItemLayout itemBirthday;
    EditText etContent;
    private CommonIconButton btnSave;
    private MaterialDialog mOperateEditDialog;

    private MaterialDialog mSelectPictureDialog;
    private MaterialDialog mSelectGender;
    /**
     * Cache file the camera writes into; set by takePhoto and read again in dealCapture to rebuild
     * the same URI.
     */
    private File mAvatarImage;
    /**
     * Set only by dealCrop. Non-null means a cropped avatar is waiting, so save uploads it before
     * the profile and checkUserInfoChanged reports a change.
     */
    private File mCropAvatar;
    /**
     * Crop output file chosen before the crop is launched. It becomes mCropAvatar only when a
     * RESULT_OK crop result arrives, so a cancelled crop keeps the earlier avatar.
     */
    private File mPendingCrop;
    private UserInfo mUserInfo;
    public static void enter(BaseActivity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, EasyHomePersonalActivity.class);
        intent.putExtra(KEY_USER_INFO, userInfo);
        activity.startActivityRILO(intent);
    }
    /**
     * MediaStore row registered for the crop output on API 30 and above; dealCrop loads the
     * preview from it when non-null.
     */
    private Uri savedUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any temp-file copy still running so its callbacks do not touch this destroyed
        // activity.
        disposable.dispose();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_easy_home_personal;
    }

    @Override
    protected void initView() {
        // Without the extra, the presenter fetch fills mUserInfo later in getUserInfoResult. Until
        // then the nickname click and saveUserInfo do nothing, and refreshUI leaves the rows as
        // they are.
        mUserInfo = (UserInfo) getIntent().getSerializableExtra(KEY_USER_INFO);
        if (mUserInfo == null) {
            getPresenter().getUserInfo();
        }
        btnSave = ((CommonIconButton)findViewById(R.id.btn_save));
        btnSave.setOnClickListener(v -> {
            save();
        });
        mToolbar = findViewById(R.id.toolbar_smart_home);
        mToolbar.setRightItemVisibility(true);
        mToolbar.setOnRightItemClick(v -> {
            // The right toolbar item opens the account-cancellation web page by appending the
            // token directly to the configured URL; if either is empty, the click does nothing.
            String cancelUrl = MineApplication.getMineConfig().getCancelAccountUrl();
            String token =  XLinkAgent.getInstance().getUserManager().getToken();
            if (!TextUtils.isEmpty(cancelUrl) && !TextUtils.isEmpty(token)) {
                new H5PageBuilder()
                                .setShowTitle(true)
                                        .setFixTitle(getString(R.string.smart_cloud_cancel_account_title))
                                                .setUrl(cancelUrl + token)
                                                .launchPage(EasyHomePersonalActivity.this);
            }
        });
        mToolbar.setOnLeftItemClick(v -> {
            onBackPressed();
        });
        ivUserAvatar = findViewById(R.id.iv_user_avatar);
        findViewById(R.id.cl_user_avatar).setOnClickListener(this);
        itemNickname = findViewById(R.id.item_nickname);
        itemNickname.setOnClickListener(this);
        itemGender = findViewById(R.id.item_gender);
        itemGender.setOnClickListener(this);
        itemBirthday = findViewById(R.id.item_birthday);
        itemBirthday.setOnClickListener(this);

        // Does nothing yet when mUserInfo is null; getUserInfoResult calls it again once data
        // arrives.
        refreshUI();
    }

    /**
     * The save button's visibility doubles as the unsaved-changes flag that handlerBackPressed
     * reads; every edit path calls this.
     */
    private void showSaveBtn() {
        if (btnSave.getVisibility() == View.VISIBLE) {
            return;
        }
        btnSave.setVisibility(View.VISIBLE);
    }

    @Override
    protected PersonalPresenterImpl createPresenter() {
        // The presenter talks to the activity only through this PersonalView wrapper.
        return new PersonalPresenterImpl(new PersonalView(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_user_avatar) {
            showSelectPicture();
        } else if (id == R.id.item_nickname) {
            // The nickname is passed as the dialog's initial text, but showOperateEditDialog
            // applies it only when the dialog is first built; later openings show whatever the
            // field last held.
            if (mUserInfo != null)
                showOperateEditDialog(getString(R.string.text_mein_user_name_title), mUserInfo.getNickName(), getString(R.string.text_mein_user_name_tips));
        } else if (id == R.id.item_gender) {
            showSelectGender();
        } else if (id == R.id.item_birthday) {
            showSelectDate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The save button appears as soon as any image step succeeds, before cropping has
        // finished. Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            showSaveBtn();
            switch (requestCode) {
                // A capture result carries no data; dealCapture rebuilds the file URI from
                // mAvatarImage.
                case ImagePickHelper.REQUEST_CAPTURE: // 拍照
                    dealCapture();
                    break;
                case ImagePickHelper.REQUEST_PICK: // 相册
                    dealPick(data);
                    break;
                case ImagePickHelper.REQUEST_CROP: // 裁剪
                    dealCrop();
                    break;

            }
        }
    }

    /**
     * Returning true consumes the back press. Cancel finishes and discards the edits; confirm
     * calls save, which finishes the page through the updateUserInfo callback on success.
     */
    @Override
    protected boolean handlerBackPressed() {
        if (btnSave.getVisibility() == View.VISIBLE) {
            getDialogHelper().getDialogBuilder()
                    .autoDismiss(true).title(R.string.tip)
                    .content(R.string.dialog_mine_user_info_changed_tips)
                    .negativeText(R.string.cancel).onNegative((dialog, which) -> finish())
                    .positiveText(R.string.ensure).onPositive((dialog, which) -> {
                        save();
            }).build().show();
            return true;
        }
        return super.handlerBackPressed();
    }

    /**
     * A pending cropped avatar always counts as a change. Otherwise the rows are compared with
     * mUserInfo: the birthday only once a date has been chosen, and the gender through its numeric
     * code. Without mUserInfo it returns false.
     */
    private boolean checkUserInfoChanged() {
        if (mCropAvatar != null) {
            return true;
        }
        if (mUserInfo != null) {
            if (!TextUtils.equals(mUserInfo.getNickName(), itemNickname.getRightText())) {
                return true;
            }
            if (!TextUtils.equals(itemBirthday.getRightText(), getString(R.string.select_please))) {
                if (!TextUtils.equals(mUserInfo.getBirthday(), itemBirthday.getRightText())) {
                    return true;
                }
            }
            if (getGender() != mUserInfo.getGender()) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Maps the gender row text back to a code: male 1, female 0, and "not set" or any other text
     * -1. It is the inverse of getGender(int), whose strings it compares against.
     */
    private int getGender() {
        if (TextUtils.equals(getString(R.string.no_setting), itemGender.getRightText())) {
            return -1;
        } else if (TextUtils.equals(getString(R.string.common_male), itemGender.getRightText())) {
            return 1;
        } else if (TextUtils.equals(getString(R.string.common_female), itemGender.getRightText())) {
            return 0;
        }
        return -1;
    }

    /**
     * Any code other than 0 or 1 is shown as "not set", for example 5 gives the same text as -1.
     */
    private String getGender(int gender) {
        switch (gender) {
            case -1:
                return getString(R.string.no_setting);
            case 0:
                return getString(R.string.common_female);
            case 1:
                return getString(R.string.common_male);

            default:
                return getString(R.string.no_setting);
        }
    }

    /**
     * The placeholder text means no birthday has been chosen, so null is sent to the presenter
     * instead of the placeholder.
     */
    private String getBirthday() {
        if (TextUtils.equals(getString(R.string.select_please), itemBirthday.getRightText())) {
            return null;
        } else {
            return itemBirthday.getRightText();
        }
    }
    /**
     * pickedMonth is 1-based and converted to Calendar's 0-based month, so month 3 is set as
     * Calendar month 2. Only the date, hour and minute fields are set, so the seconds keep the
     * current time.
     */
    public void setBirthday(String birthday, int pickedYear, int pickedMonth, int pickedDayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(pickedYear, pickedMonth-1, pickedDayOfMonth, 0, 0);
        long pickedTimeStamp = calendar.getTimeInMillis();
        // A future date shows a tip and leaves the row unchanged. refreshUI passes -1 for all
        // three numbers, which lands far in the past, so the stored string always passes this
        // check.
        if (pickedTimeStamp > System.currentTimeMillis()) {
            getDialogHelper().getDialogBuilder()
                    .autoDismiss(true).cancelable(true).title(R.string.tip)
                    .content(R.string.dialog_mine_user_info_birthday_setting_tips)
                    .positiveText(R.string.cancel)
                    .positiveColor(Color.parseColor("#FF007AFF"))
                    .build().show();
            return;
        }

        // An empty or null birthday shows the "please select" placeholder, which getBirthday later
        // turns back into null.
        itemBirthday.setRightText(TextUtils.isEmpty(birthday) ? getString(R.string.select_please) : birthday);
    }

    private void refreshUI() {
        if (mUserInfo != null) {
            itemNickname.setRightText(CommonUtil.getUserNickName(mUserInfo.getNickName(), mUserInfo.getMobile()));
            ImageLoader.with(getApplicationContext())
                    .url(mUserInfo.getAvatarUrl())
                    .placeholder(R.drawable.img_head_nor)
                    .error(R.drawable.img_head_nor)
                    .circleCrop()
                    .into(ivUserAvatar);
            itemGender.setRightText(getGender(mUserInfo.getGender()));
            setBirthday(mUserInfo.getBirthday(), -1,-1,-1);
        }
    }

    private boolean isInputValid() {
        // The special-character check runs before the empty check; each failure shows its own
        // toast and stops the save.
        if (InputVerifyUtil.hasSpecialCode(itemNickname.getRightText())) {
            XToast.toast(getApplicationContext(), R.string.nickname_format_error);
            return false;
        } else if (TextUtils.isEmpty(itemNickname.getRightText())) {
            XToast.toast(getApplicationContext(), R.string.nickname_is_empty);
            return false;
        }
        return true;
    }

    private void saveUserInfo() {
        if (isInputValid() && mUserInfo != null) {
            // Sends the current row values together with mUserInfo's avatar URL; after an upload,
            // uploadAvatarResult has already replaced that URL with the new one.
            getPresenter().updateUserInfo(itemNickname.getRightText(), mUserInfo.getAvatarUrl(), getBirthday(), getGender());
        }
    }
    private void save() {
        // The progress shown here is hidden by the PersonalView callbacks. With a cropped avatar
        // the save takes two steps: upload first, then the profile update.
        if (isInputValid()) {
            getDialogHelper().showProgress();
            if (mCropAvatar != null) {
                String imgPath = mCropAvatar.getAbsolutePath();
                getPresenter().uploadAvatar(imgPath);
            } else {
                saveUserInfo();
            }
        }
    }


    /**
     * 拍照
     */
    private void takePhoto() {
        //创建File对象用于存储拍照后的图片
        mAvatarImage = FileUtil.createFile(System.currentTimeMillis() + ".jpg", FileUtil.getAppCacheDir(this));
        Uri avatarUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(this, BaseApplication.getInstance().getDefaultFileProviderAuthority(), mAvatarImage) :
                Uri.fromFile(mAvatarImage);
        ImagePickHelper.startCapture(this, avatarUri);
    }
    /**
     * 从相册中选择
     */
    private void pickPhoto() {
        ImagePickHelper.startPick(this);
    }

    private void startCrop(Uri uri, boolean isTakePhoto) {
        // The camera file URI can be cropped directly. A gallery URI is first copied into a
        // MediaStore image on a background thread, and startCropInner is called on the copy.
        if (isTakePhoto) {
            startCropInner(uri, isTakePhoto);
        } else {
            saveToTempFile(uri);
        }
    }

    private void startCropInner(Uri uri, boolean isTakePhoto) {
        // The crop output goes to the public Pictures folder under a millisecond-based name, and
        // the same path is later copied into mCropAvatar for upload.
        File publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String fileName = System.currentTimeMillis() + ".jpg";
        mPendingCrop = new File(publicDirectory, fileName);

        // On API 30 and above a MediaStore row pointing at the same path is inserted, and its URI
        // is kept in savedUri for the preview in dealCrop.
        if (Build.VERSION.SDK_INT >= 30) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, mPendingCrop.getAbsolutePath());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            savedUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        //输出裁剪的文件
        Uri cropFileUri = Uri.fromFile(mPendingCrop);
        // Both sides of the crop are 100dp converted to pixels, so the output is square.
        int size = DisplayUtils.dip2px(100);
        ImagePickHelper.startCrop(this, uri, size, size, cropFileUri, isTakePhoto);
    }

    /**
     * Holds the subscriptions from saveToTempFile so onDestroy can cancel them.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private void saveToTempFile(Uri uri) {
        getDialogHelper().showProgress();
        // The copy runs on the IO scheduler and the result is delivered on the main thread. A null
        // copy result becomes an error, which hides the progress and shows a load-failure tip
        // instead of cropping.
        Disposable tempFileDisposable = Observable.create(new ObservableOnSubscribe<Uri>() {
            @Override
            public void subscribe(ObservableEmitter<Uri> emitter) throws Exception {
                Uri result = saveToTempFileSync(uri);
                if (result == null) {
                    emitter.tryOnError(new IllegalArgumentException("null result"));
                    return;
                }
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri fileUri) throws Exception {
                        getDialogHelper().hideProgress();
                        startCropInner(fileUri, false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getDialogHelper().hideProgress();
                        showTipMsg("加载图片失败");
                    }
                });
        disposable.add(tempFileDisposable);
    }


    /**
     * Copies the picked image into a new MediaStore image entry and returns that entry's content
     * URI. Any exception during the copy is printed and leads to null.
     */
    private Uri saveToTempFileSync(Uri uri) {
        InputStream inputStream = null;
        OutputStream os = null;
         try {
             android.content.ContentResolver resolver = getContentResolver();
             //1.加载图片源
             inputStream = resolver.openInputStream(uri);
             //2.获取Android系统公共目录
             File publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
             // The file name is fixed, prefixed with the app package name; only the display name
             // and MIME type are given to MediaStore.
             String fileName =   XAppUtils.getAppPackageName() + "temp_crop_img.jpg";
             File mTempFile = new File(publicDirectory, fileName);
             ContentValues values = new ContentValues();
             values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
             //描述
             values.put(MediaStore.Images.ImageColumns.DESCRIPTION, "temp");
             //类型
             values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
             //3.通过MediaStore将插入操作并获取路径
             Uri insert = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
             //4.通过路径获取OutputStream流对象

             os = resolver.openOutputStream(insert);
             //5.通过OutputStream和InputStream进行数据操作
             int len;
             // The bytes are copied in 1 KB chunks until read returns -1 at the end of the stream.
             byte[] buffer = new byte[1024];

             while ((len = inputStream.read(buffer)) != -1) {
                 os.write(buffer, 0, len);
             }
             return insert;
         } catch (Exception e) {
             e.printStackTrace();
         } finally {
             // Both streams are closed here whether the copy succeeded or not.
             try{
                 //6.关闭流对象
                 if (inputStream != null ) {
                     inputStream.close();
                 }
                 if (os != null) {
                     os.close();
                 }
             } catch (IOException e) {
                 e.printStackTrace();
             }
         }
        return null;
    }
    /**
     * 处理拍照的结果图
     */
    private void dealCapture() {
        // Must build the same URI as takePhoto so the crop reads exactly the file the camera
        // wrote.
        Uri imgUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(this, BaseApplication.getInstance().getDefaultFileProviderAuthority(), mAvatarImage) :
                Uri.fromFile(mAvatarImage);

        startCrop(imgUri, true);
    }

    /**
     * 处理相册选择结果图
     */
    private void dealPick(Intent data) {
        // For a gallery pick, the selected image's URI comes from the result intent's data.
        startCrop(data.getData(), false);
    }

    /**
     * 处理裁剪结果图
     */
    private void dealCrop() {
        // Promotes the pending crop output to the avatar that save will upload. On API 30 and
        // above with a registered row, Glide loads it from savedUri with disk caching off;
        // otherwise ImageLoader reads the file path.
        mCropAvatar = mPendingCrop;
        if (mCropAvatar != null) {
            if (Build.VERSION.SDK_INT >= 30 && savedUri != null) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.img_head_nor)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(this)
                        .load(savedUri)
                        .apply(options)
                        .into(ivUserAvatar);
            } else {
                ImageLoader.with(getApplicationContext())
                        .url(mCropAvatar.getAbsolutePath())
                        .placeholder(R.drawable.img_head_nor)
                        .error(R.drawable.img_head_nor)
                        .circleCrop()
                        .into(ivUserAvatar);
            }
        }
    }

    /**
     * 选择头像
     */
    private void showSelectPicture() {
        // The dialog is built once on first use and reused. The camera option asks for CAMERA
        // permission and the album option for WRITE_EXTERNAL_STORAGE; a denial shows a tip instead
        // of opening the picker.
        if (mSelectPictureDialog == null) {
            View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_select_picture_layout, null);
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mSelectPictureDialog.dismiss());
            contentView.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
                mSelectPictureDialog.dismiss();
                PermissionRequestBuilder.newInstance(this)
                        .requestPermissions(Manifest.permission.CAMERA)
                        .request((isGranted, allGrantedPermissions, deniedOrNotExistPermissions) -> {
                            if (isGranted) {
                                takePhoto();
                            } else {
                                showTipMsg("没有拍照权限, 请到设置页面授权");
                            }
                        });
            });
            contentView.findViewById(R.id.tv_select_from_album).setOnClickListener(v -> {
                mSelectPictureDialog.dismiss();
                PermissionRequestBuilder.newInstance(this).requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request((isGranted, allGrantedPermissions, deniedOrNotExistPermissions) -> {
                    if (isGranted) {
                        pickPhoto();
                    } else {
                        showTipMsg("没有读取文件权限, 请到设置页面授权");
                    }
                });
            });

            // The same 16dp offset is used as the bottom window offset and as the horizontal
            // margin of the bottom sheet.
            int dialogHorizontalMargin = getResources().getDimensionPixelOffset(R.dimen.dp_16);
            mSelectPictureDialog = getCustomViewDialogBuilder()
                    .setDialogShowCloseAnim(R.style.XBase_Dialog_WindowAnimation_BottomSlide)
                    .customView(contentView, false)
                    .WindowPosition(Gravity.BOTTOM, 0, dialogHorizontalMargin)
                    .backgroundColor(0)
                    .setDialogHorizontalMargin(dialogHorizontalMargin)
                    .cancelable(true)
                    .autoDismiss(true)
                    .build();
        }
        mSelectPictureDialog.show();
    }

    /**
     * 选择性别
     */
    private void showSelectGender() {
        // Built once and reused. Each choice writes the text from getGender(int), so getGender()
        // can map it back to 1 or 0 when saving.
        if (mSelectGender == null) {
            View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_select_gender_layout, null);
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> mSelectGender.dismiss());
            contentView.findViewById(R.id.tv_male).setOnClickListener(v -> {
                showSaveBtn();
                mSelectGender.dismiss();
                itemGender.setRightText(getGender(1));
            });
            contentView.findViewById(R.id.tv_female).setOnClickListener(v -> {
                showSaveBtn();
                mSelectGender.dismiss();
                itemGender.setRightText(getGender(0));
            });

            int dialogHorizontalMargin = getResources().getDimensionPixelOffset(R.dimen.dp_16);
            mSelectGender = getCustomViewDialogBuilder()
                    .setDialogShowCloseAnim(R.style.XBase_Dialog_WindowAnimation_BottomSlide)
                    .customView(contentView, false)
                    .WindowPosition(Gravity.BOTTOM, 0, dialogHorizontalMargin)
                    .backgroundColor(0)
                    .setDialogHorizontalMargin(dialogHorizontalMargin)
                    .cancelable(true)
                    .autoDismiss(true)
                    .build();
        }
        mSelectGender.show();
    }


    private void showSelectDate() {
        // The picker defaults to today. If the row holds a "year-month-day" string with three
        // parts, that date is preselected instead, and the month is made 0-based, so a stored 7
        // becomes 6.
        int year = Calendar.getInstance().get(Calendar.YEAR);//当前年
        int month = Calendar.getInstance().get(Calendar.MONTH);   // 获取当前月份
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH); // 获取当前月份的日期号码
        if (!TextUtils.isEmpty(getBirthday())) {
            String[] split = getBirthday().split("-");
            if (split.length == 3) {
                year = Integer.parseInt(split[0]);
                month = Integer.parseInt(split[1])-1;
                day = Integer.parseInt(split[2]);
            }
        }
         DatePickerDialog datePickerDialog = new DatePickerDialog(this, CommonUtil.getString(R.string.date_select), year, month, day);
        datePickerDialog.setOnDatePickResultListener(new DatePickerDialog.OnDatePickResultListener() {
            @Override
            public void onComplete(String dateStr, String monthStr, String dayberStr, int pickedYear, int pickedMonth, int pickedDayOfMonth) {
                // Joins the picker's strings with dashes, the same format that showSelectDate
                // splits when the picker is opened again.
                String date = dateStr + "-" + monthStr + "-" + dayberStr;
                showSaveBtn();
                // setBirthday subtracts 1 from pickedMonth, so this callback is expected to pass a
                // 1-based month.
                setBirthday(date, pickedYear, pickedMonth, pickedDayOfMonth);
            }

            @Override
            public void onCancel() {
            }
        });
        datePickerDialog.show();
    }
    /**
     * 昵称过滤特殊字符
     */
    public static String housesNameStrFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";   // 清除掉所有特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }


    /**
     * 编辑弹出框
     *
     * @param rawText 标题
     * @param desc    初始内容
     * @param hint    提示
     */
    protected void showOperateEditDialog(String rawText, String desc, String hint) {
        if (mOperateEditDialog == null) {
            View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_mine_common_operate_edit, null);
            contentView.findViewById(R.id.cancel).setOnClickListener(v -> mOperateEditDialog.dismiss());
            ((TextView) contentView.findViewById(R.id.tv_title)).setText(rawText);
            ((TextView)contentView.findViewById(R.id.tv_tips)).setText(hint);
            etContent = contentView.findViewById(R.id.et_content);
            ImageView ivClear = contentView.findViewById(R.id.iv_clear_content);
            ivClear.setOnClickListener((v) -> etContent.setText(""));
            TextView confirm = contentView.findViewById(R.id.confirm);
            confirm.setOnClickListener(v -> {
                showSaveBtn();
                handleOperateEditDialog(etContent.getText().toString());
            });
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes the filtered text back when characters were removed. That setText
                    // fires this watcher again, but the second pass has nothing left to strip, so
                    // the loop stops; the cursor is then moved to the end.
                    String str = s.toString();
                    String result = housesNameStrFilter(str);
                    if (!str.equals(result)) {
                        etContent.setText(result);
                        etContent.setSelection(result.length());
                    }
                    // The confirm button's enabled state and colour and the clear icon all follow
                    // whether the filtered text is empty.
                    confirm.setEnabled(!TextUtils.isEmpty(result));
                    confirm.setTextColor(TextUtils.isEmpty(result) ? Color.parseColor("#FF9091A0") : Color.parseColor("#FF566EFF"));
                    ivClear.setVisibility(TextUtils.isEmpty(result) ? View.GONE : View.VISIBLE);

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Set after the watcher is attached, so the initial nickname is filtered and the
            // confirm button's state is set from it.
            etContent.setText(desc);
            mOperateEditDialog = getCustomViewDialogBuilder()
                    .customView(contentView, false)
                    .cancelable(true)
                    .bottomStyle()
                    .build();
        }
        // The 300 ms delay lets the dialog attach its window before focus is requested and the
        // soft keyboard is shown.
        etContent.postDelayed(() -> {
            etContent.requestFocus();
            InputMethodManager manager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(etContent, InputMethodManager.SHOW_IMPLICIT);
        }, 300);
        mOperateEditDialog.show();
    }

    protected void hideOperateEditDialog() {
        if (mOperateEditDialog != null) {
            mOperateEditDialog.dismiss();
        }
    }

    /**
     * Only updates the nickname row; nothing is sent until save runs.
     */
    protected void handleOperateEditDialog(String input) {
        hideOperateEditDialog();
        itemNickname.setRightText(input);
    }

    private class PersonalView extends BaseContract.BaseViewImpl implements PersonalContract.PersonalView {
        public PersonalView(BaseContract.BaseView view) {
            super(view);
        }

        /**
         * On success the uploaded URL goes into mUserInfo and the flow continues into saveUserInfo
         * with the progress still shown. On failure the progress is hidden and the error is shown.
         */
        @Override
        public void uploadAvatarResult(Result<String> result) {
            if (result.isSuccess()) {
                if (mUserInfo != null) {
                    mUserInfo.setAvatarUrl(result.result);
                    saveUserInfo();
                }

            } else {
                getDialogHelper().hideProgress();
                result.showErrorMsg(this);
            }
        }

        @Override
        public void updateUserInfo(Result<UserInfo> result) {
            // The page finishes only when showErrorMsg returns false. In that case a
            // UserInfoChangedEvent is posted through the app's event bus service and the page
            // closes.
            getDialogHelper().hideProgress();
            if (!result.showErrorMsg(this)) {
                getAppContext().getEventBusService().post(new UserInfoChangedEvent());
                finishPage();
            }
        }
        @Override
        public void getUserInfoResult(Result<UserInfo> resultInfo) {
            // A UserInfo passed in the intent is kept rather than replaced. The UI is refreshed
            // either way, and the fetched info is broadcast on the default EventBus.
            if (resultInfo.isSuccess()) {
                if (mUserInfo == null) {
                    mUserInfo = resultInfo.result;
                }
                refreshUI();
                EventBus.getDefault().post(new UpdateUserInfoEvent(resultInfo.result));
            } else {
                resultInfo.showErrorMsg(this);
            }
        }
    }
}
