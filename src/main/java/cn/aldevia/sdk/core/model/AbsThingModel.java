/*
 * Adds a timestamp and a one-byte flag to the JSON-transmittable model by filling the copy, parse,
 * serialize, equality and hash hooks that AbsTransmitModel calls. Subclasses supply createInstance
 * and extend each hook. clone calls generateInstance with null to get a blank instance, and
 * updateFromJson calls it with parsed JSON before copying the result into this object.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.json.JSONObject;

public abstract class AbsThingModel<T extends AbsThingModel> extends AbsTransmitModel<T> {
    private static final String JSON_FIELD_TIMESTAMP = "timestamp";
    private static final String JSON_FIELD_FLAG = "flag";
    private int timestamp;
    /**
     * 标识位
     */
    private byte flag;

    @Override
    protected void copy(T dest, T src, boolean isUpdate) {
        dest.setTimestamp(src.getTimestamp());
        dest.setFlag(src.getFlag());
    }

    @Override
    protected T generateInstance(JSONObject jsonObject) {
        T instance = createInstance();
        if (jsonObject != null) {
            instance.setTimestamp(jsonObject.optInt(JSON_FIELD_TIMESTAMP));
            // The int read from JSON is narrowed to a byte through ByteUtil.intSubLastByte before
            // it is stored.
            instance.setFlag(ByteUtil.intSubLastByte(jsonObject.optInt(JSON_FIELD_FLAG)));
        }
        return instance;
    }

    @Override
    protected void putJson(JsonBuilder jsonBuilder) {
        // Masking with 0xFF writes the flag unsigned, so a stored flag of -1 becomes "255".
        jsonBuilder.put(JSON_FIELD_TIMESTAMP, String.valueOf(timestamp))
                .put(JSON_FIELD_FLAG, String.valueOf(flag & 0xFF));
    }

    @Override
    protected boolean isFieldEquals(T obj) {
        return obj.getFlag() == flag && obj.getTimestamp() == timestamp;
    }

    @Override
    protected int generateHashCode(int superHashCode) {
        // The flag is sign-extended, shifted into the top byte and ORed with the timestamp. Flag 2
        // with timestamp 5 gives 0x02000005.
        return (flag << 24) | timestamp;
    }

    protected abstract T createInstance();

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public byte getFlag() {
        return flag;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }
}
