/*
 * Turns a scene execution log from the API into an SHSceneLogDetail whose action log list has one
 * entry per displayed step. convert copies the header fields, walks the actions in order and
 * branches on each action's type string. For device actions it calls getDeviceName, which resolves
 * the name from the log's own device list through the home fragment component service. A non-null
 * push record adds one final notification entry after all action entries.
 */
package cn.aldevia.message.converter;

import android.text.TextUtils;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.base.model.ActionLog;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.IHomeFragmentService;
import cn.aldevia.estate.api.models.sceneapi.SceneLogAction;
import cn.aldevia.estate.api.models.sceneapi.SceneLogActionInput;
import cn.aldevia.estate.api.models.sceneapi.SceneLogDetail;
import cn.aldevia.estate.api.models.sceneapi.SceneLogDevice;
import cn.aldevia.message.model.SHSceneLogDetail;
import cn.aldevia.sdk.common.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SHSceneLogDetailConverter extends EntityConverter<SceneLogDetail, SHSceneLogDetail> {
    @Override
    public SHSceneLogDetail convert(SceneLogDetail entity) {
        SHSceneLogDetail shSceneLogDetail = new SHSceneLogDetail();
        shSceneLogDetail.setTime(entity.createTime);
        shSceneLogDetail.setName(entity.name);
        shSceneLogDetail.setId(entity.id);
        shSceneLogDetail.setSceneId(entity.sceneId);

        // Entries are appended as the actions are walked, so the list follows the order of
        // entity.actions.
        List<ActionLog> actionLogList = new ArrayList<>();
        // A null actions list leaves the list empty, apart from a possible push entry.
        if (entity.actions != null) {
            for (int i = 0; i < entity.actions.size(); i++) {
                SceneLogAction action = entity.actions.get(i);
                // Action types other than the three handled here add no entry.
                if ("invoke_service".equals(action.type)) {
                    // A service call produces one entry per input; with null or empty inputs it
                    // contributes nothing.
                    if (action.inputs != null && action.inputs.size() > 0) {
                        for (SceneLogActionInput input : action.inputs) {
                            ActionLog actionLog = new ActionLog();
                            // Looked up again for each input, so every entry of the same action
                            // gets the same name; an empty string comes back when no device
                            // matches.
                            actionLog.setDeviceName(getDeviceName(action.thingId, entity.devices));
                            // The text joins the field name, the value specs and, only when
                            // StringUtil.isAllNotEmpty accepts both, the value followed by the
                            // symbol, with null parts replaced by empty strings. For example,
                            // fieldName "Power", valueSpecs null, value "50" and symbol "%" give
                            // "Power50%", while a null symbol gives just "Power".
                            actionLog.setAction(
                                    // 字段名称
                                    (input.fieldName!=null ? input.fieldName : "") +
                                    // 控制参数
                                    (input.valueSpecs!=null ? input.valueSpecs : "") +
                                    // 值
                                    (StringUtil.isAllNotEmpty(input.value, input.symbol) ? input.value + input.symbol : ""));
                            // Only a result code of exactly 200 counts as success; the raw code is
                            // stored as well.
                            actionLog.setSuccess(action.result==200);
                            actionLog.setResult(action.result);
                            actionLogList.add(actionLog);
                        }
                    }
                } else if ("scene_enable".equals(action.type)) {
                    ActionLog actionLog = new ActionLog();
                    // A null or empty scene name is shown as "-".
                    actionLog.setDeviceName(TextUtils.isEmpty(action.sceneName) ? "-" : action.sceneName);
                    // The enable flag picks which of the two labels is shown.
                    actionLog.setAction(action.enable?"开启":"关闭");
                    // Enabling or disabling a scene carries no result code, so the entry is always
                    // marked successful with result 0.
                    actionLog.setSuccess(true);
                    actionLog.setResult(0);
                    actionLogList.add(actionLog);
                } else if ("scene".equals(action.type)) {
                    ActionLog actionLog = new ActionLog();
                    actionLog.setDeviceName(TextUtils.isEmpty(action.sceneName) ? "-" : action.sceneName);
                    actionLog.setAction("执行");
                    actionLog.setResult(0);
                    // Despite its name, the flag holds the success value; it stays false unless
                    // sceneId is a Map with a "success" key.
                    boolean exception = false;
                    // sceneId is an untyped value here, and only its Map form carries the outcome.
                    if (action.sceneId != null && action.sceneId instanceof Map) {
                        Map map = (Map) action.sceneId;
                        if (map.containsKey("success")) {
                            exception = (Boolean) map.get("success");
                        }
                    }
                    actionLog.setSuccess(exception);
                    actionLogList.add(actionLog);
                }

            }
        }

        // Only the presence of push matters; its contents are not read, and the entry is fixed as
        // sent with result 200.
        if (entity.push != null) {
            ActionLog actionLogMessage = new ActionLog();
            actionLogMessage.setDeviceName("消息通知");
            actionLogMessage.setAction("发送");
            actionLogMessage.setSuccess(true);
            actionLogMessage.setResult(200);
            actionLogList.add(actionLogMessage);
        }
        shSceneLogDetail.setActionLogs(actionLogList);
        return shSceneLogDetail;
    }

    /** 根据设备id，获取设备名称，没有则为空 */
    private String getDeviceName(String deviceId, List<SceneLogDevice> devices) {
        // The service is fetched again on every call.
        IHomeFragmentService service = ComponentServiceFactory.getInstance().getComponentService(IHomeFragmentService.class);
        String name = "";
        // Without a device list or the service there is nothing to resolve, so an empty name is
        // returned.
        if (devices == null || service == null) {
            return name;
        }

        for (SceneLogDevice device : devices) {
            // The first device whose id equals deviceId decides the name; later duplicates are
            // ignored.
            if (deviceId.equals(device.id)) {
                // The service decides how to choose among the stored name, the product id and the
                // MAC.
                name = service.getDeviceNameOrDefaultMac(device.name, device.productId,device.mac);
                break;
            }
        }
        return name;
    }

    @Override
    public SceneLogDetail reconvert(SHSceneLogDetail shSceneLogDetail) {
        return null;
    }
}
