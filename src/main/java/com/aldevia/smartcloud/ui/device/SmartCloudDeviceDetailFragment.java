/*
 * Shows one cloud-connected device's H5 control page inside a WebView and connects that page to
 * the native screen around it. The fragment is built from a feed id and asks DeviceControlManager
 * for the device info. When the result carries H5 data, the manager gets the WebView and a
 * listener, and that listener's callbacks then drive the toolbar title, the offline banner, the
 * action bar and QR scanning. Toolbar taps and back presses follow an action bar description the
 * page may send, falling back to web history and the settings screen. Upgrade info and stream
 * aliases are fetched asynchronously for the settings screen and kept current through event-bus
 * subscriptions, registered in onCreate and removed in onDestroy.
 */
package com.aldevia.smartcloud.ui.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.XToast;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.rx.XSchedulers;
import cn.aldevia.tools.helper.qrscan.QrCodeParserHandler;
import cn.aldevia.tools.helper.qrscan.ScanActivity;

import com.jd.smartcloudmobilesdk.devicecontrol.DeviceControlManager;
import com.jd.smartcloudmobilesdk.devicecontrol.WVJBResponseCallback;
import com.jd.smartcloudmobilesdk.devicecontrol.model.Result;
import com.jd.smartcloudmobilesdk.init.AppManager;
import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.core.common.bean.DeviceStreamAlias;
import com.aldevia.smartcloud.core.common.bean.DeviceUpgradeInfo;
import com.aldevia.smartcloud.core.common.event.device.DeviceOtaSuccessEvent;
import com.aldevia.smartcloud.core.common.event.device.DeviceRenameEvent;
import com.aldevia.smartcloud.core.common.event.device.H5ScanQrCodeResultEvent;
import com.aldevia.smartcloud.core.common.event.device.SetDeviceStreamAliasSuccessEvent;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudQrCodeParserH5Handler;
import com.aldevia.smartcloud.ui.device.base.SmartCloudDeviceBaseFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartCloudDeviceDetailFragment extends SmartCloudDeviceBaseFragment {

    private static final String TAG = "DeviceControlHandler";
    /**
     * Argument key under which getInstance stores the feed id and onCreate reads it back.
     */
    private static final String KEY_FEED_ID = "feedId";
    /**
     * Entries of the page's action bar "what" list. button1 drives the toolbar's left item and
     * button4 its right item.
     */
    private static final String BUTTON_1 = "button1";
    private static final String BUTTON_2 = "button2";
    private static final String BUTTON_3 = "button3";
    private static final String BUTTON_4 = "button4";
    /**
     * Value List.indexOf returns when an entry is absent from the action bar's "what" list.
     */
    private static final int NO_INDEX = -1;

    /**
     * Becomes an empty string when the argument is absent, and then checkDeviceOTA and
     * getDeviceStreamAlias return without sending any request.
     */
    private String mFeedId;
    /**
     * Title sent by the page through config "titletext". Once set, it takes precedence over the
     * device name in refreshPageTitle.
     */
    private String mTitleText;
    /**
     * Null until onDetailLoad delivers data, so opening settings and adding a sub-device do
     * nothing before then.
     */
    private Result mDeviceResult;
    private DeviceControlManager mDeviceControlManager;
    WebView mWebView;
    /**
     * Saved by getScanQR and answered in onH5ScanQrCodeResult. It is not cleared after use, so
     * later scan results also go to the same callback.
     */
    WVJBResponseCallback mWVJBResponseCallback;
    /**
     * Filled by asynchronous requests and passed to the settings screen, where it may still be
     * null if settings is opened before the request returns.
     */
    private DeviceUpgradeInfo mDeviceUpgradeInfo;
    private DeviceStreamAlias mDeviceStreamAlias;

    /**
     * Action bar parsed from the page. Null means the defaults apply: back uses web history, then
     * the activity, and the right item opens settings.
     */
    private ActionBarBean mActionBar;

    public static SmartCloudDeviceDetailFragment getInstance(String feedId){
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FEED_ID, feedId);
        SmartCloudDeviceDetailFragment fragment = new SmartCloudDeviceDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Enforces that the fragment is hosted only by SmartCloudDeviceDetailActivity. Any other host
     * makes every call that needs the activity throw IllegalStateException.
     */
    @Override
    protected SmartCloudDeviceDetailActivity getBaseActivity() {
        if (!(getXActivity() instanceof SmartCloudDeviceDetailActivity)) {
            throw new IllegalStateException(getClass() + " need attach from " + SmartCloudDeviceDetailActivity.class.getName() + "!");
        }
        return (SmartCloudDeviceDetailActivity) getXActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the QR parser handler lives exactly as
        // long as this fragment.
        QrCodeParserHandler.registerHandler(SmartCloudQrCodeParserH5Handler.class);
        getEventBusService().register(this);
        // getArguments() is dereferenced without a check, so the fragment must be created through
        // getInstance.
        mFeedId = getArguments().getString(KEY_FEED_ID, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smart_cloud_device_detail;
    }

    @Override
    protected void init() {
        // The WebView must be found before initDeviceControlManager, because processResult later
        // hands mWebView to initH5Data.
        mWebView = findViewById(R.id.web_view);
        initDeviceControlManager();
        getDeviceStreamAlias();
        checkDeviceOTA();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDeviceControlManager != null) {
            mDeviceControlManager.resume();
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // The toolbar and the offline banner belong to the activity, so becoming visible reapplies
        // this page's title and hides the banner.
        super.onVisibilityChanged(visible);
        if (visible) {
            refreshPageTitle();
            getBaseActivity().hideDeviceNotOnline();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDeviceControlManager != null) {
            mDeviceControlManager.pause();
        }
    }

    /**
     * Always consumes the event. It cannot loop: it calls processLeftActionBar only when
     * mActionBar is set, and that method calls back here only when mActionBar is null.
     */
    @Override
    public boolean onBackPressed() {
        if (mActionBar == null) {
            goBack();
        } else {
            processLeftActionBar();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        getEventBusService().unregister(this);
        QrCodeParserHandler.unregisterHandler(SmartCloudQrCodeParserH5Handler.class);
        // Child views are removed before destroy, and the field is cleared so the WebView is not
        // destroyed twice.
        if (mWebView != null){
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Routes toolbar item ids. The left item uses the button1 rules and the right item uses the
     * button4 rules; any other id is ignored.
     */
    public void onCustomerToolBarAction(int id) {
        if (id == R.id.toolbar_left_item) {
            processLeftActionBar();
        } else if (id == R.id.toolbar_right_item) {
            processRightActionBar();
        }
    }

    /**
     * Steps back in the page's own history first, and leaves through the activity only when no web
     * history remains.
     */
    private void goBack(){
        if (mWebView.canGoBack()){
            mWebView.goBack();
        } else {
            getBaseActivity().handlerBackPressed();
        }
    }

    /**
     * Calls a global page function with no arguments: a callBackName of "refresh" becomes
     * "javascript:refresh();". An empty name falls back to native back navigation.
     */
    private void loadJsPage(String callBackName) {
        XLog.e(TAG, "----- loadJsPage(" + callBackName + ") -----");
        if (!TextUtils.isEmpty(callBackName)){
            mWebView.loadUrl("javascript:" + callBackName + "();");
        } else {
            goBack();
        }
    }

    /**
     * A title from the page wins over the device name. If neither is available, the toolbar title
     * is left unchanged.
     */
    private void refreshPageTitle() {
        if (!TextUtils.isEmpty(mTitleText)) {
            getBaseActivity().setToolbarTitle(mTitleText);
        } else if(!XObjectUtils.isEmpty(mDeviceResult)
                && !XObjectUtils.isEmpty(mDeviceResult.getDevice())) {
            getBaseActivity().setToolbarTitle(mDeviceResult.getDevice().getDevice_name());
        }
    }

    /**
     * The progress dialog is shown in onStart and hidden in onFinish. onFailure only logs, while a
     * null detail result shows a dialog that leaves the page.
     */
    private void initDeviceControlManager() {
        //构造DeviceControlManager对象
        mDeviceControlManager = new DeviceControlManager(getBaseActivity(), AppManager.getInstance().getUserName());
        //获取设备信息和H5数据
        mDeviceControlManager.getDeviceInfo(mFeedId, new DeviceControlManager.OnDeviceDataLoadListener() {
            @Override
            public void onStart() {
                getDialogHelper().showProgress();
            }

            @Override
            public void onDetailLoad(Result result) {
                if (result == null){
                    getDialogHelper().getDialogBuilder()
                            .title(R.string.tip)
                            .content(R.string.dialog_smart_cloud_device_detail_get_device_info_error)
                            .positiveText(R.string.confirm)
                            .onPositive((dialog, which) -> {
                                dialog.dismiss();
                                onBackPressed();
                            })
                            .build()
                            .show();
                } else {
                    processResult(result);
                }
            }

            @Override
            public void onFailure(String error) {
                XLog.e(TAG, "----- onFailure(" + error + ") -----");
            }

            @Override
            public void onFinish() {
                getDialogHelper().hideProgress();
            }
        });
    }

    /**
     * The result is stored before refreshPageTitle so the device name can be shown. Without H5
     * data the device cannot be controlled here, so the user is told and sent back.
     */
    private void processResult(Result result) {
        XLog.e(TAG, "----- processResult() -----");
        XLog.e(TAG, "result = " + XJSONUtils.objToJsonStr(result));
        mDeviceResult = result;
        refreshPageTitle();
        if (result.getH5() != null){
            mDeviceControlManager.initH5Data(mWebView, new DeviceControlHandler());
        } else {
            getDialogHelper().getDialogBuilder()
                    .title(R.string.tip)
                    .content(R.string.dialog_smart_cloud_device_detail_device_not_support)
                    .positiveText(R.string.confirm)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        onBackPressed();
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Acts only while the fragment is visible. showOnline is checked first, so a payload carrying
     * both keys ignores titletext. For example, {"showOnline":true} shows the offline banner,
     * {"titletext":"Lamp"} sets the title, and an empty title is ignored. Invalid JSON throws and
     * is caught in config.
     */
    private void configData(String result) throws JSONException {
        XLog.e(TAG, "----- config(" + isFragmentVisible() + ") -----");
        if (isFragmentVisible()){
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("showOnline")) {
                if (!jsonObject.optBoolean("showOnline")) {
                    getBaseActivity().hideDeviceNotOnline();
                } else {
                    getBaseActivity().showDeviceNotOnline();
                }
            } else if (jsonObject.has("titletext")) {
                String title = jsonObject.getString("titletext");
                if (!TextUtils.isEmpty(title)){
                    mTitleText = title;
                    refreshPageTitle();
                }
            }
        }
    }

    /**
     * Does nothing until device info has loaded. Upgrade info and aliases are passed as they
     * stand, possibly null.
     */
    private void gotoSettingActivity() {
        if(mDeviceResult != null){
            SmartCloudDeviceSettingsActivity.enter(getBaseActivity(), mDeviceResult, mDeviceUpgradeInfo, mDeviceStreamAlias);
        }
    }

    /**
     * The image is visible only when there is no text, but the image resource is set either way.
     */
    private void setToolbarRightItem(String text, int resId){
        CustomerToolBar toolbar = getBaseActivity().getCustomerToolBar();
        toolbar.setRightItemText(text);
        toolbar.setRightItemImageVisibility(TextUtils.isEmpty(text));
        toolbar.setRightItemImage(resId);
    }

    /**
     * Restores the defaults: no page action bar and a settings icon on the right.
     */
    private void resetActionBar(){
        XLog.e(TAG, "----- resetActionBar() -----");
        mActionBar = null;
        setToolbarRightItem("", R.drawable.ic_smart_cloud_setting);
    }

    /**
     * Only "drawable_add" maps to the add icon. Every other value, including plain text, maps to
     * the settings icon.
     */
    private int getDisplayDrawable(String display){
        switch (display) {
            case "drawable_add": {
                return R.drawable.ic_smart_cloud_add;
            }
            default: {
                return R.drawable.ic_smart_cloud_setting;
            }
        }
    }

    /**
     * "what", "display" and "callBackName" are parallel lists matched by index. With what
     * ["button1","button4"] and display ["back","drawable_add"], index 1 yields "drawable_add",
     * giving an add icon with no text. A display of "Save" would instead show the text "Save" with
     * the image hidden.
     */
    private void initActionBar(){
        XLog.e(TAG, "----- initActionBar(" + XJSONUtils.objToJsonStr(mActionBar)+ ") -----");
        if (mActionBar == null) {
            return;
        }
        int index = mActionBar.getWhat().indexOf("button4");
        if (index == NO_INDEX){
            setToolbarRightItem("", R.drawable.ic_smart_cloud_setting);
        } else {
            String display = mActionBar.getDisplay().get(index);
            if (display.startsWith("drawable")) {
                setToolbarRightItem("", getDisplayDrawable(display));
            } else {
                setToolbarRightItem(display, getDisplayDrawable(display));
            }
        }
    }

    /**
     * closeW and closeWindow finish the activity. Any other name containing "clos" or "goBack"
     * (for example "closePage") uses native back navigation. Remaining names are called as page
     * functions, and an empty name ends in goBack through loadJsPage.
     */
    private void processLeftActionBar() {
        XLog.e(TAG, "----- toolbar_left_item -----");
        if (mActionBar == null) {
            onBackPressed();
        } else {
            int index = mActionBar.getWhat().indexOf(BUTTON_1);
            if (index != NO_INDEX){
                String callBackName = mActionBar.getCallBackName().get(index);
                if (TextUtils.equals("closeW", callBackName)
                        || TextUtils.equals("closeWindow", callBackName)){
                    getBaseActivity().finishActivityLIRO();
                } else {
                    if (callBackName.contains("clos") || callBackName.contains("goBack")) {
                        goBack();
                    } else {
                        loadJsPage(callBackName);
                    }
                }
            } else {
                // This is reached when an action bar is set but has no "button1" entry.
                // Native back navigation is used (web history first, then the activity).
                goBack();
            }
        }
    }

    /**
     * scanQr first notifies the page and then opens the scanner. The scan result returns through
     * H5ScanQrCodeResultEvent to mWVJBResponseCallback. An empty name or "setting" opens settings,
     * and other names are called as page functions.
     */
    private void processRightActionBar() {
        XLog.e(TAG, "----- toolbar_right_item -----");
        if (mActionBar == null) {
            gotoSettingActivity();
        } else {
            int index = mActionBar.getWhat().indexOf(BUTTON_4);
            if (index != NO_INDEX){
                String callBackName = mActionBar.getCallBackName().get(index);
                if (TextUtils.equals("scanQr", callBackName)) {
                    loadJsPage(callBackName);
                    ScanActivity.open(getBaseActivity());
                } else if (TextUtils.equals(callBackName, "") || TextUtils.equals(callBackName, "setting")) {
                    gotoSettingActivity();
                } else {
                    loadJsPage(callBackName);
                }
            } else {
                gotoSettingActivity();
            }
        }
    }

    /**
     * Only the success path is handled, so on failure mDeviceUpgradeInfo keeps its previous value,
     * which is null after an OTA success reset.
     */
    private void checkDeviceOTA() {
        if (TextUtils.isEmpty(mFeedId)) {
            return;
        }
        getDeviceContext()
                .checkDeviceOTA(mFeedId)
                .with(this)
                .observeOn(XSchedulers.main())
                .success(result -> {
                    mDeviceUpgradeInfo = result.getResult();
                })
                .subscribe();
    }

    /**
     * Same pattern as checkDeviceOTA: the result is cached on success for the settings screen.
     */
    private void getDeviceStreamAlias() {
        if (TextUtils.isEmpty(mFeedId)) {
            return;
        }
        getDeviceContext()
                .getDeviceStreamAlias(mFeedId)
                .with(this)
                .observeOn(XSchedulers.main())
                .success(result -> {
                    mDeviceStreamAlias = result.getResult();
                })
                .subscribe();
    }

    /**
     * Updates the cached device name so both the title and the settings screen see it. A title
     * sent by the page still takes precedence.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceRename(DeviceRenameEvent event){
        if (mDeviceResult != null && mDeviceResult.getDevice() != null) {
            mDeviceResult.getDevice().setDevice_name(event.getName());
        }
        refreshPageTitle();
    }

    /**
     * Answers the page's pending scan request with the result wrapped in a JSON object that has a
     * "data" field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5ScanQrCodeResult(H5ScanQrCodeResultEvent event){
        if (mWVJBResponseCallback != null) {
            mWVJBResponseCallback.callback(new JBCallBackData(event.getResult()).toString());
        }
    }

    /**
     * Ignores upgrades of other devices. For this feed it clears the stale info and asks again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceOtaSuccess(DeviceOtaSuccessEvent event) {
        if (TextUtils.equals(event.getFeedId(), mFeedId)) {
            mDeviceUpgradeInfo = null;
            checkDeviceOTA();
        }
    }

    /**
     * Updates the cached aliases in place. If they never loaded, the event is dropped rather than
     * creating a new object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetDeviceStreamAliasSuccess(SetDeviceStreamAliasSuccessEvent event) {
        if (TextUtils.equals(event.getFeedId(), mFeedId)) {
            if (mDeviceStreamAlias != null) {
                mDeviceStreamAlias.setAliasList(event.getStreamList());
            }
        }
    }

    /**
     * Action bar description parsed from the page's JSON. The three lists must be index-aligned
     * and at least as long as the position of any button looked up.
     */
    static class ActionBarBean {

        private List<String> what;
        private List<String> display;
        private List<String> callBackName;

        public List<String> getWhat() {
            return what;
        }

        public void setWhat(List<String> what) {
            this.what = what;
        }

        public List<String> getDisplay() {
            return display;
        }

        public void setDisplay(List<String> display) {
            this.display = display;
        }

        public List<String> getCallBackName() {
            return callBackName;
        }

        public void setCallBackName(List<String> callBackName) {
            this.callBackName = callBackName;
        }
    }

    /**
     * Serialized to JSON as the payload returned to the page for a QR scan.
     */
    static class JBCallBackData {

        public String data;

        public JBCallBackData(String data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return XJSONUtils.objToJsonStr(this);
        }
    }

    /**
     * Receives the page's bridge calls. Several only log, while the rest update the toolbar,
     * navigation, progress, toasts and the pending scan callback.
     */
    private class DeviceControlHandler implements DeviceControlManager.OnDeviceControlListener {

        @Override
        public void getScanQR(WVJBResponseCallback wvjbResponseCallback) {
            XLog.e(TAG, "----- getScanQR() -----");
            // Only the callback is stored. Scanning starts from the toolbar's scanQr action, and
            // the answer comes through the event bus.
            mWVJBResponseCallback = wvjbResponseCallback;
        }

        @Override
        public void onLanStatusChange(int status) {
            XLog.e(TAG, "----- onLanStatusChange(" + status + ") -----");
        }

        @Override
        public void shareSTH(JSONObject shareObj) {
            XLog.e(TAG, "----- shareSTH(" + XJSONUtils.objToJsonStr(shareObj) + ") -----");
        }

        @Override
        public void openUrl(String jsonStr) {
            XLog.e(TAG, "----- openUrl(" + jsonStr + ") -----");
        }

        @Override
        public void config(String result) {
            XLog.e(TAG, "----- config(" + result + ") -----");
            try {
                // Any exception, including malformed JSON, is printed and swallowed so a bad page
                // payload cannot crash the fragment.
                configData(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showLoading(boolean loading) {
            // The page can report loading after the activity is gone, so progress UI is touched
            // only while it is alive.
            if (!getBaseActivity().isDestroyed()){
                if (loading) {
                    getBaseActivity().showProgress();
                } else {
                    getBaseActivity().hideProgress();
                }
            }
        }

        @Override
        public void addSubDevice() {
            // Requires loaded device info. The feed id, device id, name and product UUID are
            // forwarded to the gateway list.
            if(mDeviceResult != null && mDeviceResult.getDevice() != null) {
                getBaseActivity().jumpToGatewayList(mFeedId, mDeviceResult.getDevice().getDevice_id(), mDeviceResult.getDevice().getDevice_name(), mDeviceResult.getProduct().getProduct_uuid());
            }
        }

        @Override
        public void onRefresh(String preFeedId, String nextFeedId) {
            XLog.e(TAG, "----- onRefresh(preFeedId = " + preFeedId + " , mFeedId = " + mFeedId + "feedId = " + nextFeedId + ") -----");
            // Opens a new instance of this fragment for the next feed. An empty next id is
            // ignored, and preFeedId is only logged.
            if (!TextUtils.isEmpty(nextFeedId)) {
                getBaseActivity().navigateTo(SmartCloudDeviceDetailFragment.getInstance(nextFeedId));
            }
        }

        @Override
        public void configActionBar(String result) {
            XLog.e(TAG, "----- configActionBar(" + result + ") -----");
            // An empty payload removes the page's action bar and restores the defaults. Otherwise
            // the parsed bar replaces the old one and is applied to the toolbar.
            if (TextUtils.isEmpty(result)){
                resetActionBar();
            } else {
                mActionBar = XJSONUtils.jsonStrToObj(result, ActionBarBean.class);
                initActionBar();
            }
        }

        @Override
        public void finish() {
            // A close request from the page behaves exactly like the hardware back key.
            onBackPressed();
        }

        @Override
        public void onPageError() {
            XLog.e(TAG, "----- onPageError() -----");
        }

        @Override
        public void jumpNativePage(String jsonStr) {
            XLog.e(TAG, "----- jumpNativePage(" + jsonStr + ") -----");
        }

        @Override
        public void setNavigationBarTitle(String title) {
            XLog.e(TAG, "----- setNavigationBarTitle(" + title + ") -----");

        }

        @Override
        public void setNavigationBarRightItem(String text) {
            XLog.e(TAG, "----- setNavigationBarRightItem(" + text + ") -----");

        }

        @Override
        public void toast(String msg) {
            // Uses the application context so the toast does not hold on to the activity.
            XToast.toast(getBaseActivity().getApplicationContext(), msg);
        }

        @Override
        public void notice(String message) {
            XLog.e(TAG, "----- notice(" + message + ") -----");
        }

        @Override
        public void showTitle(boolean isShow) {
            XLog.e(TAG, "----- showTitle(" + isShow + ") -----");
        }

        @Override
        public void alert(String message, WVJBResponseCallback wvjbResponseCallback) {
            XLog.e(TAG, "----- alert(" + message + ") -----");
        }
    }
}
