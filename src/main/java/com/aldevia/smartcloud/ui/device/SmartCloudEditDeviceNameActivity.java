/*
 * Lets the user edit a device's name and save it under the feed id given in the intent. A text
 * watcher strips disallowed characters as they are typed and toggles the clear icon. The toolbar's
 * right item checks that the name is non-empty and at most 18 characters long; saveDeviceName then
 * sends it and closes the screen on success.
 */
package com.aldevia.smartcloud.ui.device;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class SmartCloudEditDeviceNameActivity extends SmartCloudBaseActivity implements View.OnClickListener {

    private static final String KEY_DEVICE_NAME = "deviceName";
    private static final String KEY_FEED_ID = "feedId";

    EditText etDeviceName;
    private String mFeedId;

    public static void enter(BaseActivity baseActivity, String name, String feedId) {
        Intent intent = new Intent(baseActivity, SmartCloudEditDeviceNameActivity.class);
        intent.putExtra(KEY_DEVICE_NAME, name);
        intent.putExtra(KEY_FEED_ID, feedId);
        baseActivity.startActivityRILO(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_edit_device_name;
    }

    @Override
    protected void initView() {
        mFeedId = getIntent().getStringExtra(KEY_FEED_ID);
        // Saving needs a feed id, so without one the screen closes at once.
        if (TextUtils.isEmpty(mFeedId)) {
            finishActivityLIRO();
            return;
        }
        findViewById(R.id.toolbar_right_item).setOnClickListener(this);

        String deviceName = getIntent().getStringExtra(KEY_DEVICE_NAME);
        etDeviceName = findViewById(R.id.et_content);
        final ImageView ivClear = findViewById(R.id.iv_clear_content);
        ivClear.setOnClickListener(v -> {
            etDeviceName.setText("");
        });

        // The watcher is attached before the initial setText below, so the passed-in name is
        // filtered and the clear icon updated just as for typed text.
        etDeviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                str = deviceNameStrFilter(str);
                // Replacing the text fires this callback again, but with already filtered text
                // that compares equal, so it runs at most once more; the cursor is moved to the
                // end because setText resets it. Example: typing "Lamp 2!" leaves "Lamp2".
                if(!s.toString().equals(str)){
                    etDeviceName.setText(str);
                    etDeviceName.setSelection(str.length());
                }

                // Uses the filtered string, so the icon hides when no allowed character is left.
                ivClear.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDeviceName.setText(deviceName);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_right_item) {
            if (TextUtils.isEmpty(etDeviceName.getText())) {
                XToast.toast(getApplicationContext(), R.string.dialog_smart_cloud_edit_device_name_name_null);
            } else if(etDeviceName.getText().length()>18){
                XToast.toast(getApplicationContext(), R.string.dialog_smart_cloud_edit_device_name_name_length_error);
            } else {
                saveDeviceName(etDeviceName.getText().toString());
            }
        }

    }

    /**
     * Every character outside the class is removed, so spaces and punctuation disappear anywhere
     * in the string, not only at its ends; the pattern is compiled again on each call.
     */
    private String deviceNameStrFilter(String str) throws PatternSyntaxException {
        // 只允许字母、汉字、数字，输入的名称前后不能带空格
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    private void saveDeviceName(String deviceName) {
        // Progress is shown once the request goes out and hidden in onFinal on either outcome;
        // failure keeps the screen open with an error toast.
        getDeviceContext().editDeviceName(deviceName, mFeedId)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> {
                    XToast.toast(getApplicationContext(), R.string.text_smart_cloud_edit_device_name_save_success);
                    finishActivityLIRO();
                })
                .fail(e -> toastError(e))
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }
}
