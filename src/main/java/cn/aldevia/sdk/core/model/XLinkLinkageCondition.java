/*
 * Describes a trigger condition that compares a data point of one device, named by MAC and product
 * id, against one value or a pair of bounds using a method code. The fluent comparison methods set
 * the method and operand together, while the plain setters change one field at a time. The
 * overridden hooks do the rest: generateInstance reads the condition from JSON, putJson writes it
 * back under the same keys plus a type of 4, and copy, isFieldEquals and generateHashCode back
 * cloning and equality.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.java.util.XLinkTriggerUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class XLinkLinkageCondition extends AbsTriggerCondition<XLinkLinkageCondition> {

    /**
     * Method codes kept in mCompareMethod and written as linkage_condition_type; inRange is the
     * only fluent method that also sets the right value.
     */
    public static final byte METHOD_GREATER_THAN = 0x00;
    public static final byte METHOD_GREATER_EQUAL = 0x01;
    public static final byte METHOD_LESS_THAN = 0x02;
    public static final byte METHOD_LESS_EQUAL = 0x03;
    public static final byte METHOD_EQUAL = 0x04;
    public static final byte METHOD_NOT_EQUAL = 0x05;
    public static final byte METHOD_IN_RANGE = 0x06;


    private String mDeviceMac;
    private String mDevicePid;
    //compare method use METHOD_**, like METHOD_GREATER_THAN
    private byte mCompareMethod;
    /**
     * The single comparison operand, or the first bound of a range; getValue returns this same
     * field.
     */
    private XLinkDataPoint mLeftValue;
    /**
     * Stays null unless inRange or setRightValue sets it, and is then written as an empty JSON
     * object.
     */
    private XLinkDataPoint mRightValue;

    /**
     * Used by generateInstance, which fills the fields straight from JSON; the compare method
     * starts at 0, the same as METHOD_GREATER_THAN.
     */
    private XLinkLinkageCondition() {
    }

    /**
     * Leaves the compare method at 0, so the condition reads as greater-than until a comparison
     * method or setCompareMethod changes it.
     */
    public XLinkLinkageCondition(String deviceMac , String devicePid) {
        this.mDeviceMac = deviceMac;
        this.mDevicePid = devicePid;
    }

    public XLinkLinkageCondition setDeviceMac(String mac){
        mDeviceMac = mac;
        return this;
    }

    public XLinkLinkageCondition setDevicePid(String pid){
        mDevicePid = pid;
        return this;
    }


    public XLinkLinkageCondition setLeftValue(XLinkDataPoint leftValue) {
        mLeftValue = leftValue;
        return this;
    }

    public XLinkLinkageCondition setRightValue(XLinkDataPoint rightValue) {
        mRightValue = rightValue;
        return this;
    }

    /**
     * Stores any byte; nothing checks that it is one of the METHOD codes.
     */
    public XLinkLinkageCondition setCompareMethod(byte method){
        mCompareMethod = method;
        return this;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public String getDevicePid() {
        return mDevicePid;
    }

    public byte getCompareMethod() {
        return mCompareMethod;
    }

    public XLinkDataPoint getValue(){
        return mLeftValue;
    }

    public XLinkDataPoint getLeftValue() {
        return mLeftValue;
    }

    public XLinkDataPoint getRightValue() {
        return mRightValue;
    }

    /**
     * Each single-value comparison replaces only the left value and method, so an earlier right
     * value stays: inRange(a, b) followed by equal(c) still keeps b.
     */
    public XLinkLinkageCondition greaterThan(XLinkDataPoint value) {
        this.mLeftValue = value;
        this.mCompareMethod = METHOD_GREATER_THAN;
        return this;
    }

    public XLinkLinkageCondition greaterEqual(XLinkDataPoint value) {
        this.mLeftValue = value;
        this.mCompareMethod = METHOD_GREATER_EQUAL;
        return this;
    }

    public XLinkLinkageCondition lessThan(XLinkDataPoint value) {
        this.mLeftValue = value;
        this.mCompareMethod = METHOD_LESS_THAN;
        return this;
    }

    public XLinkLinkageCondition lessEqual(XLinkDataPoint value) {
        this.mLeftValue = value;
        this.mCompareMethod = METHOD_LESS_EQUAL;
        return this;
    }

    public XLinkLinkageCondition equal(XLinkDataPoint value) {
        this.mLeftValue = value;
        this.mCompareMethod = METHOD_EQUAL;
        return this;
    }

    public XLinkLinkageCondition notEqual(XLinkDataPoint value) {
        this.mLeftValue = value;
        this.mCompareMethod = METHOD_NOT_EQUAL;
        return this;
    }

    /**
     * Nothing orders the two bounds, so value1 need not be the smaller one.
     */
    public XLinkLinkageCondition inRange(XLinkDataPoint value1, XLinkDataPoint value2) {
        this.mLeftValue = value1;
        this.mRightValue = value2;
        this.mCompareMethod = METHOD_IN_RANGE;
        return this;
    }

    @Override
    protected void copy(@NotNull XLinkLinkageCondition target, @NotNull XLinkLinkageCondition source, boolean deepCopy) {
        // References are copied first, so without deepCopy both conditions share the same data
        // point objects.
        target.mDeviceMac = source.mDeviceMac;
        target.mDevicePid = source.mDevicePid;
        target.mCompareMethod = source.mCompareMethod;
        target.mLeftValue = source.mLeftValue;
        target.mRightValue = source.mRightValue;

        // With deepCopy, each non-null data point is replaced by its own clone so later changes to
        // one condition do not reach the other.
        if (deepCopy) {
            if (source.mLeftValue != null) {
                target.mLeftValue = source.mLeftValue.clone();
            }
            if (source.mRightValue != null) {
                target.mRightValue = source.mRightValue.clone();
            }
        }

    }

    @NotNull
    @Override
    protected XLinkLinkageCondition generateInstance(@Nullable JSONObject jsonObj) {
        // A null JSON object yields an instance with null strings, null data points and method 0.
        XLinkLinkageCondition linkageCondition = new XLinkLinkageCondition();
        if (jsonObj != null) {
            linkageCondition.mDeviceMac = jsonObj.getString("device_mac_address");
            linkageCondition.mDevicePid = jsonObj.getString("product_id");
            // The method is read as text and parsed with Byte.valueOf, so "6" becomes
            // METHOD_IN_RANGE and non-numeric text throws NumberFormatException.
            linkageCondition.mCompareMethod = Byte.valueOf(jsonObj.getString("linkage_condition_type"));
            JSONObject jsonLeftValue = jsonObj.optJSONObject("data_point1");
            JSONObject jsonRightValue = jsonObj.optJSONObject("data_point2");
            if (jsonLeftValue != null) {
                // A data point whose JSON cannot be turned into a model becomes null here instead
                // of throwing, because createModelFromJsonNullDefault returns null on failure.
                linkageCondition.mLeftValue = XLinkModelHelper.createModelFromJsonNullDefault(XLinkDataPoint.class, jsonLeftValue.toString());
            }
            if (jsonRightValue != null) {
                linkageCondition.mRightValue = XLinkModelHelper.createModelFromJsonNullDefault(XLinkDataPoint.class, jsonRightValue.toString());
            }
        }
        return linkageCondition;
    }

    @Override
    protected void putJson(@NotNull JsonBuilder builder) {
        // The type key carries getConditionType, which is 4 for this class.
        builder.put("type", StringUtil.wrapEmptyString(getConditionType()));

        builder.put("device_mac_address", StringUtil.wrapEmptyString(mDeviceMac))
                .put("product_id", StringUtil.wrapEmptyString(mDevicePid))
                .put("linkage_condition_type", StringUtil.wrapEmptyString(mCompareMethod));

        // Data points that are absent are written as empty JSON objects, so data_point1 and
        // data_point2 appear in every output.
        JSONObject jsonLeftValue = new JSONObject();
        JSONObject jsonRightValue = new JSONObject();

        if (mLeftValue != null) {
            jsonLeftValue = XLinkTriggerUtil.convertDp2SimpleJsonObject(mLeftValue);
        }
        if (mRightValue != null) {
            jsonRightValue = XLinkTriggerUtil.convertDp2SimpleJsonObject(mRightValue);
        }

        builder.put("data_point1", jsonLeftValue)
               .put("data_point2", jsonRightValue);
    }

    @Override
    protected boolean isFieldEquals(@NotNull XLinkLinkageCondition comparator) {
        // All five fields must match, the same set that copy transfers.
        return StringUtil.equals(comparator.mDeviceMac, mDeviceMac)
                && StringUtil.equals(comparator.mDevicePid, mDevicePid)
                && comparator.mCompareMethod == mCompareMethod
                && CommonUtil.isObjEquals(comparator.mLeftValue, mLeftValue)
                && CommonUtil.isObjEquals(comparator.mRightValue, mRightValue);
    }

    @Override
    protected int generateHashCode(int unionCode) {
        // Only MAC and product id feed the hash, so conditions that differ just in method or
        // operands hash alike, which still agrees with isFieldEquals for equal conditions.
        return unionCode + (mDeviceMac != null ? mDeviceMac.hashCode() : 0) + (mDevicePid != null ? mDevicePid.hashCode() : 0);
    }
    @Override
    public int getConditionType() {
        // Type code 4 marks linkage conditions in the serialized type field.
        return 4;
    }
}
