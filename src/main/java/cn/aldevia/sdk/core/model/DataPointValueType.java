/*
 * Lists the value encodings a data point can carry, set apart by byte width and signedness. LONG,
 * ULONG and DOUBLE are deprecated.
 */
package cn.aldevia.sdk.core.model;

public enum DataPointValueType {
    /**
     * 表示bool型值
     */
    BOOL,
    /**
     * 表示由1个字节表示的数字型值
     */
    BYTE,
    /**
     * 表示由2个字节表示的有符号数字型值
     */
    SHORT,
    /**
     * 表示由2个字节表示的无符号数字型值
     */
    USHORT,
    /**
     * 表示由4个字节表示的有符号数字型值
     */
    INT,
    /**
     * 表示由4个字节表示的无符号数字型值
     */
    UINT,
    /**
     * 表示由8个字节表示的有符号数字型值
     */
    @Deprecated
    LONG,
    /**
     * 表示由8个字节表示的无符号数字型值
     */
    @Deprecated
    ULONG,
    /**
     * 表示由4个字节表示的Float型值
     */
    FLOAT,
    /**
     * 表示由8个字节表示的Double型值
     */
    @Deprecated
    DOUBLE,
    /**
     * 表示ASCII码或UTF8的字符串型值
     */
    STRING,
    /**
     * 表示由多个字节表示的二进制取值
     */
    BYTE_ARRAY
}
