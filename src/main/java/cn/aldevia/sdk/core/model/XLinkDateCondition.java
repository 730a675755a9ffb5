/*
 * Trigger condition of type 5 holding a single int when value. It supplies AbsTriggerCondition's
 * hooks for copying, building from a JSONObject, writing JSON, field equality and hashing.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;

import org.jetbrains.annotations.NotNull;

public class XLinkDateCondition extends AbsTriggerCondition<XLinkDateCondition> {
    /**
     * Stored as int, while getWhen widens it to long for callers.
     */
    private int mWhen;

    /**
     * Called only from generateInstance, which fills mWhen from JSON afterwards.
     */
    private XLinkDateCondition() {
        super();
    }

    public XLinkDateCondition(int when) {
        super();
        mWhen = when;
    }

    public long getWhen() {
        return mWhen;
    }

    public XLinkDateCondition setWhen(int when) {
        mWhen = when;
        return this;
    }

    @Override
    protected void copy(@NotNull XLinkDateCondition target, @NotNull XLinkDateCondition source, boolean reset) {
        target.mWhen = source.mWhen;
    }

    @Override
    protected XLinkDateCondition generateInstance(JSONObject jsonObject) {
        // A null jsonObject yields a condition with mWhen left at 0.
        XLinkDateCondition dateCondition = new XLinkDateCondition();
        if (jsonObject != null) {
            dateCondition.mWhen = jsonObject.getInt("when");
        }
        return dateCondition;
    }

    @Override
    public int getConditionType() {
        return 5;
    }

    @Override
    protected void putJson(@NotNull JsonBuilder builder) {
        // The type and when values are both passed through StringUtil.wrapEmptyString before being
        // put.
        builder.put("type", StringUtil.wrapEmptyString(getConditionType()));
        builder.put("when", StringUtil.wrapEmptyString(mWhen));
    }

    @Override
    protected boolean isFieldEquals(@NotNull XLinkDateCondition comparator) {
        return comparator.mWhen == mWhen;
    }

    @Override
    protected int generateHashCode(int hashCode) {
        // Bitwise OR, not addition, folds mWhen into the incoming hash: hashCode 8 with mWhen 5
        // gives 13, but hashCode 4 with mWhen 5 stays 5.
        hashCode |= mWhen;
        return hashCode;
    }
}
