/*
 * Describes a trigger condition that repeats at an interval, given as a count plus a unit code
 * running from hour to year. It fills the same hooks as the linkage condition: generateInstance
 * reads repeat_value and repeat_type from JSON, putJson writes them back with a type of 2, and
 * copy, isFieldEquals and generateHashCode back cloning and equality.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class XLinkRepeatCondition extends AbsTriggerCondition<XLinkRepeatCondition> {

    /**
     * Unit codes for mRepeatType; neither the constructor nor setRepeatType checks that a value
     * falls in 0 to 4.
     */
    public static final int REPEAT_TYPE_PER_HOUR = 0;
    public static final int REPEAT_TYPE_PER_DAY = 1;
    public static final int REPEAT_TYPE_PER_WEEK = 2;
    public static final int REPEAT_TYPE_PER_MONTH = 3;
    public static final int REPEAT_TYPE_PER_YEAR = 4;

    //暂无校验
    private int mRepeatValue;

    private int mRepeatType;

    /**
     * Used by generateInstance, which leaves both fields at 0 when no JSON object is given.
     */
    private XLinkRepeatCondition() {
    }

    public XLinkRepeatCondition(int repeatValue, int repeatType) {
        this.mRepeatValue = repeatValue;
        this.mRepeatType = repeatType;
    }


    public int getRepeatValue() {
        return mRepeatValue;
    }

    public XLinkRepeatCondition setRepeatValue(int repeatValue) {
        mRepeatValue = repeatValue;
        return this;
    }

    public int getRepeatType() {
        return mRepeatType;
    }

    public XLinkRepeatCondition setRepeatType(int repeatType) {
        mRepeatType = repeatType;
        return this;
    }

    @Override
    protected void copy(@NotNull XLinkRepeatCondition target, @NotNull XLinkRepeatCondition source, boolean deepCopy) {
        // Both fields are ints, so deep and shallow copies come out the same and deepCopy is
        // ignored.
        target.mRepeatType = source.mRepeatType;
        target.mRepeatValue = source.mRepeatValue;
    }

    @NotNull
    @Override
    protected XLinkRepeatCondition generateInstance(@Nullable JSONObject jsonObj) {
        XLinkRepeatCondition repeatCondition = new XLinkRepeatCondition();
        if (jsonObj != null) {
            repeatCondition.mRepeatValue = jsonObj.getInt("repeat_value");
            repeatCondition.mRepeatType = jsonObj.getInt("repeat_type");
        }
        return repeatCondition;
    }

    @Override
    protected void putJson(@NotNull JsonBuilder builder) {
        builder.put("type", StringUtil.wrapEmptyString(getConditionType()));

        builder.put("repeat_value", StringUtil.wrapEmptyString(mRepeatValue));
        builder.put("repeat_type", StringUtil.wrapEmptyString(mRepeatType));
    }

    @Override
    protected boolean isFieldEquals(@NotNull XLinkRepeatCondition comparator) {
        return comparator.mRepeatValue == mRepeatValue
                && comparator.mRepeatType == mRepeatType;
    }

    @Override
    protected int generateHashCode(int unionCode) {
        // Shift binds tighter than OR, so the type lands in the high bits and is ORed with the
        // value: with unionCode 0, type 1 and value 0 give 0x10000, as do type 0 and value
        // 0x10000; equal conditions still always hash alike.
        return unionCode | mRepeatType << 16 | mRepeatValue;
    }

    @Override
    public int getConditionType() {
        // Type code 2 marks repeat conditions in the serialized type field.
        return 2;
    }
}
