/*
 * Models the trigger action of type 2, which pairs a category id with a map from pid keys to lists
 * of data points. It plugs into AbsTriggerAction through its copy, parse, serialize, equality and
 * hash hooks. Builders fill the map with addTarget or setTargetDataPoints. generateInstance
 * rebuilds an action from the category_id and target_data_point JSON fields, and putJson writes
 * those fields back along with the type code.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONArray;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.java.util.XLinkTriggerUtil;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XLinkTriggerCategoryAction extends AbsTriggerAction<XLinkTriggerCategoryAction> {
    private int mCategoryId;
    /**
     * Keyed by pid. It stays null until addTarget or setTargetDataPoints assigns it; putJson then
     * writes an empty object.
     */
    private Map<String, List<XLinkDataPoint>> mTargetDataPoints;

    /**
     * Used only by generateInstance, which fills the fields straight from JSON.
     */
    private XLinkTriggerCategoryAction() {
    }

    public XLinkTriggerCategoryAction(int categoryId) {
        this.mCategoryId = categoryId;
    }

    public XLinkTriggerCategoryAction addTarget(@NotNull String pid, @NotNull List<XLinkDataPoint> dp) {
        if (mTargetDataPoints == null) {
            mTargetDataPoints = new HashMap<>();
        }
        // A second call with the same pid replaces the earlier list for that pid rather than
        // appending to it.
        mTargetDataPoints.put(pid, CommonUtil.filterColletionExceptNotNull(dp));
        return this;
    }

    public XLinkTriggerCategoryAction setTargetDataPoints(Map<String, List<XLinkDataPoint>> targetDataPoints) {
        this.mTargetDataPoints = CommonUtil.filterMapExceptNotNull(targetDataPoints);
        return this;
    }

    public XLinkTriggerCategoryAction setCategoryId(int categoryId) {
        this.mCategoryId = categoryId;
        return this;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public Map<String, List<XLinkDataPoint>> getTargetDataPoints() {
        return mTargetDataPoints;
    }

    @Override
    protected void copy(@NotNull XLinkTriggerCategoryAction target, @NotNull XLinkTriggerCategoryAction source, boolean isDeepClone) {
        target.mCategoryId = source.mCategoryId;
        // Shallow copy first, so the target shares the source map; the deep branch below replaces
        // it.
        target.mTargetDataPoints = source.mTargetDataPoints;

        // A deep clone builds a new map and new lists and clones each data point. Null lists stay
        // null and null entries are dropped, so a list [dp, null] becomes [clone of dp].
        if (isDeepClone && source.mTargetDataPoints != null) {
            Map<String, List<XLinkDataPoint>> copy = new HashMap<>();
            for (Map.Entry<String, List<XLinkDataPoint>> entry : source.mTargetDataPoints.entrySet()) {
                List<XLinkDataPoint> value = null;
                if (entry.getValue() != null) {
                    value = new ArrayList<>(entry.getValue().size());
                    for (XLinkDataPoint dp : entry.getValue()) {
                        if (dp != null) {
                            value.add(dp.clone());
                        }
                    }
                }

                copy.put(entry.getKey(), value);
            }
            target.mTargetDataPoints = copy;
        }
    }

    @NotNull
    @Override
    protected XLinkTriggerCategoryAction generateInstance(JSONObject json) {
        XLinkTriggerCategoryAction action = new XLinkTriggerCategoryAction();

        if (json != null) {
            // category_id is read as a long and narrowed with ByteUtil.longSubLastInt, while
            // putJson applies ByteUtil.unintToLong on the way out, so the two calls must stay
            // paired.
            action.mCategoryId = ByteUtil.longSubLastInt(json.getLong("category_id"));

            JSONObject targetDataPointObject = json.optJSONObject("target_data_point");

            if (targetDataPointObject != null) {
                action.mTargetDataPoints = new HashMap<>();

                // Each key of target_data_point is a pid whose value is an array of data point
                // JSON. Elements that do not parse into a data point are skipped, and an empty
                // array still yields an empty list under that pid.
                for (Object object : targetDataPointObject.keySet()) {
                    List<XLinkDataPoint> dpList = new ArrayList<>();
                    String pid = (String) object;

                    JSONArray array = targetDataPointObject.optJSONArray(pid);
                    for (Object dpJson : array) {
                        XLinkDataPoint dp = XLinkModelHelper.createModelFromJsonNullDefault(XLinkDataPoint.class, dpJson.toString());
                        if (dp != null) {
                            dpList.add(dp);
                        }
                    }

                    action.mTargetDataPoints.put(pid, dpList);
                }
            }

        }

        return action;
    }

    @Override
    protected void putJson(@NotNull JsonBuilder builder) {
        builder.put("type", StringUtil.wrapEmptyString(getActionType()));
        builder.put("category_id", StringUtil.wrapEmptyString(ByteUtil.unintToLong(mCategoryId)));

        JSONObject targetDataPointObject = new JSONObject();
        if (mTargetDataPoints != null) {
            for (Map.Entry<String, List<XLinkDataPoint>> entry : mTargetDataPoints.entrySet()) {
                JSONArray dataPointArray = new JSONArray();

                List<XLinkDataPoint> list = entry.getValue();
                for (XLinkDataPoint dp : list) {
                    if (dp != null) {
                        dataPointArray.put(XLinkTriggerUtil.convertDp2SimpleJsonObject(dp));
                    }
                }

                targetDataPointObject.put(entry.getKey(), dataPointArray);
            }
        }
        // Written even when the map is null, as an empty object.
        builder.put("target_data_point", targetDataPointObject);

    }

    @Override
    protected boolean isFieldEquals(@NotNull XLinkTriggerCategoryAction comparator) {
        return comparator.mCategoryId == mCategoryId
                && CommonUtil.isObjEquals(comparator.mTargetDataPoints, mTargetDataPoints);
    }

    @Override
    protected int generateHashCode(int startResult) {
        // Only the category id feeds the hash, combined by bitwise OR: a start of 8 with id 5
        // gives 13. Actions that differ only in their targets share a hash, and isFieldEquals
        // still tells them apart.
        startResult = startResult | mCategoryId;

        return startResult;
    }

    @Override
    public int getActionType() {
        // Type code 2, which putJson writes under the type field.
        return 2;
    }
}
