package com.norbetor.android.map.marker;

/**
 * 标注点类型
 */
public class FMNodeType {
    /**
     * NONE 值为0x00000000
     */
    public static final long FMNODE_NONE = 0x00000000;

    /**
     * MODEL 值为0x00000010
     */
    public static final long FMNODE_MODEL = 0x00000010;

    /**
     * TEXT 值为0x00000100
     */
    public static final long FMNODE_TEXT = 0x00000100;

    /**
     * IMAGE 值为0x00008000
     */
    public static final long FMNODE_IMAGE = 0x00008000;

    /**
     * Label 值为0x00000200
     */
    public static final long FMNODE_LABEL = 0x00000200;

    /**
     * LINE 值为0x00000800
     */
    public static final long FMNODE_LINE = 0x00000800;

    /**
     * LOCATION 值为 0x00020000
     */
    public static final long FMNODE_LOCATION = 0x00020000;

    /**
     * FACILITY 值为 0x00080000
     */
    public static final long FMNODE_FACILITY = 0x00080000;

    /**
     * POLYGON 值为0x00200000
     */
    public static final long FMNODE_POLYGON = 0x00200000;

    /**
     * 外部模型，值为 0x10000000
     */
    public static final int FMNODE_EXTERNALMODEL = 0x10000000;

    /**
     * Constants holder only; distinct bit values let types be combined or tested as flags.
     */
    private FMNodeType() {
    }
}
