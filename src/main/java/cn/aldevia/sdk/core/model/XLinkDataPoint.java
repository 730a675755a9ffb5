/*
 * Models one device data point and converts it between the binary wire form, JSON and Java values.
 * parseDataPoints and packetDataPoints walk a buffer of consecutive points. Each point's header
 * gives the type and length, and decodeValue and encodeValue map the value bytes to and from the
 * Java type each DataPointValueType uses. generateInstance and putJson carry the same data in
 * JSON, together with part of the template metadata. copy and isFieldEquals plug into
 * AbsTransmitModel, and applyInfo attaches template metadata to a point built from wire data.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONObject;

import java.io.Serializable;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A data point of a device: an index, a value type and a value, plus the metadata of the product
 * template (name, limits, access flags, ...).
 * <p>
 * Wire form of one data point: index (1 byte), then a big-endian short holding the type code
 * ({@link DataPointValueType} ordinal) in its top 4 bits and the value length in its low 12 bits,
 * then the value bytes (numbers big-endian, strings UTF-8).
 */
public class XLinkDataPoint extends AbsTransmitModel<XLinkDataPoint> {

    /**
     * These keys are shared by putJson and generateInstance, so changing one side breaks reading
     * JSON written by the other.
     */
    private static final String JSON_FIELD_INDEX = "index";
    private static final String JSON_FIELD_TYPE = "type";
    private static final String JSON_FIELD_VALUE = "value";
    private static final String JSON_FIELD_ID = "id";
    private static final String JSON_FIELD_NAME = "name";
    private static final String JSON_FIELD_DESCRIPTION = "description";
    private static final String JSON_FIELD_SYMBOL = "symbol";
    private static final String JSON_FIELD_MIN = "min";
    private static final String JSON_FIELD_MAX = "max";
    private static final String JSON_FIELD_FROM = "from";

    /**
     * Flag bits of probe results: template-form data points, cloud timestamp, local data points.
     */
    private static final int FLAG_CLOUD_DP_TEMPLATE = 0x80;
    private static final int FLAG_CLOUD_TIMESTAMP = 0x40;
    private static final int FLAG_LOCAL_DP = 0x80;

    /**
     * Whether the data point is shown for control and for state in the app.
     */
    public static class UiVisible implements Serializable {
        public boolean mControl;
        public boolean mState;
    }

    /**
     * Only the low 8 bits reach the wire, because packetDataPoints writes the index as one byte.
     */
    private int mIndex;
    private DataPointValueType mType = DataPointValueType.BYTE;
    /**
     * After parsing this holds the Java type decodeValue returns for mType, but setValue accepts
     * any object and encodeValue coerces it when packing.
     */
    private Object mValue;
    /**
     * Source tag set by parseDataPoints, setFromWhere or JSON, and carried along by copies.
     */
    private int mFromWhere;

    private String mId;
    private String mName;
    private String mDescription;
    private String mSymbol;
    private long mMin;
    private long mMax;
    private boolean mCollect;
    private boolean mReadable;
    private boolean mWritable;
    private boolean mIsSystem;
    private String mDefaultValue;
    private String mExpression;
    private int mSource;
    private String mFieldName;
    private UiVisible mUiVisible;

    /**
     * Used only by generateInstance, which fills the fields from JSON.
     */
    private XLinkDataPoint() {
    }

    /**
     * @param type type code, the {@link DataPointValueType} ordinal
     */
    public XLinkDataPoint(int index, int type) {
        mIndex = index;
        // A code outside the enum range becomes BYTE_ARRAY, and the value starts as null.
        mType = typeOf(type);
    }

    public XLinkDataPoint(int index, DataPointValueType type, Object value) {
        mIndex = index;
        // A null type falls back to BYTE, so encodeValue and decodeValue always get a type from
        // this constructor.
        mType = type != null ? type : DataPointValueType.BYTE;
        mValue = value;
    }

    /**
     * Copies index, type, value and source; the template metadata is added by
     * {@link #applyInfo(XLinkDataPoint)}.
     */
    public XLinkDataPoint(XLinkDataPoint src) {
        // The value object is shared, not cloned; copy() clones byte arrays, this constructor does
        // not.
        mIndex = src.mIndex;
        mType = src.mType;
        mValue = src.mValue;
        mFromWhere = src.mFromWhere;
    }

    /**
     * Maps a wire type code to the enum by ordinal. A negative code or one past the last constant
     * yields BYTE_ARRAY, so a point of unknown type keeps its raw bytes.
     */
    private static DataPointValueType typeOf(int code) {
        DataPointValueType[] types = DataPointValueType.values();
        return code >= 0 && code < types.length ? types[code] : DataPointValueType.BYTE_ARRAY;
    }

    public static boolean hasCloudDpTemplateFlag(byte flag) {
        // Each flag test checks one bit of the probe flag byte; the sign of the byte does not
        // matter because only the masked bit is tested.
        return (flag & FLAG_CLOUD_DP_TEMPLATE) != 0;
    }

    public static boolean hasCloudTimestampFlag(byte flag) {
        return (flag & FLAG_CLOUD_TIMESTAMP) != 0;
    }

    public static boolean hasLocalDpFlag(byte flag) {
        return (flag & FLAG_LOCAL_DP) != 0;
    }

    /**
     * Parses consecutive data points; a truncated or malformed tail is dropped.
     *
     * @param from source marked on each data point (1 local, 2 cloud, ...)
     */
    public static List<XLinkDataPoint> parseDataPoints(byte[] data, int from) {
        List<XLinkDataPoint> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        try {
            // A point needs 3 header bytes, so a tail of 1 or 2 bytes is skipped without error.
            while (buffer.remaining() >= 3) {
                // Masked so indexes 128 to 255 are not read as negative.
                int index = buffer.get() & 0xFF;
                int typeAndLength = buffer.getShort() & 0xFFFF;
                // Example: header 0x3002 gives type code 3 from the top 4 bits and value length 2
                // from the low 12 bits.
                DataPointValueType type = typeOf(typeAndLength >> 12);
                byte[] value = ByteUtil.getBytes(buffer, typeAndLength & 0x0FFF);
                // decodeValue throws BufferUnderflowException when the value is shorter than its
                // type needs, for example an INT with length 2. The catch below then ends parsing.
                XLinkDataPoint dp = new XLinkDataPoint(index, type, decodeValue(type, value));
                dp.mFromWhere = from;
                result.add(dp);
            }
        } catch (BufferUnderflowException | IllegalArgumentException e) {
            // stop at the malformed data point
        }
        return result;
    }

    /**
     * Packs the data points in list order; null entries are skipped.
     */
    public static byte[] packetDataPoints(Collection<? extends XLinkDataPoint> dataPoints) {
        if (dataPoints == null) {
            return ByteUtil.EMPTY_BYTES;
        }
        List<byte[]> values = new ArrayList<>();
        List<XLinkDataPoint> points = new ArrayList<>();
        int length = 0;
        // The first pass encodes every value once and sums the sizes, so the buffer below is
        // exactly the size needed and each value is encoded only once.
        for (XLinkDataPoint dp : dataPoints) {
            if (dp == null) {
                continue;
            }
            byte[] value = encodeValue(dp.mType, dp.mValue);
            values.add(value);
            points.add(dp);
            // Each point takes 3 header bytes plus its value; for example a SHORT point takes 3 +
            // 2 = 5 bytes.
            length += 3 + value.length;
        }
        ByteBuffer buffer = ByteBuffer.allocate(length);
        for (int i = 0; i < points.size(); i++) {
            XLinkDataPoint dp = points.get(i);
            byte[] value = values.get(i);
            // The index is narrowed to one byte, so only its low 8 bits are written.
            buffer.put((byte) dp.mIndex);
            // The type ordinal goes into the top 4 bits and the value length into the low 12 bits,
            // the layout parseDataPoints splits apart.
            buffer.putShort((short) ((dp.mType.ordinal() << 12) | (value.length & 0x0FFF)));
            buffer.put(value);
        }
        return buffer.array();
    }

    private static Object decodeValue(DataPointValueType type, byte[] value) {
        ByteBuffer buffer = ByteBuffer.wrap(value);
        switch (type) {
            case BOOL:
                // An empty BOOL value reads as false, and any nonzero first byte reads as true.
                return value.length > 0 && value[0] != 0;
            case BYTE:
                return buffer.get();
            case SHORT:
                return buffer.getShort();
            case USHORT:
                // Masked into an int so 0xFFFF reads as 65535 instead of -1.
                return buffer.getShort() & 0xFFFF;
            case INT:
                return buffer.getInt();
            case UINT:
                // Widened to a long so values above Integer.MAX_VALUE stay positive.
                return buffer.getInt() & 0xFFFFFFFFL;
            case LONG:
            case ULONG:
                // ULONG is read as a signed long, the same as LONG.
                return buffer.getLong();
            case FLOAT:
                return buffer.getFloat();
            case DOUBLE:
                return buffer.getDouble();
            case STRING:
                return new String(value, StandardCharsets.UTF_8);
            default:
                // Types without a case, such as BYTE_ARRAY, keep the raw bytes.
                return value;
        }
    }

    private static byte[] encodeValue(DataPointValueType type, Object value) {
        switch (type) {
            case BOOL:
                return new byte[]{(byte) (toBoolean(value) ? 1 : 0)};
            case BYTE:
                // Integer types keep only their low bits; for example 300 as BYTE becomes 300 &
                // 0xFF = 44.
                return new byte[]{(byte) toNumber(value).longValue()};
            case SHORT:
            case USHORT:
                return ByteBuffer.allocate(2).putShort((short) toNumber(value).longValue()).array();
            case INT:
            case UINT:
                return ByteBuffer.allocate(4).putInt((int) toNumber(value).longValue()).array();
            case LONG:
            case ULONG:
                return ByteBuffer.allocate(8).putLong(toNumber(value).longValue()).array();
            case FLOAT:
                return ByteBuffer.allocate(4).putFloat(toNumber(value).floatValue()).array();
            case DOUBLE:
                return ByteBuffer.allocate(8).putDouble(toNumber(value).doubleValue()).array();
            case STRING:
                // Non-string values are turned into text with String.valueOf first, so the number
                // 5 as STRING packs as the text "5".
                return StringUtil.getBytes(value != null ? String.valueOf(value) : null);
            default:
                // A byte array is returned as is, not copied. A String is read as hex, and any
                // other value packs as no bytes.
                if (value instanceof byte[]) {
                    return (byte[]) value;
                }
                return value instanceof String ? ByteUtil.hexToBytes((String) value) : ByteUtil.EMPTY_BYTES;
        }
    }

    /**
     * A number is true when nonzero. Other non-null values are true only for the text "true" in
     * any case, or "1". Null is false.
     */
    private static boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return value != null && ("true".equalsIgnoreCase(String.valueOf(value)) || "1".equals(String.valueOf(value)));
    }

    /**
     * Strings are trimmed and parsed as a double, so " 42 " gives 42.0. Text that does not parse,
     * such as "abc", and null both give 0.
     */
    private static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value != null) {
            try {
                return Double.valueOf(String.valueOf(value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    /**
     * Takes the template metadata (id, name, limits, flags, ...) of the same index; null does
     * nothing.
     */
    public void applyInfo(XLinkDataPoint template) {
        // The index and type of the template are not checked against this point. Strings and the
        // UiVisible object are shared by reference, not copied.
        if (template == null) {
            return;
        }
        mId = template.mId;
        mName = template.mName;
        mDescription = template.mDescription;
        mSymbol = template.mSymbol;
        mMin = template.mMin;
        mMax = template.mMax;
        mCollect = template.mCollect;
        mReadable = template.mReadable;
        mWritable = template.mWritable;
        mIsSystem = template.mIsSystem;
        mDefaultValue = template.mDefaultValue;
        mExpression = template.mExpression;
        mSource = template.mSource;
        mFieldName = template.mFieldName;
        mUiVisible = template.mUiVisible;
    }

    public int getIndex() {
        return mIndex;
    }

    public DataPointValueType getType() {
        return mType;
    }

    public void setType(DataPointValueType type) {
        mType = type;
    }

    public Object getValue() {
        return mValue;
    }

    public void setValue(Object value) {
        mValue = value;
    }

    public void setFromWhere(int fromWhere) {
        mFromWhere = fromWhere;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setSymbol(String symbol) {
        mSymbol = symbol;
    }

    public void setMin(long min) {
        mMin = min;
    }

    public void setMax(long max) {
        mMax = max;
    }

    public void setCollect(boolean collect) {
        mCollect = collect;
    }

    public void setReadable(boolean readable) {
        mReadable = readable;
    }

    public void setWritable(boolean writable) {
        mWritable = writable;
    }

    public void setIsSystem(boolean isSystem) {
        mIsSystem = isSystem;
    }

    public void setDefaultValue(String defaultValue) {
        mDefaultValue = defaultValue;
    }

    public void setExpression(String expression) {
        mExpression = expression;
    }

    public void setSource(int source) {
        mSource = source;
    }

    public void setFieldName(String fieldName) {
        mFieldName = fieldName;
    }

    public void setUiVisible(UiVisible uiVisible) {
        mUiVisible = uiVisible;
    }

    @Override
    protected void copy(XLinkDataPoint dst, XLinkDataPoint src, boolean isUpdate) {
        // A byte-array value is cloned so later changes to one point's array do not show in the
        // other; every other value object is shared. isUpdate has no effect here.
        dst.mIndex = src.mIndex;
        dst.mType = src.mType;
        dst.mValue = src.mValue instanceof byte[] ? ((byte[]) src.mValue).clone() : src.mValue;
        dst.mFromWhere = src.mFromWhere;
        dst.applyInfo(src);
    }

    @Override
    protected XLinkDataPoint generateInstance(JSONObject jsonObject) {
        XLinkDataPoint dp = new XLinkDataPoint();
        if (jsonObject != null) {
            dp.mIndex = jsonObject.getInt(JSON_FIELD_INDEX);
            dp.mType = typeOf(jsonObject.getInt(JSON_FIELD_TYPE));
            // The JSON null sentinel is turned into a Java null so it never reaches encodeValue.
            Object value = jsonObject.opt(JSON_FIELD_VALUE);
            if (value == JSONObject.NULL) {
                value = null;
            }
            if (value != null && dp.mType == DataPointValueType.BYTE_ARRAY) {
                // BYTE_ARRAY values arrive as the hex text putJson writes.
                value = ByteUtil.hexToBytes(String.valueOf(value));
            } else if (value != null && dp.mType != DataPointValueType.STRING) {
                // A round trip through encodeValue and decodeValue coerces the JSON value to the
                // wire type's Java type and range. For example, 70000 with type SHORT becomes
                // (short) 70000 = 4464, and "true" with type BOOL becomes Boolean true.
                value = decodeValue(dp.mType, encodeValue(dp.mType, value));
            }
            dp.mValue = value;
            dp.mFromWhere = jsonObject.optInt(JSON_FIELD_FROM);
            // Only the metadata that putJson writes is read back; collect, read and write flags,
            // default value, expression, source, field name and UI visibility stay at their
            // defaults.
            dp.mId = jsonObject.optString(JSON_FIELD_ID, null);
            dp.mName = jsonObject.optString(JSON_FIELD_NAME, null);
            dp.mDescription = jsonObject.optString(JSON_FIELD_DESCRIPTION, null);
            dp.mSymbol = jsonObject.optString(JSON_FIELD_SYMBOL, null);
            dp.mMin = jsonObject.optLong(JSON_FIELD_MIN);
            dp.mMax = jsonObject.optLong(JSON_FIELD_MAX);
        }
        return dp;
    }

    @Override
    protected void putJson(JsonBuilder jsonBuilder) {
        // Byte-array values are written as hex text, which generateInstance turns back into bytes
        // for BYTE_ARRAY points.
        jsonBuilder.put(JSON_FIELD_INDEX, mIndex)
                .put(JSON_FIELD_TYPE, mType.ordinal())
                .put(JSON_FIELD_VALUE, mValue instanceof byte[] ? ByteUtil.bytesToHex((byte[]) mValue) : mValue)
                .put(JSON_FIELD_FROM, mFromWhere)
                .putNotNull(JSON_FIELD_ID, mId)
                .putNotNull(JSON_FIELD_NAME, mName)
                .putNotNull(JSON_FIELD_DESCRIPTION, mDescription)
                .putNotNull(JSON_FIELD_SYMBOL, mSymbol)
                .put(JSON_FIELD_MIN, mMin)
                .put(JSON_FIELD_MAX, mMax);
    }

    @Override
    protected int generateHashCode(int superHashCode) {
        // The hash uses only index and type, both compared in isFieldEquals, so equal points
        // always hash equally whatever their values.
        return (mIndex << 8) | mType.ordinal();
    }

    /**
     * Equal when index, type and value are equal; the template metadata is not compared.
     */
    @Override
    protected boolean isFieldEquals(XLinkDataPoint obj) {
        return obj.mIndex == mIndex && obj.mType == mType && CommonUtil.isObjEquals(obj.mValue, mValue);
    }
}
