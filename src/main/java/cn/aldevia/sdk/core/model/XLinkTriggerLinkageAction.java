/*
 * Models the trigger action of type 3, which links this trigger to other triggers through a list
 * of integer ids. Ids are added one at a time with addTriggerId or replaced with setTriggerIds.
 * generateInstance reads them from the trigger_ids JSON array, and putJson writes that array back
 * with the type code.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONArray;
import cn.aldevia.sdk.common.json.JSONObject;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class XLinkTriggerLinkageAction extends AbsTriggerAction<XLinkTriggerLinkageAction> {
    /**
     * Null until the first add or set; putJson then writes an empty trigger_ids array.
     */
    private List<Integer> mTriggerIds;

    public XLinkTriggerLinkageAction() {
    }

    public XLinkTriggerLinkageAction(List<Integer> triggerIds) {
        this.mTriggerIds = CommonUtil.filterColletionExceptNotNull(triggerIds);
    }

    /**
     *
     * @param triggerId 需要关联的触发器ID
     */
    public XLinkTriggerLinkageAction addTriggerId(int triggerId) {
        // The list is created lazily and keeps duplicates, so adding 7 twice stores [7, 7].
        if (mTriggerIds == null) {
            mTriggerIds = new ArrayList<>();
        }
        mTriggerIds.add(triggerId);
        return this;
    }

    public XLinkTriggerLinkageAction setTriggerIds(List<Integer> triggerIds) {
        this.mTriggerIds = CommonUtil.filterColletionExceptNotNull(triggerIds);
        return this;
    }

    public List<Integer> getTriggerIds() {
        return mTriggerIds;
    }

    @Override
    protected void copy(@NotNull XLinkTriggerLinkageAction target, @NotNull XLinkTriggerLinkageAction source, boolean isDeepClone) {
        target.mTriggerIds = source.mTriggerIds;

        if (isDeepClone && source.mTriggerIds != null) {
            // A new list is enough for a deep copy because Integer values are immutable.
            target.mTriggerIds = new ArrayList<>(source.mTriggerIds);
        }
    }

    @NotNull
    @Override
    protected XLinkTriggerLinkageAction generateInstance(JSONObject json) {
        XLinkTriggerLinkageAction action = new XLinkTriggerLinkageAction();

        if (json != null) {
            // trigger_ids is read with getJSONArray rather than an opt method. Each id arrives as
            // a long and is narrowed by ByteUtil.longSubLastInt, matching the ByteUtil.unintToLong
            // used in putJson.
            JSONArray triggerIds = json.getJSONArray("trigger_ids");
            List<Integer> ids = new ArrayList<>(triggerIds.length());

            for (int i = 0; i < triggerIds.length(); i++) {
                ids.add(ByteUtil.longSubLastInt(triggerIds.getLong(i)));
            }

            action.mTriggerIds = ids;
        }

        return action;
    }

    @Override
    protected void putJson(@NotNull JsonBuilder builder) {
        builder.put("type", StringUtil.wrapEmptyString(getActionType()));
        JSONArray triggerIds = new JSONArray();
        if (mTriggerIds != null) {
            for (Integer id : mTriggerIds) {
                // Null ids are skipped rather than written.
                if (id != null) {
                    triggerIds.put(StringUtil.wrapEmptyString(ByteUtil.unintToLong(id)));
                }
            }
        }

        builder.put("trigger_ids", triggerIds);
    }

    @Override
    protected boolean isFieldEquals(@NotNull XLinkTriggerLinkageAction comparator) {
        return CommonUtil.isObjEquals(comparator.mTriggerIds, mTriggerIds);
    }

    @Override
    protected int generateHashCode(int startResult) {
        // Only the list size feeds the hash: a start of 8 with three ids gives 8 | 3 = 11. Equal
        // lists have equal sizes, so equal actions hash alike.
        startResult = startResult | (mTriggerIds != null ? mTriggerIds.size() : 0);

        return startResult;
    }

    @Override
    public int getActionType() {
        // Type code 3, written under the type field.
        return 3;
    }
}
