/*
 * Holds a curtain's operation code and position percentage and moves them between device
 * attributes and property maps. initPropertyState fills the fields from reported attributes,
 * setDevicePropertiesWithValue writes them out by property name, and
 * resetPropertiesAfterEndTransaction copies values back from a map.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import java.util.Map;

public class Curtain extends AbsParticularDeviceModel {

    public static final String CURTAIN_OPERATION = "CurtainOperation";// 开关/停止
    public static final String CURTAIN_POSITION = "CurtainPosition";// 窗帘位置

    private final String[] ALL_PROPERTIES = {CURTAIN_OPERATION, CURTAIN_POSITION};

    private int operation;
    private int posPercent;

    public Curtain(SHBaseDevice shBaseDevice) {
        super(shBaseDevice);
    }

    @Override
    public void initPropertyState(String id, SHDeviceAttribute attribute) {
        // A null attribute name throws NullPointerException from the string switch; unknown names
        // are ignored, and the value must be a boxed Integer.
        switch (attribute.getName()) {
            case CURTAIN_OPERATION:
                setOperation((Integer) attribute.getValue());
                break;
            case CURTAIN_POSITION:
                setPosPercent((Integer) attribute.getValue());
                break;
        }
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice device, Map<String, Object> props, String[] keys) {
        // Null keys mean every property in ALL_PROPERTIES; keys not listed are skipped without
        // writing anything.
        if (keys == null) {
            keys = ALL_PROPERTIES;
        }
        for (String key : keys) {
            switch (key) {
                case CURTAIN_OPERATION:
                    props.put(CURTAIN_OPERATION, getOperation());
                    break;
                case CURTAIN_POSITION:
                    props.put(CURTAIN_POSITION, getPosPercent());
                    break;
            }
        }
    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> props) {
        Object operation = props.get(CURTAIN_OPERATION);
        Object position = props.get(CURTAIN_POSITION);

        // Only Integer values are applied, so a missing key or a value of another type, such as a
        // Long 50, leaves the field unchanged.
        if (operation instanceof Integer) {
            setOperation((int) operation);
        }
        if (position instanceof Integer) {
            setPosPercent((int) position);
        }
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getPosPercent() {
        return posPercent;
    }

    public void setPosPercent(int posPercent) {
        this.posPercent = posPercent;
    }
}
