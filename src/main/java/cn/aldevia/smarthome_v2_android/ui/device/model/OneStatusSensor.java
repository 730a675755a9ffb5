/*
 * Models a single on/off sensor whose watched property name is picked from its category id in the
 * constructor. initPropertyState converts a matching attribute's Integer or Boolean value to
 * status, setDevicePropertiesWithValue writes status under that name, and
 * resetPropertiesAfterEndTransaction reads it back from an Integer entry.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import android.text.TextUtils;

import java.util.Map;

public class OneStatusSensor extends AbsParticularDeviceModel{
    public static final String PROPERTY_SMOKE_SENSOR_STATE = "SmokeSensorState";

    public static final String PROPERTY_GAS_SENSOR_STATE = "GasSensorState";

    public static final String PROPERTY_WATER_SENSOR_STATE = "WaterSensorState";

    public static final String PROPERTY_EMERGENCY_STATUS = "EmergencyStatus";

    public static final String PROPERTY_ZSTA = "zsta";

    private String propertyName;
    private String categoryId;
    private boolean status;

    /**
     * categoryId must be non-null, since equals is called on it; a category outside the four
     * listed, such as "door_sensor", leaves propertyName null.
     */
    public OneStatusSensor(SHBaseDevice baseDevice, String categoryId) {
        super(baseDevice);
        this.categoryId = categoryId;
        if(categoryId.equals("smoke_sensor")){
            propertyName = PROPERTY_SMOKE_SENSOR_STATE;
        }else if(categoryId.equals("gas_sensor")){
            propertyName = PROPERTY_GAS_SENSOR_STATE;
        }else if(categoryId.equals("water_sensor")){
            propertyName = PROPERTY_WATER_SENSOR_STATE;
        }else if(categoryId.equals("emergency_button")){
            propertyName = PROPERTY_EMERGENCY_STATUS;
        }
    }

    @Override
    public void initPropertyState(String pid, SHDeviceAttribute attribute) {
        if (TextUtils.equals(attribute.getName(), propertyName)) {
            setStatus(convertPropertyValue(attribute.getValue()));
        }else if ("emergency_button".equals(categoryId) && TextUtils.equals(attribute.getName(),PROPERTY_ZSTA) ){
            setStatus(convertPropertyValue(attribute.getValue()));
        }
    }

    /**
     * 将Integer类型或Boolean类型的value转换成Boolean
     * @param object {@link Object}
     * @return boolean
     */
    private boolean convertPropertyValue(Object object){
        if(object == null){
            return false;
        }
        // For example 1 gives true, while 0 or 2 give false; null and any other type give false.
        if(object instanceof Integer){
            return (Integer)object == 1;
        }else if(object instanceof Boolean){
            return (boolean)object;
        }
        return false;
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice baseDevice, Map<String, Object> property, String[] allowProperties) {
        // allowProperties and baseDevice are not consulted; status is always written under
        // propertyName.
        property.put(propertyName, getStatus());
    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> property) {
        Object object = property.get(propertyName);
        // Only Integer entries are read back, 1 as true and any other number as false; a Boolean
        // or missing entry leaves status unchanged.
        if(object instanceof Integer){
            setStatus((Integer)object == 1);
        }
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
