/*
 * Lists a device's properties as name/value rows and lets the user copy some of the values. enter
 * passes the feed id. initView sets up the list and starts two requests together, one loading the
 * device and one loading its properties. When the properties arrive they replace the adapter data.
 * An online-status row is appended only if the device request has already stored mCurrentDevice.
 */
package com.aldevia.smartcloud.ui.device;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.lib.android.component.widget.recyclerview.NoAlphaDefaultItemAnimator;
import cn.aldevia.lib.android.component.widget.recyclerview.decoration.RecycleViewDivider;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.foundation.utils.XClipboardUtils;
import cn.aldevia.lib.android.rx.XSchedulers;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.Device;
import com.aldevia.smartcloud.ui.adapter.SmartCloudDeviceAboutAdapter;
import com.aldevia.smartcloud.ui.adapter.bean.DeviceAbout;
import com.aldevia.smartcloud.ui.base.SmartCloudBaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 设备关于
 */

public class SmartCloudDeviceAboutActivity extends SmartCloudBaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    public static final String KEY_FEED_ID = "feedId";
    RecyclerView rvAboutList;
    /**
     * Name fragments that make a property copyable; isAllowCopyValue matches them as substrings.
     */
    private final List<String> mAllowCopyValueList = Arrays.asList("号", "MAC", "Wi-Fi", "序列号", "设备编号");
    private Device mCurrentDevice;
    private SmartCloudDeviceAboutAdapter mAdapter;
    private String mFeedId;

    public static void enter(BaseActivity context, String feedId) {
        Intent intent = new Intent(context, SmartCloudDeviceAboutActivity.class);
        intent.putExtra(KEY_FEED_ID, feedId);
        context.startActivityRILO(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_smart_cloud_device_about;
    }

    @Override
    protected void initView() {
        mFeedId = getIntent().getStringExtra(KEY_FEED_ID);
        // view
        rvAboutList = findViewById(R.id.rv_about_list);
        mAdapter = new SmartCloudDeviceAboutAdapter();
        rvAboutList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvAboutList.setItemAnimator(new NoAlphaDefaultItemAnimator());
        rvAboutList.addItemDecoration(new RecycleViewDivider.Builder(getApplicationContext())
                .setOffsetX(getResources().getDimensionPixelSize(R.dimen.dp_20))
                .build());
        rvAboutList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        getCurrentDevice();
        // The two requests run with no ordering between them, so the status row depends on
        // getCurrentDevice finishing first.
        requestDeviceAbout();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DeviceAbout about = mAdapter.getItem(position);
        // A copyable row shows its value as a toast and puts it on the clipboard; a click on any
        // other row does nothing.
        if (about != null && about.isAllowCopy()) {
            // 允许复制
            XToast.toast(getApplicationContext(), about.getItemValue());
            XClipboardUtils.copyText(about.getItemValue());
        }
    }

    /**
     * Returns true when the property name contains any listed fragment, so a name such as "MAC地址"
     * matches "MAC". A name containing none of them is not copyable.
     */
    private boolean isAllowCopyValue(String about) {
        for (String item : mAllowCopyValueList) {
            if (about.contains(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the device for the status row. A failed or late request leaves mCurrentDevice null
     * when properties arrive, so no status row is shown.
     */
    public void getCurrentDevice() {
        getDeviceContext().getDeviceByFeedId(mFeedId)
                .with(this)
                .observeOn(XSchedulers.main())
                .success(deviceRxResult -> mCurrentDevice = deviceRxResult.getResult())
                .subscribe();
    }

    private void requestDeviceAbout() {
        getDeviceContext().getDeviceProperties(mFeedId)
                .with(this)
                .observeOn(XSchedulers.main())
                .reqSuccess(() -> getDialogHelper().showProgress())
                .success(result -> {
                    // Each property becomes a row, marked copyable when its name passes
                    // isAllowCopyValue.
                    List<DeviceAbout> aboutList = Stream.of(result.getResult())
                            .map(deviceProperties -> new DeviceAbout(deviceProperties.getName(), deviceProperties.getValue(), isAllowCopyValue(deviceProperties.getName())))
                            .toList();
                    mAdapter.setNewData(aboutList);
                    if (mCurrentDevice != null) {
                        // 在线状态
                        String name = getString(R.string.text_smart_cloud__device_about_device_status);
                        String value;
                        // Cloud online and local online each get their own label; every other
                        // status is shown as offline.
                        switch (mCurrentDevice.getStatus()) {
                            case cloudOnline:
                                value = getString(R.string.text_smart_cloud__device_about_device_status_cloud_online);
                                break;
                            case localOnline:
                                value = getString(R.string.text_smart_cloud__device_about_device_status_local_online);
                                break;
                            default:
                                value = getString(R.string.text_smart_cloud__device_about_device_status_offline);
                                break;
                        }
                        // addData appends after the property rows, so the status row, when
                        // present, comes last.
                        mAdapter.addData(new DeviceAbout(name, value));
                    }
                })
                .onFinal(() -> getDialogHelper().hideProgress())
                .subscribe();
    }
}
