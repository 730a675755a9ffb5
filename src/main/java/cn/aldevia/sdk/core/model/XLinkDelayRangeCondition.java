/*
 * Trigger condition of type 3 for a delay range, with from and to amounts sharing one TimeUnit
 * that falls back to SECONDS when null. Amounts are stored as given, while putJson, cross-unit
 * equality and hashing all work on values converted by CommonUtil.convertTime2Seconds.
 * generateInstance reads from and to back as plain amounts and leaves the unit at SECONDS.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.TimeUnit;

public class XLinkDelayRangeCondition extends AbsTriggerCondition<XLinkDelayRangeCondition> {
    private int mFrom;
    private int mTo;
    /**
     * Initialized here so the private constructor, used by generateInstance, also has a unit.
     */
    private TimeUnit mTimeUnit = TimeUnit.SECONDS;

    public XLinkDelayRangeCondition(int from, int to, @Nullable TimeUnit unit) {
        super();
        TimeUnit timeUnit = unit;
        // Null becomes SECONDS, which lets getTimeUnit be marked @NotNull.
        if (timeUnit == null) {
            timeUnit = TimeUnit.SECONDS;
        }
        mFrom = from;
        mTo = to;
        mTimeUnit = timeUnit;
    }

    private XLinkDelayRangeCondition() {
        super();
    }

    public int getFrom() {
        return mFrom;
    }

    public XLinkDelayRangeCondition setFrom(int from) {
        mFrom = from;
        return this;
    }

    public int getTo() {
        return mTo;
    }

    public XLinkDelayRangeCondition setTo(int to) {
        mTo = to;
        return this;
    }

    @NotNull
    public TimeUnit getTimeUnit() {
        return mTimeUnit;
    }

    public XLinkDelayRangeCondition setTimeUnit(@Nullable TimeUnit unit) {
        // Assigns first and then replaces a null with SECONDS, keeping the @NotNull promise of
        // getTimeUnit.
        mTimeUnit = unit;
        if (mTimeUnit == null) {
            mTimeUnit = TimeUnit.SECONDS;
        }
        return this;
    }

    @Override
    protected void copy(@NotNull XLinkDelayRangeCondition target, @NotNull XLinkDelayRangeCondition source, boolean reset) {
        target.mFrom = source.mFrom;
        target.mTo = source.mTo;
        target.mTimeUnit = source.mTimeUnit;
    }

    @Override
    protected XLinkDelayRangeCondition generateInstance(JSONObject jsonObject) {
        // A null jsonObject gives a range of 0 to 0 in SECONDS.
        XLinkDelayRangeCondition delayRangeCondition = new XLinkDelayRangeCondition();
        if (jsonObject != null) {
            delayRangeCondition.mFrom = jsonObject.getInt("from");
            delayRangeCondition.mTo = jsonObject.getInt("to");
        }
        return delayRangeCondition;
    }

    @Override
    public int getConditionType() {
        return 3;
    }

    @Override
    protected void putJson(@NotNull JsonBuilder builder) {
        builder.put("type", StringUtil.wrapEmptyString(getConditionType()));
        // seconds holds the converted from bound and delay the converted to bound, each written
        // under its own key below.
        long seconds = CommonUtil.convertTime2Seconds(mFrom, mTimeUnit);
        long delay = CommonUtil.convertTime2Seconds(mTo, mTimeUnit);
        builder.put("from", StringUtil.wrapEmptyString(seconds)).put("to", StringUtil.wrapEmptyString(delay));
    }

    @Override
    protected boolean isFieldEquals(@NotNull XLinkDelayRangeCondition comparator) {
        // The same unit compares raw bounds. Otherwise each bound of both sides is converted and
        // compared, so a range given in MINUTES can equal the same span given in SECONDS.
        if (comparator.mTimeUnit == mTimeUnit) {
            return comparator.mFrom == mFrom && comparator.mTo == mTo;
        }

        return CommonUtil.convertTime2Seconds(mFrom, mTimeUnit) == CommonUtil.convertTime2Seconds(comparator.mFrom, comparator.mTimeUnit)
                && CommonUtil.convertTime2Seconds(mTo, mTimeUnit) == CommonUtil.convertTime2Seconds(comparator.mTo, comparator.mTimeUnit);
    }

    @Override
    protected int generateHashCode(int hashCode) {
        // Uses the values in seconds, so conditions that are equal across units, such as 1 MINUTES
        // and 60 SECONDS, hash the same.
        hashCode |= (int) (CommonUtil.convertTime2Seconds(mFrom, mTimeUnit) << 15);
        // The converted to bound fills the low bits. With a starting hash of 0, from 2 and to 3
        // seconds give (2 << 15) | 3 = 65539, and bounds wider than 15 bits share bits.
        hashCode |= (int) CommonUtil.convertTime2Seconds(mTo, mTimeUnit);
        return  hashCode;
    }
}
