/*
 * Runs the requests declared by AliContract.Presenter and reports each outcome to the attached
 * view. Account binding, unbinding, the bound check and the device detail query each build a
 * request through the shared ALiYunRequestHelper singleton from a path, a parameter map and an API
 * version, then send it asynchronously. Device control instead looks up the cached external device
 * and writes its properties through a PanelDevice. Every callback checks isViewValid before
 * touching the view, so a result that arrives after the view is gone is dropped.
 */
package cn.aldevia.smarthome_v2_android.ali.presenter;

import android.text.TextUtils;

import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.homekit.base.model.HKDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ali.contract.AliContract;
import cn.aldevia.smarthome_v2_android.helper.request.ALiYunRequestHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHExtDevice;

import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.data.PanelMethodExtraData;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tmp.utils.TmpEnum;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description ： 与阿里相关的界面均使用这个
 */
public class AliPresenter extends BasePresenter<AliContract.View> implements AliContract.Presenter {


    public AliPresenter(AliContract.View view) {
        super(view);
    }

    /**
     * Sends the authorization code to the bind endpoint over HTTPS; this is the only request here
     * that sets the scheme explicitly. On success the view gets (true, empty string, null), and on
     * failure (false, null, server message).
     */
    @Override
    public void bindTaoBaoAccount(String authCode) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("authCode", authCode);
        IoTRequest request = ALiYunRequestHelper.getInstance().getIoTRequestBuilder("/account/taobao/bind", map)
                .setApiVersion("1.0.5")
                .setScheme(Scheme.HTTPS)
                .build();
        ALiYunRequestHelper.getInstance().request(request, new ALiYunRequestHelper.AliYunCallback() {
            @Override
            public void onSuccess(IoTResponse response) {
                if (isViewValid()) {
                    getView().bindTaoBaoAccountResult(true, "", null);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                if (isViewValid()) {
                    getView().bindTaoBaoAccountResult(false, null, s);
                }
            }
        });
    }

    /**
     * Requests removal of the third-party account of type TAOBAO. Both view arguments carry the
     * same outcome: true/true on success and false/false on failure. The error code and message
     * only reach the log.
     */
    @Override
    public void unbindTaoBaoAccount() {
        Map<String, Object> map = new HashMap<>();
        map.put("accountType", "TAOBAO");
        IoTRequest request = ALiYunRequestHelper.getInstance().getIoTRequestBuilder("/account/thirdparty/unbind", map)
                .setApiVersion("1.0.5")
                .build();

        ALiYunRequestHelper.getInstance().request(request, new ALiYunRequestHelper.AliYunCallback() {
            @Override
            public void onSuccess(IoTResponse response) {
                LogUtil.d("AliPresenter", "解绑成功");
                if (isViewValid()) {
                    getView().unbindTaoBaoAccountResult(true, true);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                LogUtil.d("AliPresenter", "解绑失败"  + i + s);
                if (isViewValid()) {
                    getView().unbindTaoBaoAccountResult(false, false);
                }
            }
        });


    }

    /**
     * The view's first argument is true in both branches and the second is the bound flag. Any
     * failure of the lookup, including a network error, is reported as not bound, with a fixed
     * message in place of the server's.
     */
    @Override
    public void checkTaoBaoAccountBound() {
        Map<String, Object> map = new HashMap<>(1);
        map.put("accountType", "TAOBAO");
        IoTRequest request = ALiYunRequestHelper.getInstance().getIoTRequestBuilder("/account/thirdparty/get", map)
                .setApiVersion("1.0.5")
                .build();
        ALiYunRequestHelper.getInstance().request(request, new ALiYunRequestHelper.AliYunCallback() {
            @Override
            public void onSuccess(IoTResponse response) {
                if (isViewValid()) {
                    getView().checkTaoBaoAccountBoundResult(true, true, null);
                }
            }

            @Override
            public void onFailure(int i, String s) {
                if (isViewValid()) {
                    getView().checkTaoBaoAccountBoundResult(true, false, "未绑定");
                }
            }
        });
    }

    /**
     * Resolves uniqueId through the home cache to an external device and writes the given
     * attributes to it. If the device is not cached or its external id is empty, the view gets a
     * failure at once and no request is sent.
     */
    @Override
    public void controlAliDevice(String uniqueId, List<? extends HKDeviceAttribute> deviceAttributes) {
        PanelDevice device = null;
        SHExtDevice shExtDevice = HomeCacheManager.getInstance().getHomeCacheHelper().getExtraDevice(uniqueId);
        if (shExtDevice != null && !TextUtils.isEmpty(shExtDevice.getExtDeviceId())) {
            device = new PanelDevice(shExtDevice.getExtDeviceId());
            Map<String, Object> params = new HashMap<>();
            // Boolean values are sent as integers, so true becomes 1 and false becomes 0; other
            // values pass through unchanged. If two attributes share a name, the later one
            // overwrites the earlier one in the map.
            for (HKDeviceAttribute attribute : deviceAttributes) {
                Object obj = attribute.getValue();
                if (obj instanceof Boolean) {
                    obj = (boolean) obj ? 1 : 0;
                }
                params.put(attribute.getName(), obj);
            }
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("iotId", shExtDevice.getExtDeviceId());
            paramMap.put("items", params);
            // The payload has the shape {iotId: externalId, items: {name: value, ...}} and is
            // serialized to a JSON string for setProperties.
            JSONObject jsonObject = new JSONObject(paramMap);
            String param = jsonObject.toString();
            LogUtil.e("AliPresenter iot item", "param" + param);
            device.setProperties(param, new IPanelCallback() {
                @Override
                public void onComplete(boolean b, Object o) {
                    LogUtil.e("AliPresenter iot set result", String.valueOf(o));
                    // Only a JSON reply whose code is 200 counts as success. A non-200 code, a
                    // reply that is not valid JSON, or a reply with no code all fall through to
                    // the failure message below.
                    try {
                        JSONObject jsonObject = new JSONObject((String) o);
                        if (jsonObject.getInt("code") == 200) {
                            if (isViewValid()) {
                                getView().controlAliDeviceResult(true, null);
                            }
                            return;
                        }
                    } catch (JSONException e) {
                    }
                    if (isViewValid()) {
                        getView().controlAliDeviceResult(false, "设备控制失败，请重试");
                    }
                }
            }, new PanelMethodExtraData(TmpEnum.ChannelStrategy.LOCAL_CHANNEL_FIRST));
        } else if (isViewValid()) {
            getView().controlAliDeviceResult(false, "设备控制失败，请重试");
        }
    }

    /**
     * 获取多个设备的设备信息
     */
    @Override
    public void getExtDevicesInfo(List<String> ids) {
        // Queries all ids in one request, tagged with an operator whose hid is the current user id
        // and whose hidType is OPEN. The raw response data reaches the view as a string for the
        // caller to parse; on failure the view gets the server message.
        Map<String, Object> params = new HashMap<>();
        params.put("iotIds", ids);
        Map<String, Object> operator = new HashMap<>();
        operator.put("hid", XLinkAgent.getInstance().getUserManager().getUserId());
        operator.put("hidType", "OPEN");
        params.put("operator", operator);
        IoTRequestBuilder builder = ALiYunRequestHelper.getInstance()
                .getIoTRequestBuilder("/home/paas/device/detail/get", params)
                .setApiVersion("1.0.0");
        ALiYunRequestHelper.getInstance().request(builder.build(), new ALiYunRequestHelper.AliYunCallback() {
            @Override
            public void onSuccess(IoTResponse response) {
                LogUtil.d("AliPresenter", "获取设备信息=" + response.getData().toString());
                if (isViewValid()) {
                    AliPresenter.this.getView().getAliDevicesInfoResult(true, response.getData().toString(), null);
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("AliPresenter", "获取设备信息失败，code=" + code + ",msg=" + msg);
                if (isViewValid()) {
                    getView().getAliDevicesInfoResult(false, null, msg);
                }
            }
        });
    }
}
