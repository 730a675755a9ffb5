/*
 * Models an air-quality monitor with twelve readings held in fields rather than the base
 * propertiesMap. Temperature, humidity, formaldehyde, CO2, PM2.5, PM1, PM10 and TVOC are floats;
 * battery and three pollution levels are ints. initPropertyState unpacks cached attributes into
 * the fields during construction, setDevicePropertiesWithValue exports them by name, and
 * resetPropertiesAfterEndTransaction writes a snapshot back by checking each boxed type. Level
 * getters turn integer levels into display labels and isWarningLevel flags poor PM2.5 or CO2. The
 * has methods ask the product thing model whether a reading exists.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

import java.util.Map;

/**
 * 描述：空气质量检测仪
 */

public class AirDetector extends AbsParticularDeviceModel {

    /**
     * Attribute names as they appear in cached data and exported maps; matching in the switches is
     * exact and case-sensitive.
     */
    public static final String PROPERTY_CURRENT_TEMP = "CurrentTemperature";
    public static final String PROPERTY_CURRENT_HUMIDITY = "CurrentHumidity";
    public static final String PROPERTY_FORMALDEHYDE = "Formaldehyde";
    public static final String PROPERTY_CO2 = "CO2";
    public static final String PROPERTY_PM25 = "PM25";
    public static final String PROPERTY_ELECTRICITY = "Electricity";//电量
    public static final String PROPERTY_FORMALDEHYDE_LEVEL = "FormaldehydeLevel";//甲醛等级
    public static final String PROPERTY_CO2_LEVEL = "CO2Level";
    public static final String PROPERTY_PM25_LEVEL = "PM25Level";
    public static final String PROPERTY_PM1 = "PM1";
    public static final String PROPERTY_PM10 = "PM10";
    public static final String PROPERTY_TVOC = "TVOC";

    /**
     * Default export list used when ids are null; as an instance field it is still null while the
     * base constructor runs initPropertyState, which does not read it.
     */
    private final String[] ALL_PROPERTIES = new String[]{
            PROPERTY_CURRENT_TEMP,
            PROPERTY_CURRENT_HUMIDITY,
            PROPERTY_FORMALDEHYDE,
            PROPERTY_FORMALDEHYDE_LEVEL,
            PROPERTY_PM25,
            PROPERTY_PM25_LEVEL,
            PROPERTY_CO2,
            PROPERTY_CO2_LEVEL,
            PROPERTY_PM1,
            PROPERTY_PM10,
            PROPERTY_TVOC,
            PROPERTY_ELECTRICITY,
    };

    /**
     * These fields have no initializers, so readings stored during the super constructor are kept;
     * a reading never reported stays 0.
     */
    private float currentTemp;
    private float currentHumidity;
    private float formaldehyde;
    private float co2;
    private float pm25;
    private int electricity;
    private int formaldehydeLevel;
    private int co2Level;
    private int pm25Level;
    private float pm1;
    private float pm10;
    private float tvoc;

    public AirDetector(SHBaseDevice shBaseDevice) {
        super(shBaseDevice);
    }

    @Override
    public void initPropertyState(String productUuid, SHDeviceAttribute property) {
        // Reading values must be Float, and level and battery values Integer; null or another
        // boxed type such as Double throws while casting. Unknown names fall to the default branch
        // and are ignored.
        String propertyId = property.getName();
        switch (propertyId) {
            case PROPERTY_CURRENT_TEMP:
                setCurrentTemp((float)property.getValue());
                break;
            case PROPERTY_CURRENT_HUMIDITY:
                setCurrentHumidity((float)property.getValue());
                break;
            case PROPERTY_FORMALDEHYDE:
                setFormaldehyde((float)property.getValue());
                break;
            case PROPERTY_FORMALDEHYDE_LEVEL:
                // Casting an Object to int goes through Integer, so a Long value here throws
                // ClassCastException too.
                setFormaldehydeLevel(((int) property.getValue()));
                break;
            case PROPERTY_CO2:
                setCo2((float)property.getValue());
                break;
            case PROPERTY_CO2_LEVEL:
                setCo2Level(((int) property.getValue()));
                break;
            case PROPERTY_PM25:
                setPm25((float)property.getValue());
                break;
            case PROPERTY_PM25_LEVEL:
                setPm25Level(((int) property.getValue()));
                break;
            case PROPERTY_PM1:
                setPm1(((float)property.getValue()));
                break;
            case PROPERTY_PM10:
                setPm10((float)property.getValue());
                break;
            case PROPERTY_TVOC:
                setTvoc((float)property.getValue());
                break;
            case PROPERTY_ELECTRICITY:
                setElectricity(((int) property.getValue()));
                break ;
            default:
                break;
        }
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice baseDevice, Map<String, Object> propertiesMap, String[] propertyIds) {
        // Only null selects all twelve ids; an empty array exports nothing, and unknown ids are
        // skipped by the default branch.
        if (propertyIds == null) {
            propertyIds = ALL_PROPERTIES;
        }
        for (String id : propertyIds) {
            switch (id) {
                case PROPERTY_CURRENT_TEMP:
                    // Each put boxes the primitive as Float or Integer, which are the exact types
                    // the reset step checks for.
                    propertiesMap.put(PROPERTY_CURRENT_TEMP, getCurrentTemp());
                    break;
                case PROPERTY_CURRENT_HUMIDITY:
                    propertiesMap.put(PROPERTY_CURRENT_HUMIDITY, getCurrentHumidity());
                    break;
                case PROPERTY_FORMALDEHYDE:
                    propertiesMap.put(PROPERTY_FORMALDEHYDE, getFormaldehyde());
                    break;
                case PROPERTY_FORMALDEHYDE_LEVEL:
                    propertiesMap.put(PROPERTY_FORMALDEHYDE_LEVEL, getFormaldehydeLevel());
                    break;
                case PROPERTY_CO2:
                    propertiesMap.put(PROPERTY_CO2, getCo2());
                    break;
                case PROPERTY_CO2_LEVEL:
                    propertiesMap.put(PROPERTY_CO2_LEVEL, getCo2Level());
                    break;
                case PROPERTY_PM25:
                    propertiesMap.put(PROPERTY_PM25, getPm25());
                    break;
                case PROPERTY_PM25_LEVEL:
                    propertiesMap.put(PROPERTY_PM25_LEVEL, getPm25Level());
                    break;
                case PROPERTY_PM1:
                    propertiesMap.put(PROPERTY_PM1, getPm1());
                    break;
                case PROPERTY_PM10:
                    propertiesMap.put(PROPERTY_PM10, getPm10());
                    break;
                case PROPERTY_TVOC:
                    propertiesMap.put(PROPERTY_TVOC, getTvoc());
                    break;
                case PROPERTY_ELECTRICITY:
                    propertiesMap.put(PROPERTY_ELECTRICITY, getElectricity());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> transactionMap) {
        // All twelve entries are read first and then applied one by one; a missing entry yields
        // null and fails its instanceof test.
        Object currentTemp = transactionMap.get(PROPERTY_CURRENT_TEMP);
        Object currentHumidity = transactionMap.get(PROPERTY_CURRENT_HUMIDITY);
        Object formaldehyde = transactionMap.get(PROPERTY_FORMALDEHYDE);
        Object formaldehydeLevel = transactionMap.get(PROPERTY_FORMALDEHYDE_LEVEL);
        Object pm25 = transactionMap.get(PROPERTY_PM25);
        Object pm25Level = transactionMap.get(PROPERTY_PM25_LEVEL);
        Object co2 = transactionMap.get(PROPERTY_CO2);
        Object co2Level = transactionMap.get(PROPERTY_CO2_LEVEL);
        Object pm1 = transactionMap.get(PROPERTY_PM1);
        Object pm10 = transactionMap.get(PROPERTY_PM10);
        Object tvoc = transactionMap.get(PROPERTY_TVOC);
        Object electricity = transactionMap.get(PROPERTY_ELECTRICITY);

        // The type checks mirror the export: a Float reading or an Integer level is restored, and
        // anything else leaves the current field as it is.
        if (currentTemp instanceof Float) {
            setCurrentTemp(((Float) currentTemp));
        }
        if (currentHumidity instanceof Float) {
            setCurrentHumidity(((Float) currentHumidity));
        }
        if (formaldehyde instanceof Float) {
            setFormaldehyde(((Float) formaldehyde));
        }
        if (formaldehydeLevel instanceof Integer) {
            setFormaldehydeLevel(((Integer) formaldehydeLevel));
        }
        if (co2 instanceof Float) {
            setCo2(((Float) co2));
        }
        if (co2Level instanceof Integer) {
            setCo2Level(((Integer) co2Level));
        }
        if (pm25 instanceof Float) {
            setPm25(((Float) pm25));
        }
        if (pm25Level instanceof Integer) {
            setPm25Level(((Integer) pm25Level));
        }
        if (pm1 instanceof Float) {
            setPm1(((Float) pm1));
        }
        if (pm10 instanceof Float) {
            setPm10(((Float) pm10));
        }
        if (tvoc instanceof Float) {
            setTvoc(((Float) tvoc));
        }
        if (electricity instanceof Integer) {
            // The Integer is passed straight to setElectricity, whose parameter is already boxed.
            setElectricity(((Integer) electricity));
        }
    }

    public String getPM25LevelName() {
        // Levels 1 to 6 map to six grades, best first; any other value, including the default 0
        // before data arrives, yields an empty string.
        String level = "";
        int value = getPm25Level();
        switch (value) {
            case 1:
                level = "优";
                break;
            case 2:
                level = "良";
                break;
            case 3:
                level = "轻度污染";
                break;
            case 4:
                level = "中度污染";
                break;
            case 5:
                level = "重度污染";
                break;
            case 6:
                level = "严重污染";
                break;
        }

        return level;
    }

    public String getCO2LevelName() {
        // Levels 1 to 4 map to four grades; other values give an empty string.
        String level = "";
        int value = getCo2Level();
        switch (value) {
            case 1:
                level = "优";
                break;
            case 2:
                level = "良";
                break;
            case 3:
                level = "较差";
                break;
            case 4:
                level = "差";
                break;
        }

        return level;
    }

    public String getFormaldehydeLevelName() {
        // Levels 1 to 3 map to the labels E0 to E2; other values give an empty string.
        String level = "";
        int value = getFormaldehydeLevel();
        switch (value) {
            case 1:
                level = "E0";
                break;
            case 2:
                level = "E1";
                break;
            case 3:
                level = "E2";
                break;
        }

        return level;
    }

    public boolean isWarningLevel(String key) {
        // Warns at level 3 and above, e.g. PM2.5 level 3 gives true and level 2 false; other keys,
        // formaldehyde included, never warn. key must be non-null, because a switch on a String
        // calls hashCode.
        switch (key) {
            case PROPERTY_PM25:
                return getPm25Level() > 2;
            case PROPERTY_CO2:
                return getCo2Level() > 2;
        }
        return false;
    }

    /**
     * Reports whether the product's thing model defines the reading, not whether a value was
     * received; getCurrentTemp returns 0 either way when nothing arrived.
     */
    public boolean hasCurrentTemp() {
        return hasProperty(PROPERTY_CURRENT_TEMP);
    }

    /**
     * Getters return the last stored value without conversion, in whatever unit the device
     * reported.
     */
    public float getCurrentTemp() {
        return currentTemp;
    }

    /**
     * Setters store without range checks; the value is exported on the next
     * setDevicePropertiesWithValue call.
     */
    public void setCurrentTemp(float currentTemp) {
        this.currentTemp = currentTemp;
    }

    public boolean hasCurrentHumidity() {
        return hasProperty(PROPERTY_CURRENT_HUMIDITY);
    }

    public float getCurrentHumidity() {
        return currentHumidity;
    }

    public void setCurrentHumidity(float currentHumidity) {
        this.currentHumidity = currentHumidity;
    }

    public boolean hasFormaldehyde() {
        return hasProperty(PROPERTY_FORMALDEHYDE);
    }

    public float getFormaldehyde() {
        return formaldehyde;
    }

    public void setFormaldehyde(float formaldehyde) {
        this.formaldehyde = formaldehyde;
    }

    public boolean hasCo2() {
        return hasProperty(PROPERTY_CO2);
    }

    public float getCo2() {
        return co2;
    }

    public void setCo2(float co2) {
        this.co2 = co2;
    }

    public boolean hasPm25() {
        return hasProperty(PROPERTY_PM25);
    }

    public float getPm25() {
        return pm25;
    }

    public void setPm25(float pm25) {
        this.pm25 = pm25;
    }

    /**
     * Battery has no has method here; hasProperty with PROPERTY_ELECTRICITY gives the same
     * thing-model check.
     */
    public int getElectricity() {
        return electricity;
    }

    /**
     * Takes a boxed Integer and unboxes it, so passing null throws NullPointerException.
     */
    public void setElectricity(Integer electricity) {
        this.electricity = electricity;
    }

    /**
     * Checked against the thing model independently of hasFormaldehyde, so the two answers can
     * differ.
     */
    public boolean hasFormaldehydeLevel() {
        return hasProperty(PROPERTY_FORMALDEHYDE_LEVEL);
    }

    public int getFormaldehydeLevel() {
        return formaldehydeLevel;
    }

    public void setFormaldehydeLevel(int formaldehydeLevel) {
        this.formaldehydeLevel = formaldehydeLevel;
    }

    public boolean hasCo2Level() {
        return hasProperty(PROPERTY_CO2_LEVEL);
    }

    public int getCo2Level() {
        return co2Level;
    }

    public void setCo2Level(int co2Level) {
        this.co2Level = co2Level;
    }

    public boolean hasPm25Level() {
        return hasProperty(PROPERTY_PM25_LEVEL);
    }

    public int getPm25Level() {
        return pm25Level;
    }

    public void setPm25Level(int pm25Level) {
        this.pm25Level = pm25Level;
    }

    /**
     * The same thing-model check as the other has methods; PM1, PM10 and TVOC have no level or
     * label helpers.
     */
    public boolean hasPm1() {
        return hasProperty(PROPERTY_PM1);
    }

    public float getPm1() {
        return pm1;
    }

    public void setPm1(float pm1) {
        this.pm1 = pm1;
    }

    public boolean hasPm10() {
        return hasProperty(PROPERTY_PM10);
    }

    public float getPm10() {
        return pm10;
    }

    public void setPm10(float pm10) {
        this.pm10 = pm10;
    }

    public boolean hasTvoc() {
        return hasProperty(PROPERTY_TVOC);
    }

    public float getTvoc() {
        return tvoc;
    }

    public void setTvoc(float tvoc) {
        this.tvoc = tvoc;
    }
}
