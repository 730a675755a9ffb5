/*
 * Trigger condition of type 6 describing a range by two ints, from and to, with fluent setters. It
 * implements AbsTriggerCondition's hooks so a range can be copied, read from the from and to keys
 * of a JSONObject, written back with its type, compared field by field and hashed.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;

import org.jetbrains.annotations.NotNull;

public class XLinkDateRangeCondition extends AbsTriggerCondition<XLinkDateRangeCondition> {
    /**
     * Nothing here keeps mFrom at or below mTo; the class stores whatever the constructor or
     * setters pass.
     */
    private int mFrom;
    private int mTo;

    public XLinkDateRangeCondition(int from, int to) {
        super();
        mFrom = from;
        mTo = to;
    }

    private XLinkDateRangeCondition() {
        super();
    }

    public int getFrom() {
        return mFrom;
    }

    public XLinkDateRangeCondition setFrom(int from) {
        mFrom = from;
        return this;
    }

    public int getTo() {
        return mTo;
    }

    public XLinkDateRangeCondition setTo(int to) {
        mTo = to;
        return this;
    }

    @Override
    protected void copy(@NotNull XLinkDateRangeCondition target, @NotNull XLinkDateRangeCondition source, boolean reset) {
        target.mFrom = source.mFrom;
        target.mTo = source.mTo;
    }

    @Override
    protected XLinkDateRangeCondition generateInstance(JSONObject jsonObject) {
        // Built with the private no-argument constructor, so a null jsonObject gives a range of 0
        // to 0.
        XLinkDateRangeCondition dateRangeCondition = new XLinkDateRangeCondition();
        if (jsonObject != null) {
            dateRangeCondition.mFrom = jsonObject.getInt("from");
            dateRangeCondition.mTo = jsonObject.getInt("to");
        }
        return dateRangeCondition;
    }

    @Override
    public int getConditionType() {
        return 6;
    }

    @Override
    protected void putJson(@NotNull JsonBuilder builder) {
        builder.put("type", StringUtil.wrapEmptyString(getConditionType()));
        builder.put("from", StringUtil.wrapEmptyString(mFrom));
        builder.put("to", StringUtil.wrapEmptyString(mTo));
    }

    @Override
    protected boolean isFieldEquals(@NotNull XLinkDateRangeCondition comparator) {
        // Both bounds must match, so swapping from and to gives an unequal condition.
        return comparator.mFrom == mFrom && comparator.mTo == mTo;
    }

    @Override
    protected int generateHashCode(int hashCode) {
        // mFrom is shifted left by 15 bits before both are ORed in. With a starting hash of 0,
        // from 2 and to 3 give 65536 | 3 = 65539. Bounds wider than 15 bits overlap, and the shift
        // can push high bits of mFrom out of the int.
        hashCode |= mFrom << 15;
        hashCode |= mTo;
        return  hashCode;
    }
}
