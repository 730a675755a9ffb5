/*
 * Groups the enums that map weather measures and data types to their string codes, and gives each
 * data type a number. The outer class only namespaces them, and its private constructor prevents
 * instances.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

public class SHWeatherEnum {
    private SHWeatherEnum() {
    }

    //天气状况
    public enum WeatherCondition {

        /**
         * Codes differ from the constant names: this one is "pm2.5" with a dot, while
         * WeatherIndex.PM25 uses "pm25". Use getValue, not name(), when a code is needed.
         */
        CONDITION_PM("pm2.5"),//pm2.5指数
        TEMP_OUTSIDE("temp_outside"),//室外温度
        HUM_OUTSIDE("hum_outside"),//室外湿度
        WEATHER_CONDITION("weather_condition");//天气现象

        WeatherCondition(String value) {
            this.value = value;
        }

        public String value;

        public String getValue() {
            return this.value;
        }
    }

    //天气指标
    public enum WeatherIndex {

        /**
         * Most codes are the lowercase constant name, but TEMP maps to "temperature" and
         * SOMATOSENSORY to "feel_like".
         */
        TEMP("temperature"),//气温
        SOMATOSENSORY("feel_like"),//体感
        HUMIDITY("humidity"),//相对湿度
        VISIBILITY("visibility"),//能见度
        WIND_DIRECTION("wind_direction"),//风向
        WIND_DIRECTION_DEGREE("wind_direction_degree"),//风向角
        WIND_SPEED("wind_speed"),//风速
        WIND_SCALE("wind_scale"),//风级
        WEATHER_TIME("weather_time"),//天气实况时间
        PHENOMENON_CODE("phenomenon_code"),//天气现象id
        PM25("pm25"),//pm25
        PM10("pm10"),//pm10
        SO2("so2"),//so2
        NO2("no2"),//no2
        CO("co"),//co
        O3("o3"),//o3
        QUALITY("quality");//空气质量

        WeatherIndex(String value) {
            this.value = value;
        }

        public String value;

        public String getValue() {
            return this.value;
        }
    }


    public enum DataType {

        /**
         * The indexes run from 1 to 10 in declaration order, so each equals ordinal() plus 1.
         * Reordering the constants keeps the indexes but breaks that match.
         */
        BOOL("bool", 1),
        UINT8("uint8", 2),
        INT16("int16", 3),
        INT32("int32", 4),
        FLOAT("float", 5),
        STRING("string", 6),
        BYTE_ARRAY("bytearray", 7),
        UINT16("uint16", 8),
        UINT32("uint32", 9),
        DOUBLE("double", 10);

        DataType(String value, int index) {
            this.value = value;
            this.index = index;
        }

        public String value;
        public int index;

        public String getValue() {
            return this.value;
        }

        public int getIndex() {
            return this.index;
        }

    }
}
