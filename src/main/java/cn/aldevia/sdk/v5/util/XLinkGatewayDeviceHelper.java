/*
 * Fills in data point metadata on triggers, taking templates from XLinkDataPointManager keyed by
 * product id and data point index. For each trigger it walks data point actions and linkage
 * conditions; other action and condition types, and null lists, are skipped. Data points are
 * updated in place, so the caller's trigger list carries the result.
 */
package cn.aldevia.sdk.v5.util;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.inner.GatewayCoreDeviceHelper;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.core.model.XLinkLinkageCondition;
import cn.aldevia.sdk.core.model.XLinkTrigger;
import cn.aldevia.sdk.core.model.XLinkTriggerAction;
import cn.aldevia.sdk.core.model.XLinkTriggerCondition;
import cn.aldevia.sdk.core.model.XLinkTriggerDataPointAction;
import cn.aldevia.sdk.v5.manager.XLinkDataPointManager;

import java.util.List;

/**
 * 负责处理网关相关的
 */

public class XLinkGatewayDeviceHelper extends GatewayCoreDeviceHelper {

    private static final String TAG = "XLinkGatewayDeviceHelper";

    /**
     * Returns at once for a null or empty list; the elements themselves must not be null, because
     * each trigger is read without a check.
     */
    public static void applyTriggerDataPointsInfo(List<XLinkTrigger> triggerList) {
        if (triggerList == null || triggerList.size() <= 0) {
            return;
        }
        for (XLinkTrigger trigger : triggerList) {
            if (trigger.getActions() != null) {
                // 执行动作数据点
                for (XLinkTriggerAction action : trigger.getActions()) {
                    if (action instanceof XLinkTriggerDataPointAction) {
                        XLinkTriggerDataPointAction dpAction = (XLinkTriggerDataPointAction) action;
                        if (dpAction.getDataPoints() != null) {
                            for (XLinkDataPoint dp : dpAction.getDataPoints()) {
                                // Every data point in one action is matched against the action's
                                // devicePid, so all of them resolve against the same product's
                                // templates.
                                dp.applyInfo(XLinkDataPointManager.getInstance().getTemplate(dpAction.getDevicePid(), dp.getIndex()));
                            }
                        }
                    }
                }
            }
            if (trigger.getConditions() != null) {
                // 执行条件数据点
                for (XLinkTriggerCondition condition : trigger.getConditions()) {
                    if (condition instanceof XLinkLinkageCondition) {
                        XLinkLinkageCondition lcondition = (XLinkLinkageCondition) condition;
                        XLinkDataPoint leftDP = lcondition.getLeftValue();
                        XLinkDataPoint rightDP = lcondition.getRightValue();
                        // 更新联动的条件的左边数据点元信息
                        if (leftDP != null) {
                            // Both sides of a linkage condition use the condition's devicePid, and
                            // each side is handled only when it is present.
                            leftDP.applyInfo(XLinkDataPointManager.getInstance().getTemplate(lcondition.getDevicePid(), leftDP.getIndex()));
                            XLog.d(TAG, "merge XLinkLinkageCondition left value: condition=" + condition.getConditionType() + "datapoint index=" + leftDP.getIndex());
                        }
                        // 更新联动的条件的右边数据点元信息
                        if (rightDP != null) {
                            rightDP.applyInfo(XLinkDataPointManager.getInstance().getTemplate(lcondition.getDevicePid(), rightDP.getIndex()));
                            XLog.d(TAG, "merge XLinkLinkageCondition right value: condition=" + condition.getConditionType() + "datapoint index=" + rightDP.getIndex());
                        }
                    }
                }
            }
        }
    }

}
