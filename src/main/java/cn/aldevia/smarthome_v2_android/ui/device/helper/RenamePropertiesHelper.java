/*
 * Manages renaming of a device's named properties. It loads the device's extended properties from
 * a cache or the server and turns them into a property-to-name map, each name cut to maxLength
 * characters, which it passes to the listener. Edit mode is toggled by the caller and cancelled by
 * touching the detector view. In edit mode, checkEditStatus2ModifyPropertyRename opens a reused
 * dialog whose confirm button sends the new name to the server through DevicePresenter. Server
 * results arrive in SwitchViewImpl, which saves them to the device cache and republishes the map.
 * In home-mode install, editing is reported as disabled, no presenter is created, and names come
 * from the installer device-point cache.
 */
package cn.aldevia.smarthome_v2_android.ui.device.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cn.aldevia.base.contract.BaseViewDelegate;
import cn.aldevia.base.contract.Result;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.estate.api.component.ApiUtil;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.presenter.DevicePresenter;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备重命名帮助类
 **/
public class RenamePropertiesHelper implements View.OnTouchListener {

    private RenamePropertiesListener listener;
    private String productId;
    private String deviceId;
    private DevicePresenter devicePresenter;
    private EditText etRename;
    private AlertDialog mSetRemarkDialog;
    private EditButtonRemarkListener editRemarkListener;
    /**
     * 含有别名最大字符长度 默认为6
     */
    private int maxLength = 6;
    /**
     * Flipped by toggleEditSituation and cleared by onTouch.
     */
    private boolean isEdit = false;
    /**
     * 支持编辑的属性
     */
    private String[] propertyNames;
    /**
     * Rebuilt in place, and the same map instance is passed on every listener call.
     */
    private Map<String,String> properties2NameMap;

    private boolean isEnableEdit = false;

    // 更新名称
    private Map<String, Object> extendPropertiesStore;

    /**
     * Reports cached names straight away, so listener must be non-null. Outside home-mode install,
     * it fetches extended properties from the server only when the cache has none.
     */
    public RenamePropertiesHelper(View detectorView, String deviceId, String productId, RenamePropertiesListener listener, String... properties) {
        detectorView.setOnTouchListener(this);
        this.deviceId = deviceId;
        this.productId = productId;
        propertyNames = properties;
        this.listener = listener;
        properties2NameMap = new HashMap<>();
        isEnableEdit = !SmartHomeCommonUtil.isHomeModeInstall();
        notifyUpdatePropertiesNames();
        if (!SmartHomeCommonUtil.isHomeModeInstall()){
            devicePresenter = new DevicePresenter(new SwitchViewImpl());
            if (DeviceCacheManager.getInstance().getDeviceCacheHelper().getDeviceExtendProperties(deviceId) == null) {
                devicePresenter.getDeviceExternalProperties(productId, deviceId);
            }
        }
    }

    /**
     * Non-positive values are ignored. The dialog's length filter is set only when the dialog is
     * first built.
     */
    public RenamePropertiesHelper setRenameMaxLength(int maxLength){
        if (maxLength > 0) this.maxLength = maxLength;
        return this;
    }

    /**
     * Picks the cache by install mode. Home mode first maps deviceId to a device point id.
     */
    public RenamePropertiesHelper notifyUpdatePropertiesNames(){
        Map<String, Object> deviceExtendProperties = null;
        if (SmartHomeCommonUtil.isHomeModeInstall()){
            String devicePointId = SmartHomeCommonUtil.getDevicePointIdByInstallDeviceId(deviceId);
            deviceExtendProperties = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().getDeviceExtendProperties(devicePointId);
        }else{
            deviceExtendProperties = DeviceCacheManager.getInstance().getDeviceCacheHelper().getDeviceExtendProperties(deviceId);
        }
        convertExternalProperties2NameMap(deviceExtendProperties);
        listener.onUpdatePropertiesNames(properties2NameMap);
        listener.onEditActionEnable(isEnableEdit);
        return this;
    }

    /**
     * Returns true when the tap opened the rename dialog. Returns false outside edit mode, leaving
     * the tap for the caller to handle.
     */
    public boolean checkEditStatus2ModifyPropertyRename(Activity activity, String propertyName){
        if (isEditSituation()){
            showModifyNameDialog(activity, propertyName);
            return true;
        }
        return false;
    }

    @SuppressLint("InflateParams")
    public void showModifyNameDialog(Activity activity, String propertyName){
        // Built once on the first call and reused for every property after that.
        if (mSetRemarkDialog == null){
            View view = activity.getLayoutInflater().inflate(R.layout.item_set_nickname_dialog, null);
            etRename = view.findViewById(R.id.et_name);
            etRename.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
            etRename.setHint(R.string.input_switch_name);
            editRemarkListener = new EditButtonRemarkListener(etRename);
            mSetRemarkDialog = new AlertDialog.Builder(activity, R.style.SmartHomeThemeDialog)
                    .setCancelable(false)
                    .setTitle(R.string.add_name)
                    .setView(view)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, editRemarkListener).create();
        }
        // Pre-fills the field with the first remark name for this property, cut to maxLength. A
        // null result leaves it empty.
        String[] deviceRemarkNames = DeviceUtil.getDeviceRemarkNames(DeviceCacheManager.getInstance().getDeviceCacheHelper().getDeviceExtendProperties(deviceId), propertyName);
        String maxLengthName = getMaxLengthName(deviceRemarkNames != null ? deviceRemarkNames[0] : "");
        etRename.setText(maxLengthName);
        // One dialog serves every property, so the shared click listener is retargeted on each
        // show.
        editRemarkListener.setEditProperty(propertyName);
        mSetRemarkDialog.show();
    }

    public boolean isEnableEdit() {
        return isEnableEdit;
    }

    public boolean isEditSituation(){
        return isEdit;
    }

    public void toggleEditSituation(){
        isEdit = !isEdit;
        setEditSituation();
    }

    /**
     * With maxLength 6, "LivingRoom" becomes "Living". Null becomes an empty string.
     */
    private String getMaxLengthName(String remarkName){
        if (remarkName != null){
            int length = remarkName.length();
            return length > maxLength ? remarkName.substring(0, maxLength) : remarkName;
        }
        return "";
    }

    /**
     * Leaving edit mode also closes an open rename dialog before the listener is told.
     */
    private void setEditSituation() {
        if (!isEdit && mSetRemarkDialog != null && mSetRemarkDialog.isShowing()){
            mSetRemarkDialog.dismiss();
        }
        if (listener != null){
            listener.onEditStatusChanged(isEdit);
        }
    }

    public interface RenamePropertiesListener{
        void onUpdatePropertiesNames(Map<String, String> remarkNameMap);
        void onEditStatusChanged(boolean isEdit);
        void onEditActionEnable(boolean isEnableEdit);
        void onShowMsg(String msg);
    }

    /**
     * Assumes DeviceUtil returns one name per entry of propertyNames, in the same order. A null
     * result leaves the map empty.
     */
    private void convertExternalProperties2NameMap(Map<String, Object> deviceExtendProperties){
        properties2NameMap.clear();
        String[] remarkDeviceNames = DeviceUtil.getDeviceRemarkNames(deviceExtendProperties, propertyNames);
        if (remarkDeviceNames == null) return;
        for (int i = 0; i < propertyNames.length; i++) {
            properties2NameMap.put(propertyNames[i], getMaxLengthName(remarkDeviceNames[i]));
        }
    }

    /**
     * 切换开关名称监听回调实现类
     */
    private class SwitchViewImpl extends DeviceContract.ViewImpl {

        public SwitchViewImpl() {
            super(new BaseViewDelegate());
        }

        @Override
        public void getDeviceExternalProperties(Result<Map<String, Object>> result) {
            // On success the server map replaces the cached extended properties, and the listener
            // gets the rebuilt name map. Failures other than code 4041009 show result.msg.
            if (result.isSuccess()) {
                // 保存在本地
                DeviceCacheManager.getInstance().getDeviceCacheHelper().saveDeviceExtendProperties(deviceId, result.result);
                if (listener != null) {
                    convertExternalProperties2NameMap(result.result);
                    listener.onUpdatePropertiesNames(properties2NameMap);
                }
            } else if (result.code != 4041009) { // 返回4041009时不提示
                if (listener != null) {
                    listener.onShowMsg(result.msg);
                }
            }
        }

        @Override
        public void setDeviceExternalPropertiesResult() {
            // 保存在本地
            DeviceCacheManager.getInstance().getDeviceCacheHelper().saveDeviceExtendProperties(deviceId, extendPropertiesStore);
            if (listener != null){
                listener.onShowMsg("设置名称成功");
                convertExternalProperties2NameMap(extendPropertiesStore);
                listener.onUpdatePropertiesNames(properties2NameMap);
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            if (listener != null) listener.onShowMsg(msg);
        }
    }

    private class EditButtonRemarkListener implements DialogInterface.OnClickListener {

        EditText editText;
        String editProperty;

        public EditButtonRemarkListener(EditText editText) {
            this.editText = editText;
        }

        public void setEditProperty(String editProperty) {
            this.editProperty = editProperty;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // etRename and editText are the same field, since both are assigned only when the
            // dialog is first built.
            String remarkName = etRename.getText().toString().trim();
            Map<String, Object> properties =
                    DeviceUtil.generateUpdateDevicePropertyRemarkProperties(deviceId,
                            editProperty, remarkName);
            extendPropertiesStore = properties;
            // 更新远程
            devicePresenter.setDeviceExternalProperties(productId, deviceId, ApiUtil.toJsonRequest(properties));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the touch, so a tap on blank area only leaves edit mode and does
        // nothing else.
        if (isEdit) { // 点击空白区域，取消编辑态
            isEdit = false;
            setEditSituation();
            return true;
        }
        // Outside edit mode the touch is passed on to normal handling.
        return false;
    }
}
