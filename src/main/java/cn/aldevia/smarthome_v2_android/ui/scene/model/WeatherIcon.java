/*
 * Builds a fixed list of four weather entries, each pairing a type constant with an icon and a
 * name resource.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeUtil;

import java.util.ArrayList;
import java.util.List;

public class WeatherIcon {

    public static final int WEATHER_PM25 = 1;
    public static final int WEATHER_TEMP = 2;
    public static final int WEATHER_HUM = 3;
    public static final int WEATHER_PHENOMENON = 4;

    public int type;
    public int iconRes;
    public int nameRes;

    public static List<WeatherIcon> getDefaultWeatherIconList() {
        // The three arrays are parallel: index i in each describes one entry. The loop's bound
        // comes from types, so a shorter icon or name array would throw.
        int[] types = {
                WEATHER_PM25, WEATHER_TEMP, WEATHER_HUM, WEATHER_PHENOMENON
        };
        int[] iconRes = {
                R.drawable.ic_weather_pm25,
                R.drawable.ic_weather_out_door_temp,
                R.drawable.ic_weather_out_door_hum,
                SmartHomeUtil.getDrawableResId("RES_ICON_SCENE_TRIGGER_WEATHER_METE")
        };
        int[] nameRes = {
                R.string.pm25,
                R.string.out_door_temp,
                R.string.out_door_hum,
                R.string.mete
        };
        // Builds a new list on every call, ordered PM2.5, temperature, humidity, phenomenon.
        List<WeatherIcon> iconList = new ArrayList<>(types.length);
        for (int i = 0; i < types.length; i++) {
            WeatherIcon weatherIcon = new WeatherIcon();
            weatherIcon.type = types[i];
            weatherIcon.iconRes = iconRes[i];
            weatherIcon.nameRes = nameRes[i];
            iconList.add(weatherIcon);
        }
        return iconList;
    }
}
