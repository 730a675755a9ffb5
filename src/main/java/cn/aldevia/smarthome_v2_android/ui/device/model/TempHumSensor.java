/*
 * Holds a sensor's latest temperature and humidity readings as floats. initPropertyState fills
 * them from device attributes, and setDevicePropertiesWithValue copies them into an attribute map
 * under the same two names. resetPropertiesAfterEndTransaction reads that map back.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import cn.aldevia.base.utils.CommonUtil;

import java.util.Map;

public class TempHumSensor extends AbsParticularDeviceModel {

    public static final String CURRENT_TEM = "CurrentTemperature";
    public static final String CURRENT_HUM = "CurrentHumidity";

    private static final String[] ALL_PROPERTIES = new String[]{
            CURRENT_TEM,
            CURRENT_HUM
    };

    private float currentTemp;
    private float currentHum;

    public TempHumSensor(SHBaseDevice shDeviceInfo) {
        super(shDeviceInfo);
    }

    @Override
    public void initPropertyState(String propertyName, SHDeviceAttribute attribute) {
        // A value that is not a Number, including null, becomes 0.0f. The attribute name must be
        // non-null, since switching on a null String throws; any other name is ignored.
        float value = 0.0f;
        if (attribute.getValue() instanceof Number) {
            value = CommonUtil.convertNumber2Float((Number) attribute.getValue(), 0.0f);
        }
        switch (attribute.getName()) {
            case CURRENT_TEM:
                setCurrentTemp(value);
                break;

            case CURRENT_HUM:
                setCurrentHum(value);
                break;
        }
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice shBaseDevice, Map<String, Object> updateAttrs, String[] withReportingProperties) {
        // Null means report both readings; the shared array is only read here, never written.
        if (withReportingProperties == null) {
            withReportingProperties = ALL_PROPERTIES;
        }
        int size = withReportingProperties.length;
        for (int i = 0; i < size; i++) {
            String propertyName = withReportingProperties[i];
            switch (propertyName) {
                case CURRENT_TEM:
                    // The float is boxed to Float, the only type
                    // resetPropertiesAfterEndTransaction takes back, so a map written here
                    // round-trips.
                    updateAttrs.put(CURRENT_TEM, getCurrentTemp());
                    break;

                case CURRENT_HUM:
                    updateAttrs.put(CURRENT_HUM, getCurrentHum());
                    break;
            }
        }
    }



    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> updateAttrs) {
        Object temp = updateAttrs.get(CURRENT_TEM);
        Object hum = updateAttrs.get(CURRENT_HUM);
        // Only Float entries are applied, each reading on its own; a Double or an Integer such as
        // 25 leaves that reading unchanged.
        if (temp instanceof Float){
            setCurrentTemp((float) temp);
        }
        if (hum instanceof Float){
            setCurrentHum((float)hum);
        }
    }

    public float getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(float currentTemp) {
        this.currentTemp = currentTemp;
    }

    public float getCurrentHum() {
        return currentHum;
    }

    public void setCurrentHum(float currentHum) {
        this.currentHum = currentHum;
    }
}
