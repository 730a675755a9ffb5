/*
 * Trigger condition of type 7 pairing a delay with the time it last fired. Both values are written
 * to JSON and read back by generateInstance, where last_trigger_time is optional, but equality and
 * hashing look only at the delay.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;

import org.jetbrains.annotations.NotNull;

public class XLinkDelayTriggerCondition extends AbsTriggerCondition<XLinkDelayTriggerCondition> {
    private int mDelay;
    /**
     * Starts at 0 from both constructors, and only setLastTriggerTime or generateInstance change
     * it.
     */
    private int mLastTriggerTime;

    private XLinkDelayTriggerCondition() {
        super();
    }

    public XLinkDelayTriggerCondition(int delay) {
        super();
        mDelay = delay;
        mLastTriggerTime = 0;
    }

    public XLinkDelayTriggerCondition setDelay(int delay) {
        mDelay = delay;
        return this;
    }

    public XLinkDelayTriggerCondition setLastTriggerTime(int lastTriggerTime) {
        mLastTriggerTime = lastTriggerTime;
        return this;
    }

    public int getDelay() {
        return mDelay;
    }

    public int getLastTriggerTime() {
        return mLastTriggerTime;
    }

    @Override
    protected void copy(@NotNull XLinkDelayTriggerCondition target, @NotNull XLinkDelayTriggerCondition source, boolean reset) {
        target.mDelay = source.mDelay;
        target.mLastTriggerTime = source.mLastTriggerTime;
    }

    @Override
    protected XLinkDelayTriggerCondition generateInstance(JSONObject jsonObject) {
        XLinkDelayTriggerCondition triggerCondition = new XLinkDelayTriggerCondition();
        if (jsonObject != null) {
            triggerCondition.mDelay = jsonObject.getInt("delay");
            // Read as a string and parsed only when StringUtil.isEmpty reports it non-empty, so an
            // empty value leaves 0. A non-numeric string makes Integer.parseInt throw
            // NumberFormatException.
            String lastTriggerTime = jsonObject.optString("last_trigger_time");
            if (!StringUtil.isEmpty(lastTriggerTime)) {
                triggerCondition.mLastTriggerTime = Integer.parseInt(lastTriggerTime);
            }
        }
        return triggerCondition;
    }

    @Override
    public int getConditionType() {
        return 7;
    }

    @Override
    protected void putJson(@NotNull JsonBuilder builder) {
        builder.put("type", StringUtil.wrapEmptyString(getConditionType()));
        builder.put("delay", StringUtil.wrapEmptyString(mDelay));
        // Written alongside delay, and generateInstance reads this key back as an optional string.
        builder.put("last_trigger_time", StringUtil.wrapEmptyString(mLastTriggerTime));
    }

    @Override
    protected boolean isFieldEquals(@NotNull XLinkDelayTriggerCondition comparator) {
        // mLastTriggerTime is left out, so two conditions with the same delay are equal however
        // recently they fired, and generateHashCode ORs in only mDelay to agree.
        return comparator.mDelay == mDelay;
    }

    @Override
    protected int generateHashCode(int hashCode) {
        hashCode |= mDelay;
        return hashCode;
    }
}
