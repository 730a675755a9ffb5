/*
 * Models a two-line curtain device with a separate operation and position for an inner and an
 * outer line, four int fields in all. initPropertyState sets the field matching each reported
 * attribute name; setDevicePropertiesWithValue writes the requested fields into a map under the
 * same names, and resetPropertiesAfterEndTransaction copies Integer values back. The InnerCurtain
 * and OuterCurtain names are not in ALL_PROPERTIES, so a null key list never includes them. The A
 * and B names are default labels for the two lines.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import java.util.Map;

/**
 * 双路窗帘
 */
@Deprecated
public class CurtainTwoWay extends AbsParticularDeviceModel {
    /** 开/关/暂停 */
    public static final int OPERATION_CLOSE = 0;
    /**
     * Operation codes stored in innerOperation and outerOperation; only OPERATION_OPEN counts as
     * on for isInnerOn and isOuterOn.
     */
    public static final int OPERATION_OPEN = 1;
    public static final int OPERATION_PAUSE = 2;

    // 线路1操作
    @Deprecated
    public static final String PROPERTY_INNER_CURTAIN = "InnerCurtain";
    // 线路2操作
    @Deprecated
    public static final String PROPERTY_OUTER_CURTAIN = "OuterCurtain";

    public static final String PROPERTY_INNER_CURTAIN_OPERATION = "InnerCurtainOperation";
    public static final String PROPERTY_INNER_CURTAIN_POSITION = "InnerCurtainPosition";

    public static final String PROPERTY_OUTER_CURTAIN_OPERATION = "OuterCurtainOperation";
    public static final String PROPERTY_OUTER_CURTAIN_POSITION = "OuterCurtainPosition";

    /**
     * Default key list used when setDevicePropertiesWithValue receives null keys; it covers the
     * four operation and position properties.
     */
    public static final String[] ALL_PROPERTIES = {PROPERTY_INNER_CURTAIN_OPERATION,
            PROPERTY_INNER_CURTAIN_POSITION , PROPERTY_OUTER_CURTAIN_OPERATION, PROPERTY_OUTER_CURTAIN_POSITION};

    // A路
    public static final String FIRST_WAY_DEFAULT_NAME = "A路";
    // B路
    public static final String SECOND_WAY_DEFAULT_NAME = "B路";

    private int outerOperation;
    private int outerPosition;

    private int innerOperation;
    private int innerPosition;

    public CurtainTwoWay(SHBaseDevice shBaseDevice) {
        super(shBaseDevice);
    }

    @Override
    public void initPropertyState(String id, SHDeviceAttribute attribute) {
        // Casting the attribute value to int unboxes it, so it must be an Integer or a
        // ClassCastException is thrown; a null name throws NullPointerException from the switch.
        switch (attribute.getName()) {
            case PROPERTY_INNER_CURTAIN_OPERATION:
                setInnerOperation((int) attribute.getValue());
                break;
            case PROPERTY_INNER_CURTAIN_POSITION:
                setInnerPosition((int) attribute.getValue());
                break;
            case PROPERTY_OUTER_CURTAIN_OPERATION:
                setOuterOperation((int) attribute.getValue());
                break;
            case PROPERTY_OUTER_CURTAIN_POSITION:
                setOuterPosition((int) attribute.getValue());
                break;
        }
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice device, Map<String, Object> props, String[] keys) {
        if (keys == null) {
            keys = ALL_PROPERTIES;
        }
        // A key repeated in keys just writes the same value to the same map entry again; keys
        // outside the four names are skipped.
        for (String key : keys) {
            switch (key) {
                case PROPERTY_INNER_CURTAIN_OPERATION:
                    props.put(PROPERTY_INNER_CURTAIN_OPERATION, getInnerOperation());
                    break;
                case PROPERTY_INNER_CURTAIN_POSITION:
                    props.put(PROPERTY_INNER_CURTAIN_POSITION, getInnerPosition());
                    break;
                case PROPERTY_OUTER_CURTAIN_OPERATION:
                    props.put(PROPERTY_OUTER_CURTAIN_OPERATION, getOuterOperation());
                    break;
                case PROPERTY_OUTER_CURTAIN_POSITION:
                    props.put(PROPERTY_OUTER_CURTAIN_POSITION, getOuterPosition());
                    break;
            }
        }
    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> props) {
        Object outerPosition = props.get(PROPERTY_OUTER_CURTAIN_POSITION);
        Object outerOperation = props.get(PROPERTY_OUTER_CURTAIN_OPERATION);
        Object innerPosition = props.get(PROPERTY_INNER_CURTAIN_POSITION);
        Object innerOperation = props.get(PROPERTY_INNER_CURTAIN_OPERATION);

        // Each of the four values is applied independently: a present Integer overwrites its
        // field, and anything else leaves that field as it was.
        if (outerPosition instanceof Integer) {
            setOuterPosition((int) outerPosition);
        }
        if (outerOperation instanceof Integer) {
            setOuterOperation((int) outerOperation);
        }
        if (innerPosition instanceof Integer) {
            setInnerPosition((int) innerPosition);
        }
        if (innerOperation instanceof Integer) {
            setInnerOperation((int) innerOperation);
        }
    }

    /**
     * True only for code 1; both close (0) and pause (2) read as not on.
     */
    public boolean isOuterOn() {
        return outerOperation == OPERATION_OPEN;
    }

    public boolean isInnerOn() {
        return innerOperation == OPERATION_OPEN;
    }

    public int getOuterOperation() {
        return outerOperation;
    }

    public void setOuterOperation(int operation) {
        this.outerOperation = operation;
    }

    public int getOuterPosition() {
        return outerPosition;
    }

    public void setOuterPosition(int position) {
        this.outerPosition = position;
    }

    public int getInnerOperation() {
        return innerOperation;
    }

    public void setInnerOperation(int operation) {
        this.innerOperation = operation;
    }

    public int getInnerPosition() {
        return innerPosition;
    }

    public void setInnerPosition(int position) {
        this.innerPosition = position;
    }
}
