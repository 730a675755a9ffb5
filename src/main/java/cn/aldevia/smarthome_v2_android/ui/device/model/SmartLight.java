/*
 * Keeps the last known power, RGB colour, brightness and colour temperature of a light and moves
 * them between device attributes, outgoing property maps and confirmed transaction results. The
 * numeric values are nullable so that a missing reading differs from zero. The has… methods report
 * whether a value is present, and the int getters fall back to 0.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;

import java.util.Map;

public class SmartLight extends AbsParticularDeviceModel {

    public static final int COLOR_TEMPERATURE_MIN = 3000;
    public static final int COLOR_TEMPERATURE_MAX = 5000;

    public static final String PROPERTY_COLOR_TEMPERATURE = "ColorTemperature";
    public static final String PROPERTY_COLOR_RGB = "ColorRGB";
    public static final String PROPERTY_BRIGHTNESS = "Brightness";
    public static final String PROPERTY_POWER_SWITCH = "PowerSwitch";

    /**
     * Default key list used by setDevicePropertiesWithValue when the caller passes null.
     */
    private final String[] ALL_PROPERTIES = {
            PROPERTY_COLOR_RGB,
            PROPERTY_COLOR_TEMPERATURE,
            PROPERTY_BRIGHTNESS,
            PROPERTY_POWER_SWITCH,
    };

    private boolean on;
    /**
     * Each stays null until a value arrives; hasColor, hasBrightness and hasColorTemp test for
     * that.
     */
    private Integer color;
    private Integer brightness;
    private Integer colorTemp;

    public SmartLight(SHBaseDevice device) {
        super(device);
    }

    @Override
    public void initPropertyState(String property, SHDeviceAttribute attribute) {
        // Switches on the attribute's name and casts its value to Integer or Boolean, so a value
        // of another type throws ClassCastException; unknown names are ignored.
        switch (attribute.getName()) {
            case PROPERTY_COLOR_TEMPERATURE:
                setColorTemp((Integer) attribute.getValue());
                break;
            case PROPERTY_BRIGHTNESS:
                setBrightness((Integer) attribute.getValue());
                break;
            case PROPERTY_COLOR_RGB:
                setColor((Integer) attribute.getValue());
                break;
            case PROPERTY_POWER_SWITCH:
                setOn((Boolean) attribute.getValue());
                break;
        }
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice device, Map<String, Object> map, String[] properties) {
        if (properties == null) {
            properties = ALL_PROPERTIES;
        }
        // Numeric values are put as stored, so an absent reading goes into the map as null, not 0.
        for (String property : properties) {
            switch (property) {
                case PROPERTY_COLOR_TEMPERATURE:
                    map.put(PROPERTY_COLOR_TEMPERATURE, colorTemp);
                    break;
                case PROPERTY_BRIGHTNESS:
                    map.put(PROPERTY_BRIGHTNESS, brightness);
                    break;
                case PROPERTY_COLOR_RGB:
                    map.put(PROPERTY_COLOR_RGB, color);
                    break;
                case PROPERTY_POWER_SWITCH:
                    map.put(PROPERTY_POWER_SWITCH, isOn());
                    break;
            }
        }
    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> properties) {
        Object color = properties.get(PROPERTY_COLOR_RGB);
        Object colorTemp = properties.get(PROPERTY_COLOR_TEMPERATURE);
        Object brightness = properties.get(PROPERTY_BRIGHTNESS);
        Object on = properties.get(PROPERTY_POWER_SWITCH);
        // Only values of the expected type are applied, so a missing key keeps the current state.
        if (color instanceof Integer) {
            setColor((Integer) color);
        }
        if (colorTemp instanceof Integer) {
            setColorTemp((Integer) colorTemp);
        }
        if (brightness instanceof Integer) {
            setBrightness((Integer) brightness);
        }
        if (on instanceof Boolean) {
            setOn((Boolean) on);
        }
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public boolean hasColor() {
        return color != null;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public boolean hasColorTemp() {
        return colorTemp != null;
    }

    public int getColorTemp() {
        // Returns 0 when no temperature is known, so hasColorTemp is what tells a missing value
        // from a real 0.
        return colorTemp != null ? colorTemp : 0;
    }

    public void setColorTemp(Integer colorTemp) {
        this.colorTemp = colorTemp;
    }

    public boolean hasBrightness() {
        return brightness != null;
    }

    public int getBrightness() {
        return brightness != null ? brightness : 0;
    }

    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public String getBrightnessStr() {
        // Formats the brightness string resource with the current value, which is 0 when none is
        // known.
        return CommonUtil.getString(R.string.device_brightness, getBrightness());
    }

    public String getColorTempStr() {
        return CommonUtil.getString(R.string.device_color_temperature, getColorTemp());
    }
}
