/*
 * Models the trigger action of type 1, which targets one device by its device_mac_address and
 * product_id and carries the data points to apply to it. The constructor and setters fill the
 * fields. generateInstance parses them from JSON, and putJson writes the same fields back with the
 * type code. copy, isFieldEquals and generateHashCode serve the cloning and comparison done in
 * AbsTriggerAction.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONArray;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.java.util.XLinkTriggerUtil;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class XLinkTriggerDataPointAction extends AbsTriggerAction<XLinkTriggerDataPointAction> {
    private String mDeviceMac;
    private String mDevicePid;
    /**
     * May be null. putJson then leaves out data_points entirely, unlike the category action, which
     * always writes its map.
     */
    private List<XLinkDataPoint> mDataPoints;

    public XLinkTriggerDataPointAction() {
    }

    public XLinkTriggerDataPointAction(String deviceMac, String devicePid, List<XLinkDataPoint> dataPoints) {
        this.mDeviceMac = deviceMac;
        this.mDevicePid = devicePid;
        // The list passes through CommonUtil.filterColletionExceptNotNull before it is stored, as
        // it does in setDataPoints.
        this.mDataPoints = CommonUtil.filterColletionExceptNotNull(dataPoints);
    }

    public XLinkTriggerDataPointAction setDeviceMac(String deviceMac) {
        this.mDeviceMac = deviceMac;
        return this;
    }

    public XLinkTriggerDataPointAction setDevicePid(String devicePid) {
        this.mDevicePid = devicePid;
        return this;
    }

    public XLinkTriggerDataPointAction setDataPoints(List<XLinkDataPoint> dataPoints) {
        this.mDataPoints = CommonUtil.filterColletionExceptNotNull(dataPoints);
        return this;
    }

    public String getDevicePid() {
        return mDevicePid;
    }

    public List<XLinkDataPoint> getDataPoints() {
        return mDataPoints;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    @Override
    protected void copy(@NotNull XLinkTriggerDataPointAction target, @NotNull XLinkTriggerDataPointAction source, boolean isDeepClone) {
        target.mDeviceMac = source.mDeviceMac;
        target.mDevicePid = source.mDevicePid;
        // A shallow copy shares the source list. The deep branch replaces it with a new list of
        // cloned data points and skips null entries.
        target.mDataPoints = source.mDataPoints;

        if (isDeepClone && source.mDataPoints != null) {
            List<XLinkDataPoint> copy = new ArrayList<>(source.mDataPoints.size());
            for (XLinkDataPoint dp : source.mDataPoints) {
                if (dp != null) {
                    copy.add(dp.clone());
                }
            }
            target.mDataPoints = copy;
        }
    }

    @NotNull
    @Override
    protected XLinkTriggerDataPointAction generateInstance(JSONObject json) {
        XLinkTriggerDataPointAction action = new XLinkTriggerDataPointAction();
        if (json != null) {
            // These keys come from XLinkTriggerCondition constants, whose values match the literal
            // keys putJson writes. Changing either side alone breaks the round trip.
            action.mDeviceMac = json.getString(XLinkTriggerCondition.JSON_FIELD_DEVICE_MAC_ADDRESS);
            action.mDevicePid = json.getString(XLinkTriggerCondition.JSON_FIELD_PRODUCT_PID);

            // data_points is optional: when it is absent mDataPoints stays null. Elements that do
            // not parse into a data point are dropped.
            JSONArray dataPointArray = json.optJSONArray("data_points");
            if (dataPointArray != null) {
                List<XLinkDataPoint> dpList = new ArrayList<>();
                for (Object dpObject : dataPointArray) {
                    XLinkDataPoint dp = XLinkModelHelper.createModelFromJsonNullDefault(XLinkDataPoint.class, dpObject.toString());
                    if (dp != null) {
                        dpList.add(dp);
                    }
                }
                action.mDataPoints = dpList;
            }

        }

        return action;
    }

    @Override
    protected void putJson(@NotNull JsonBuilder builder) {
        builder.put("type", StringUtil.wrapEmptyString(getActionType()));
        builder.put("device_mac_address", mDeviceMac);
        builder.put("product_id", mDevicePid);

        if (mDataPoints != null) {
            JSONArray dataPointArray = new JSONArray();
            // Each non-null data point is written in the form produced by
            // XLinkTriggerUtil.convertDp2SimpleJsonObject. generateInstance reads elements back
            // through XLinkModelHelper.
            for (XLinkDataPoint dp : mDataPoints) {
                if (dp != null) {
                    dataPointArray.put(
                            XLinkTriggerUtil.convertDp2SimpleJsonObject(dp)
                    );
                }
            }
            builder.put("data_points", dataPointArray);
        }
    }

    @Override
    protected boolean isFieldEquals(@NotNull XLinkTriggerDataPointAction comparator) {
        return CommonUtil.isObjEquals(comparator.mDeviceMac, mDeviceMac)
                && CommonUtil.isObjEquals(comparator.mDevicePid, mDevicePid)
                && CommonUtil.isObjEquals(comparator.mDataPoints, mDataPoints);
    }

    @Override
    protected int generateHashCode(int startResult) {
        // The hash sums the MAC and pid string hashes, counting null as 0, and ignores the data
        // points. Two actions with the same MAC and pid but different data points therefore hash
        // alike yet are unequal.
        startResult += (mDeviceMac != null ? mDeviceMac.hashCode() : 0);
        startResult += (mDevicePid != null ? mDevicePid.hashCode() : 0);

        return startResult;
    }


    @Override
    public int getActionType() {
        // Type code 1, written under the type field.
        return 1;
    }
}
