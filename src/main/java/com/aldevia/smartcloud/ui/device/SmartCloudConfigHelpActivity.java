/*
 * Help screen whose toolbar title is chosen by a help-type extra. enter puts the type into the
 * intent, initView reads it back, and initTitle sets the matching title.
 */
package com.aldevia.smartcloud.ui.device;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntDef;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SmartCloudConfigHelpActivity extends SmartCloudBaseActivity {
    /**
     * wifi连接帮助
     */
    public static final int HELP_WIFI_CONNECT = 0x1001;
    /**
     * 添加子设备错误帮助
     */
    public static final int HELP_ADD_DEVICE_ERROR = 0x1002;
    private static final String KEY_HELP_TYPE = "helpType";
    CustomerToolBar mToolbar;
    private int mHelpType;

    public static void enter(BaseActivity context, @HelpType int helpType) {
        Intent intent = new Intent(context, SmartCloudConfigHelpActivity.class);
        intent.putExtra(KEY_HELP_TYPE, helpType);
        context.startActivityRILO(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_wifi_help;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // A missing key falls back to HELP_WIFI_CONNECT. With no extras at all, mHelpType stays 0,
        // which matches neither constant, so initTitle sets no title.
        if (bundle != null) {
            mHelpType = bundle.getInt(KEY_HELP_TYPE, HELP_WIFI_CONNECT);
        }
        mToolbar = findViewById(R.id.toolbar_smart_home);
        initTitle();
    }

    private void initTitle() {
        switch (mHelpType) {
            case HELP_ADD_DEVICE_ERROR:
                // 添加子设备错误
                mToolbar.setCenterText(R.string.smart_cloud_add_device_error_help_title);
                break;
            case HELP_WIFI_CONNECT:
                // wifi连接帮助
                mToolbar.setCenterText(R.string.smart_cloud_wifi_help_title);
                break;
            default:
                break;
        }
    }

    /**
     * Retained only in source, so it lets tools check that enter receives one of the two constants
     * and has no effect at run time.
     */
    @IntDef(value = {
            HELP_WIFI_CONNECT,
            HELP_ADD_DEVICE_ERROR
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface HelpType {
    }
}
