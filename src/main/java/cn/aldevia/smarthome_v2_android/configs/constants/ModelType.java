/*
 * Holds lower-case type-name strings for attribute data types, such as bool, uint8 and bytearray,
 * as implicitly public static final constants.
 */
package cn.aldevia.smarthome_v2_android.configs.constants;

public interface ModelType {
    String BOOL = "bool";
    String UINT8 = "uint8";
    String INT16 = "int16";
    String INT32 = "int32";
    String DOUBLE = "double";
    String FLOAT = "float";
    String STRING = "string";
    String STRINGARRAY = "stringarray";
    String INT32ARRAY = "int32array";
    String BYTEARRAY = "bytearray";
    String UINT16 = "uint16";
    String UINT32 = "uint32";

}
