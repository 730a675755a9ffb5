/*
 * Converts gateway trigger models between their JSON or object form and the binary TLV frame form.
 * Outbound, triggerToTriggerFrame and the packet* methods turn each condition or action into a
 * typed Trigger* frame model through a private parse* helper, pack it to bytes with
 * ModelActionManager.packetModel2Bytes, and re-read those bytes as a generic TLVFrameNewPacket.
 * Inbound, optionFramesToConditions and optionFramsToActions switch on packetType, re-pack each
 * generic frame, parse it into the typed model, and rebuild the XLink object. Both directions use
 * the same numeric type codes, and the JSON parsers switch on those codes too. Every method is
 * static and no state is shared.
 */
package cn.aldevia.sdk.core.java.util;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONException;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.constant.CoreConstant;
import cn.aldevia.sdk.core.constant.GatewayConstant;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.gateway.DeviceIdentifier;
import cn.aldevia.sdk.core.java.model.gateway.PidDataPointFrame;
import cn.aldevia.sdk.core.java.model.gateway.TriggerCategoryAction;
import cn.aldevia.sdk.core.java.model.gateway.TriggerDataPointAction;
import cn.aldevia.sdk.core.java.model.gateway.TriggerDateCondition;
import cn.aldevia.sdk.core.java.model.gateway.TriggerDateRangeCondition;
import cn.aldevia.sdk.core.java.model.gateway.TriggerDelayCondition;
import cn.aldevia.sdk.core.java.model.gateway.TriggerDelayRangeCondition;
import cn.aldevia.sdk.core.java.model.gateway.TriggerDelayTriggerCondition;
import cn.aldevia.sdk.core.java.model.gateway.TriggerFrame;
import cn.aldevia.sdk.core.java.model.gateway.TriggerLinkageAction;
import cn.aldevia.sdk.core.java.model.gateway.TriggerLinkageCondition;
import cn.aldevia.sdk.core.java.model.gateway.TriggerRepeatCondition;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkDateCondition;
import cn.aldevia.sdk.core.model.XLinkDateRangeCondition;
import cn.aldevia.sdk.core.model.XLinkDelayCondition;
import cn.aldevia.sdk.core.model.XLinkDelayRangeCondition;
import cn.aldevia.sdk.core.model.XLinkDelayTriggerCondition;
import cn.aldevia.sdk.core.model.XLinkLinkageCondition;
import cn.aldevia.sdk.core.model.XLinkModelHelper;
import cn.aldevia.sdk.core.model.XLinkRepeatCondition;
import cn.aldevia.sdk.core.model.XLinkTrigger;
import cn.aldevia.sdk.core.model.XLinkTriggerAction;
import cn.aldevia.sdk.core.model.XLinkTriggerCategoryAction;
import cn.aldevia.sdk.core.model.XLinkTriggerCondition;
import cn.aldevia.sdk.core.model.XLinkTriggerDataPointAction;
import cn.aldevia.sdk.core.model.XLinkTriggerLinkageAction;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static conversion helpers and no fields, so it can be called from any thread without
 * setup.
 */
public class XLinkTriggerUtil {
    @NotNull
    public static JSONObject convertDp2SimpleJsonObject(@NotNull XLinkDataPoint dp) {
        // The data point is serialized in full first, then reduced to the field names in
        // GatewayConstant.DATAPOINT_KEEP_FIELDS.
        JSONObject jsonObject = dp.toJsonObj();
        jsonObject = CommonUtil.filterJsonObjectWithKeepFields(jsonObject, GatewayConstant.DATAPOINT_KEEP_FIELDS, false);
        return jsonObject;
    }

    /**
     * Returns null for anything that is not a JSONObject, including null, because
     * Class.isInstance(null) is false. Type 1 is a data point action, 2 a category action and 3 a
     * linkage action; any other code gives null. Unlike parseConditionJson, nothing thrown while
     * reading "type" or building the model is caught here.
     */
    public static XLinkTriggerAction parseActionJson(Object jsonObj) {
        if (!JSONObject.class.isInstance(jsonObj)) return null;
        JSONObject actionJsonObj = (JSONObject) jsonObj;
        int type = actionJsonObj.getInt("type");
        switch (type) {
            case 1:
                // The object is serialized back to a JSON string so the model helper can build the
                // concrete class from it.
                return XLinkModelHelper.createModelFromJsonNullDefault(XLinkTriggerDataPointAction.class, actionJsonObj.toString());
            case 2:
                return XLinkModelHelper.createModelFromJsonNullDefault(XLinkTriggerCategoryAction.class, actionJsonObj.toString());
            case 3:
                return XLinkModelHelper.createModelFromJsonNullDefault(XLinkTriggerLinkageAction.class, actionJsonObj.toString());
            default:
                break;
        }
        return null;
    }

    /**
     * Uses the same condition codes as conditionsToOptionFrames: 1 delay, 2 repeat, 3 delay range,
     * 4 linkage, 5 date, 6 date range, 7 delay trigger. An unknown code, or an
     * IllegalArgumentException, JSONException or ClassCastException raised while parsing, yields
     * null rather than an exception.
     */
    public static XLinkTriggerCondition parseConditionJson(Object jsonObj) {
        if (!JSONObject.class.isInstance(jsonObj)) return null;
        try {
            final JSONObject conditionJsonObj = (JSONObject) jsonObj;
            int type = conditionJsonObj.getInt("type");
            switch (type) {
                case 1:
                    return XLinkModelHelper.createModelFromJsonNullDefault(XLinkDelayCondition.class, conditionJsonObj.toString());
                case 2:
                    return XLinkModelHelper.createModelFromJsonNullDefault(XLinkRepeatCondition.class, conditionJsonObj.toString());
                case 3:
                    return XLinkModelHelper.createModelFromJsonNullDefault(XLinkDelayRangeCondition.class, conditionJsonObj.toString());
                case 4:
                    return XLinkModelHelper.createModelFromJsonNullDefault(XLinkLinkageCondition.class, conditionJsonObj.toString());
                case 5:
                    return XLinkModelHelper.createModelFromJsonNullDefault(XLinkDateCondition.class, conditionJsonObj.toString());
                case 6:
                    return XLinkModelHelper.createModelFromJsonNullDefault(XLinkDateRangeCondition.class, conditionJsonObj.toString());
                case 7:
                    return XLinkModelHelper.createModelFromJsonNullDefault(XLinkDelayTriggerCondition.class, conditionJsonObj.toString());
                default:
                    break;
            }
        } catch (IllegalArgumentException | JSONException | ClassCastException ex) {
            return null;
        }
        return null;
    }

    @NotNull
    private static TriggerDateCondition parseDateCondition(@NotNull XLinkDateCondition condition) {
        // The value from getWhen is cast to int and the condition type to byte, so only values
        // that fit those widths survive the conversion intact.
        TriggerDateCondition dateCondition = new TriggerDateCondition();
        dateCondition.setWhen((int) condition.getWhen()).setConditionType((byte) condition.getConditionType());
        return dateCondition;
    }

    @NotNull
    private static TriggerLinkageCondition parseLinkageCondition(@NotNull XLinkLinkageCondition condition) {
        // Left and right values are packed into one payload in that order;
        // parseTriggerLinkageCondition relies on this order, reading index 0 as left and index 1
        // as right.
        byte[] payload = XLinkDataPoint.packetDataPoints(CommonUtil.toList(condition.getLeftValue(), condition.getRightValue()));
        return new TriggerLinkageCondition()
                .setCompareMethod(condition.getCompareMethod())
                .setDeviceIdFrame(
                        new DeviceIdentifier()
                                .setMac(ByteUtil.hexToBytes(condition.getDeviceMac())).setPid(condition.getDevicePid().getBytes())

                )
                .setPayload(payload)
                .setConditionType((byte) condition.getConditionType());
    }

    @NotNull
    private static TriggerDelayRangeCondition parseTimeRangeCondition(@NotNull XLinkDelayRangeCondition condition) {
        // Both bounds are converted to seconds with the condition's own TimeUnit and then cast to
        // int. For example, from = 2 with TimeUnit.MINUTES is sent as 120. Since
        // parseTriggerTimeRangeCondition always rebuilds the condition with TimeUnit.SECONDS, a
        // round trip returns 120 seconds, not 2 minutes.
        return new TriggerDelayRangeCondition()
                .setFrom((int) condition.getTimeUnit().toSeconds(condition.getFrom()))
                .setTo((int) condition.getTimeUnit().toSeconds(condition.getTo()))
                .setConditionType((byte) condition.getConditionType());
    }

    @NotNull
    private static TriggerRepeatCondition parseRepeatCondition(@NotNull XLinkRepeatCondition condition) {
        // The repeat type is narrowed to a byte; the repeat value is copied without conversion.
        return new TriggerRepeatCondition()
                .setRepeatType((byte) condition.getRepeatType())
                .setRepeatValue(condition.getRepeatValue())
                .setConditionType((byte) condition.getConditionType());
    }

    @NotNull
    private static TriggerDelayCondition parseDelayCondition(@NotNull XLinkDelayCondition condition) {
        // The delay is normalized to whole seconds, and toSeconds truncates: 1500 with
        // TimeUnit.MILLISECONDS is sent as 1, so any sub-second part is lost.
        return new TriggerDelayCondition().setDelay((int) condition.getTimeUnit().toSeconds(condition.getDelay())).setConditionType((byte) condition.getConditionType());
    }

    @NotNull
    private static TriggerDateRangeCondition parseDateRangeCondition(@NotNull XLinkDateRangeCondition condition) {
        // Unlike the delay range, the date range bounds are copied with no unit conversion.
        return new TriggerDateRangeCondition()
                .setFrom(condition.getFrom())
                .setTo(condition.getTo())
                .setConditionType((byte) condition.getConditionType());
    }

    @NotNull
    private static TriggerDelayTriggerCondition parseTriggerDelayTriggerCondition(@NotNull XLinkDelayTriggerCondition condition) {
        // The delay is copied unconverted, unlike parseDelayCondition. The last trigger time is
        // carried along so it survives a round trip through the frame.
        return new TriggerDelayTriggerCondition()
                .setDelay(condition.getDelay())
                .setLastTriggerTime(condition.getLastTriggerTime())
                .setConditionType((byte) condition.getConditionType());
    }

    @NotNull
    private static List<TLVFrameNewPacket> conditionsToOptionFrames(List<XLinkTriggerCondition> conditions) {
        List<TLVFrameNewPacket> ret = new ArrayList<>();
        if (conditions != null) {
            for (XLinkTriggerCondition tmpCondition : conditions) {
                if (tmpCondition == null) continue;
                byte[] payload = null;
                switch ((byte) tmpCondition.getConditionType()) {
                    case 7:
                        payload = ModelActionManager.packetModel2Bytes(parseTriggerDelayTriggerCondition((XLinkDelayTriggerCondition) tmpCondition));
                        break;
                    case 6:
                        payload = ModelActionManager.packetModel2Bytes(parseDateRangeCondition((XLinkDateRangeCondition) tmpCondition));
                        break;
                    case 5:
                        payload = ModelActionManager.packetModel2Bytes(parseDateCondition((XLinkDateCondition) tmpCondition));
                        break;
                    case 1:
                        payload = ModelActionManager.packetModel2Bytes(parseDelayCondition((XLinkDelayCondition) tmpCondition));
                        break;
                    case 2:
                        payload = ModelActionManager.packetModel2Bytes(parseRepeatCondition((XLinkRepeatCondition) tmpCondition));
                        break;
                    case 3:
                        payload = ModelActionManager.packetModel2Bytes(parseTimeRangeCondition((XLinkDelayRangeCondition) tmpCondition));
                        break;
                    case 4:
                        payload = ModelActionManager.packetModel2Bytes(parseLinkageCondition((XLinkLinkageCondition) tmpCondition));
                        break;
                }
                if (payload != null) {
                    // Re-parsing the packed bytes as a generic TLVFrameNewPacket gives every
                    // condition frame the same element type, so it can be stored in TriggerFrame's
                    // condition list.
                    ret.add(ModelActionManager.parseBytes(TLVFrameNewPacket.class, payload));
                }
            }
        }
        return ret;
    }

    @NotNull
    public static List<XLinkTriggerCondition> optionFramesToConditions(List<TLVFrameNewPacket> optionFrames) {
        List<XLinkTriggerCondition> ret = new ArrayList<>();
        if (optionFrames != null) {
            for (TLVFrameNewPacket item : optionFrames) {
                XLinkTriggerCondition condition = null;
                switch (item.packetType) {
                    case 3:
                        condition = parseTriggerTimeRangeCondition(item);
                        break;
                    case 2:
                        condition = parseTriggerRepeatCondition(item);
                        break;
                    case 4:
                        condition = parseTriggerLinkageCondition(item);
                        break;
                    case 1:
                        condition = parseTriggerDelayCondition(item);
                        break;
                    case 5:
                        condition = parseTriggerDateCondition(item);
                        break;
                    case 6:
                        condition = parseTriggerDateRangeCondition(item);
                        break;
                    case 7:
                        condition = parseTriggerDelayTriggerCondition(item);
                        break;
                }
                if (condition != null) {
                    ret.add(condition);
                }
            }
        }
        return ret;
    }

    private static XLinkTriggerCondition parseTriggerTimeRangeCondition(TLVFrameNewPacket frame) {
        // Each inbound helper re-packs the generic frame to bytes and parses them as the typed
        // model. A null parse result becomes a null condition, which the caller skips. The unit is
        // always SECONDS because the outbound side sent seconds.
        TriggerDelayRangeCondition condition = ModelActionManager.parseBytes(TriggerDelayRangeCondition.class, ModelActionManager.packetModel2Bytes(frame));
        return condition == null ? null : new XLinkDelayRangeCondition(condition.from, condition.to, TimeUnit.SECONDS);
    }

    private static XLinkTriggerCondition parseTriggerRepeatCondition(TLVFrameNewPacket frame) {
        TriggerRepeatCondition condition = ModelActionManager.parseBytes(TriggerRepeatCondition.class, ModelActionManager.packetModel2Bytes(frame));
        // The constructor takes the repeat value before the repeat type.
        return condition == null ? null : new XLinkRepeatCondition(condition.repeatValue, condition.repeatType);
    }

    private static XLinkTriggerCondition parseTriggerLinkageCondition(TLVFrameNewPacket frame) {
        TriggerLinkageCondition condition = ModelActionManager.parseBytes(TriggerLinkageCondition.class, ModelActionManager.packetModel2Bytes(frame));
        if (condition == null) return null;
        // The MAC bytes are turned back into hex, and a missing pid becomes an empty string
        // through getStringEmptyDefault.
        XLinkLinkageCondition linkageCondition = new XLinkLinkageCondition(
                ByteUtil.bytesToHex(condition.deviceIdFrame.mac),
                StringUtil.getStringEmptyDefault(condition.deviceIdFrame.pid)
        );
        linkageCondition.setCompareMethod(condition.compareMethod);
        // the payload holds the left value first, then the optional right value
        List<XLinkDataPoint> dataPointList = XLinkDataPoint.parseDataPoints(condition.payload, CoreConstant.FROM_UNKNOWN);
        // With zero data points neither side is set. With one point only the left value is set,
        // and any points after the second are ignored.
        if (dataPointList.size() > 0) {
            linkageCondition.setLeftValue(dataPointList.get(0));
            if (dataPointList.size() > 1) {
                linkageCondition.setRightValue(dataPointList.get(1));
            }
        }
        return linkageCondition;
    }

    private static XLinkTriggerCondition parseTriggerDelayCondition(TLVFrameNewPacket frame) {
        TriggerDelayCondition condition = ModelActionManager.parseBytes(TriggerDelayCondition.class, ModelActionManager.packetModel2Bytes(frame));
        // The delay comes back in seconds, whatever unit the original condition used.
        return condition == null ? null : new XLinkDelayCondition(condition.delay, TimeUnit.SECONDS);
    }

    private static XLinkTriggerCondition parseTriggerDateCondition(TLVFrameNewPacket frame) {
        TriggerDateCondition condition = ModelActionManager.parseBytes(TriggerDateCondition.class, ModelActionManager.packetModel2Bytes(frame));
        return condition == null ? null : new XLinkDateCondition(condition.when);
    }

    private static XLinkTriggerCondition parseTriggerDateRangeCondition(TLVFrameNewPacket frame) {
        TriggerDateRangeCondition condition = ModelActionManager.parseBytes(TriggerDateRangeCondition.class, ModelActionManager.packetModel2Bytes(frame));
        return condition == null ? null : new XLinkDateRangeCondition(condition.from, condition.to);
    }

    private static XLinkTriggerCondition parseTriggerDelayTriggerCondition(TLVFrameNewPacket frame) {
        TriggerDelayTriggerCondition condition = ModelActionManager.parseBytes(TriggerDelayTriggerCondition.class, ModelActionManager.packetModel2Bytes(frame));
        if (condition == null) return null;
        // The last trigger time is restored separately because the constructor takes only the
        // delay.
        XLinkDelayTriggerCondition delayTriggerCondition = new XLinkDelayTriggerCondition(condition.delay);
        delayTriggerCondition.setLastTriggerTime(condition.lastTriggerTime);
        return delayTriggerCondition;
    }

    @NotNull
    private static List<TLVFrameNewPacket> actionsToOptionFrames(List<XLinkTriggerAction> actions) {
        List<TLVFrameNewPacket> ret = new ArrayList<>();
        if (actions != null) {
            for (XLinkTriggerAction action : actions) {
                if (action == null) continue;
                byte[] payload = null;
                switch ((byte) action.getActionType()) {
                    case 3:
                        payload = ModelActionManager.packetModel2Bytes(parseLinkageAction((XLinkTriggerLinkageAction) action));
                        break;
                    case 2:
                        payload = ModelActionManager.packetModel2Bytes(parseCategoryAction((XLinkTriggerCategoryAction) action));
                        break;
                    case 1:
                        payload = ModelActionManager.packetModel2Bytes(parseDataPointAction((XLinkTriggerDataPointAction) action));
                        break;
                }
                if (payload != null) ret.add(ModelActionManager.parseBytes(TLVFrameNewPacket.class, payload));
            }
        }
        return ret;
    }

    @NotNull
    private static TriggerDataPointAction parseDataPointAction(@NotNull XLinkTriggerDataPointAction action) {
        // All data points of the action are packed into one payload addressed to a single device,
        // identified by MAC and pid.
        byte[] payload = XLinkDataPoint.packetDataPoints(action.getDataPoints());
        return new TriggerDataPointAction()
                .setDeviceIdFrame(
                        new DeviceIdentifier().setMac(ByteUtil.hexToBytes(action.getDeviceMac())).setPid(action.getDevicePid().getBytes())
                )
                .setPayload(payload)
                .setActionType((byte) action.getActionType());
    }

    @SuppressWarnings("ConstantConditions")
    @NotNull
    private static TriggerCategoryAction parseCategoryAction(@NotNull XLinkTriggerCategoryAction action) {
        // When getTargetDataPoints is null, the frame list stays null rather than empty; an empty
        // map gives an empty list. Each pid key becomes one frame holding its own packed data
        // points, in the map's iteration order. The pid bytes use the platform default charset.
        List<PidDataPointFrame> pidDataPointFrames = null;
        if (action.getTargetDataPoints() != null) {
            pidDataPointFrames = new ArrayList<>();
            byte[] payload;
            Map<String, List<XLinkDataPoint>> targets = action.getTargetDataPoints();
            for (String pid : targets.keySet()) {
                payload = XLinkDataPoint.packetDataPoints(targets.get(pid));
                pidDataPointFrames.add(new PidDataPointFrame().setPid(pid.getBytes()).setDataPointPayload(payload));
            }
        }
        return new TriggerCategoryAction()
                .setCategoryId(action.getCategoryId())
                .setPidDataPointFrames(pidDataPointFrames)
                .setActionType((byte) action.getActionType());
    }

    @NotNull
    private static TriggerLinkageAction parseLinkageAction(@NotNull XLinkTriggerLinkageAction action) {
        // The trigger id array is passed through unchanged.
        return new TriggerLinkageAction()
                .setIdArray(action.getTriggerIds())
                .setActionType((byte) action.getActionType());
    }

    @NotNull
    public static List<XLinkTriggerAction> optionFramsToActions(List<TLVFrameNewPacket> optionFrames) {
        List<XLinkTriggerAction> ret = new ArrayList<>();
        if (optionFrames != null) {
            for (TLVFrameNewPacket item : optionFrames) {
                XLinkTriggerAction action = null;
                switch (item.packetType) {
                    case 3:
                        action = parseTriggerLinkageAction(item);
                        break;
                    case 2:
                        action = parseTriggerCategoryAction(item);
                        break;
                    case 1:
                        action = parseTriggerDataPointAction(item);
                        break;
                }
                if (action != null) {
                    ret.add(action);
                }
            }
        }
        return ret;
    }


    private static XLinkTriggerAction parseTriggerLinkageAction(@NotNull TLVFrameNewPacket optionFrame) {
        TriggerLinkageAction linkageAction = ModelActionManager.parseBytes(TriggerLinkageAction.class, ModelActionManager.packetModel2Bytes(optionFrame));
        return linkageAction == null ? null : new XLinkTriggerLinkageAction(linkageAction.idArray);
    }

    private static XLinkTriggerAction parseTriggerCategoryAction(@NotNull TLVFrameNewPacket optionFrame) {
        TriggerCategoryAction action = ModelActionManager.parseBytes(TriggerCategoryAction.class, ModelActionManager.packetModel2Bytes(optionFrame));
        if (action == null) return null;
        XLinkTriggerCategoryAction categoryAction = new XLinkTriggerCategoryAction(action.categoryId);
        // Each pid frame becomes one target keyed by its pid string, which is empty when the pid
        // bytes are missing, with its payload decoded back into data points.
        for (PidDataPointFrame item : action.pidDataPointFrames) {
            categoryAction.addTarget(StringUtil.getStringEmptyDefault(item.pid),
                    XLinkDataPoint.parseDataPoints(item.dataPointPayload, CoreConstant.FROM_UNKNOWN));
        }
        return categoryAction;
    }

    private static XLinkTriggerAction parseTriggerDataPointAction(@NotNull TLVFrameNewPacket optionFrame) {
        TriggerDataPointAction action = ModelActionManager.parseBytes(TriggerDataPointAction.class, ModelActionManager.packetModel2Bytes(optionFrame));
        if (action == null) return null;
        // The decoded points are passed in payload order, with the MAC restored to hex and a
        // missing pid defaulting to an empty string.
        List<XLinkDataPoint> dps = XLinkDataPoint.parseDataPoints(action.payload, CoreConstant.FROM_UNKNOWN);
        return new XLinkTriggerDataPointAction(ByteUtil.bytesToHex(action.deviceIdFrame.mac),
                StringUtil.getStringEmptyDefault(action.deviceIdFrame.pid), dps);
    }

    public static TriggerFrame triggerToTriggerFrame(XLinkTrigger xLinkTrigger) {
        // A null trigger gives null. Any exception during conversion, such as a ClassCastException
        // or a NullPointerException from a missing MAC or pid, is swallowed and also gives null,
        // so callers cannot tell a failure from a null input. No trigger id is set here; use
        // triggerToTriggerEditFrame when the gateway needs the id. Enable is sent as byte 1 or 0.
        if (xLinkTrigger == null) return null;
        try {
            TriggerFrame triggerFrame = new TriggerFrame();
            List<TLVFrameNewPacket> conditions = conditionsToOptionFrames(xLinkTrigger.getConditions());
            List<TLVFrameNewPacket> actions = actionsToOptionFrames(xLinkTrigger.getActions());
            return triggerFrame
                    .setActions(actions)
                    .setConditions(conditions)
                    .setEnable((byte) (xLinkTrigger.isEnable() ? 1 : 0))
                    .setExtendData(xLinkTrigger.getExtendData())
                    .setName(StringUtil.getBytes(xLinkTrigger.getName()));
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Like {@link #triggerToTriggerFrame(XLinkTrigger)}, but also carries the trigger id.
     */
    public static TriggerFrame triggerToTriggerEditFrame(XLinkTrigger xLinkTrigger) {
        // Differs from triggerToTriggerFrame only by setTriggerId, so any field added to one
        // builder should be added to the other.
        if (xLinkTrigger == null) return null;
        try {
            TriggerFrame triggerFrame = new TriggerFrame();
            List<TLVFrameNewPacket> conditions = conditionsToOptionFrames(xLinkTrigger.getConditions());
            List<TLVFrameNewPacket> actions = actionsToOptionFrames(xLinkTrigger.getActions());
            return triggerFrame
                    .setTriggerId(xLinkTrigger.getId())
                    .setActions(actions)
                    .setConditions(conditions)
                    .setEnable((byte) (xLinkTrigger.isEnable() ? 1 : 0))
                    .setExtendData(xLinkTrigger.getExtendData())
                    .setName(StringUtil.getBytes(xLinkTrigger.getName()));
        } catch (Exception e) {
        }
        return null;
    }

    public static List<TLVFrameNewPacket> packetActionFrames(List<XLinkTriggerAction> actions) {
        // There are three outcomes: a null input gives an immutable empty list, success gives the
        // converted frames, and an exception prints its stack trace and returns null. Callers must
        // therefore handle null as well as an empty list.
        if (actions == null) return Collections.emptyList();
        try {
            return actionsToOptionFrames(actions);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return null;
    }

    public static List<TLVFrameNewPacket> packetConditionFrames(List<XLinkTriggerCondition> conditions) {
        // Has the same three outcomes as packetActionFrames: an immutable empty list for null
        // input, the frames on success, and null after printing the stack trace on any exception.
        if (conditions == null) return Collections.emptyList();
        try {
            return conditionsToOptionFrames(conditions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
