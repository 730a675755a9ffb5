/*
 * Trigger condition of type 1 holding a delay amount and its TimeUnit, which defaults to SECONDS
 * whenever none or null is given. The unit is kept as set, and CommonUtil.convertTime2Seconds
 * turns amount and unit into the single value used for the JSON delay, the cross-unit equality
 * check and the hash. Reading from JSON restores only the amount, so the unit stays at its SECONDS
 * default.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.TimeUnit;

public class XLinkDelayCondition extends AbsTriggerCondition<XLinkDelayCondition> {
    private int mDelay;
    /**
     * The field initializer covers instances made by the private constructor, which
     * generateInstance uses.
     */
    private TimeUnit mTimeUnit = TimeUnit.SECONDS;

    private XLinkDelayCondition() {
        super();
    }

    public XLinkDelayCondition(int delay, @Nullable TimeUnit unit) {
        super();
        TimeUnit timeUnit = unit;
        // Null is replaced here, so mTimeUnit is not null after this constructor.
        if (unit == null) {
            timeUnit = TimeUnit.SECONDS;
        }

        mDelay = delay;
        mTimeUnit = timeUnit;
    }

    public int getDelay() {
        return mDelay;
    }

    public TimeUnit getTimeUnit() {
        return mTimeUnit;
    }

    public XLinkDelayCondition setDelay(int delay) {
        mDelay = delay;
        return this;
    }

    public XLinkDelayCondition setTimeUnit(@Nullable TimeUnit unit) {
        // Same null fallback as the constructor, so getTimeUnit keeps returning a unit.
        mTimeUnit = unit;
        if (unit == null) {
            mTimeUnit = TimeUnit.SECONDS;
        }
        return this;
    }

    @Override
    protected void copy(@NotNull XLinkDelayCondition target, @NotNull XLinkDelayCondition source, boolean reset) {
        target.mDelay = source.mDelay;
        target.mTimeUnit = source.mTimeUnit;
    }

    @Override
    protected XLinkDelayCondition generateInstance(JSONObject jsonObject) {
        XLinkDelayCondition delayCondition = new XLinkDelayCondition();
        if (jsonObject != null) {
            // Only the delay key is read, and the amount is taken in the default SECONDS unit;
            // putJson writes the converted value under the same key.
            delayCondition.mDelay = jsonObject.getInt("delay");
        }
        return delayCondition;
    }

    @Override
    public int getConditionType() {
        return 1;
    }

    @Override
    protected void putJson(@NotNull JsonBuilder builder) {
        builder.put("type", StringUtil.wrapEmptyString(getConditionType()));
        builder.put("delay", StringUtil.wrapEmptyString(CommonUtil.convertTime2Seconds(mDelay, mTimeUnit)));
    }

    @Override
    protected boolean isFieldEquals(@NotNull XLinkDelayCondition comparator) {
        // With equal units the raw amounts decide. With different units both sides are converted
        // with convertTime2Seconds and the results compared, so the same span written in two units
        // can count as equal.
        if (comparator.mTimeUnit == mTimeUnit) {
            return comparator.mDelay == mDelay;
        }

        return CommonUtil.convertTime2Seconds(mDelay, mTimeUnit) == CommonUtil.convertTime2Seconds(comparator.mDelay, comparator.mTimeUnit);
    }

    @Override
    protected int generateHashCode(int hashCode) {
        // Hashes the converted value rather than the raw amount, so the hash agrees with the
        // cross-unit equality above.
        hashCode |= CommonUtil.convertTime2Seconds(mDelay, mTimeUnit);
        return hashCode;
    }
}
