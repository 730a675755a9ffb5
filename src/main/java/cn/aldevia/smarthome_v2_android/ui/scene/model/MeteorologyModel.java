/*
 * Static table of weather phenomenon codes with their display labels, plus a lookup by code. The
 * table holds 40 entries: codes 0 through 38 and then 99. getMeteorologyByCode rebuilds the full
 * table on every call and scans it.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.model;

import java.util.ArrayList;
import java.util.List;

public class MeteorologyModel {
    /**
     * Returns a new ArrayList on each call, in ascending code order, so a caller can change its
     * copy without affecting later calls.
     */
    public static List<Meteorology> getMeteorologyStatus() {
        List<Meteorology> list = new ArrayList<>();

        list.add(new Meteorology(0, "晴（国内城市白天）"));
        list.add(new Meteorology(1, "晴（国内城市夜晚）"));
        list.add(new Meteorology(2, "晴（国外城市白天）"));
        list.add(new Meteorology(3, "晴（国外城市夜晚）"));
        list.add(new Meteorology(4, "多云"));
        list.add(new Meteorology(5, "晴间多云（白天）"));
        list.add(new Meteorology(6, "晴间多云（夜晚）"));
        list.add(new Meteorology(7, "大部多云（白天）"));
        list.add(new Meteorology(8, "大部多云（夜晚）"));
        list.add(new Meteorology(9, "阴"));
        list.add(new Meteorology(10, "阵雨"));
        list.add(new Meteorology(11, "雷阵雨"));
        list.add(new Meteorology(12, "雷阵雨伴有冰雹"));
        list.add(new Meteorology(13, "小雨"));
        list.add(new Meteorology(14, "中雨"));
        list.add(new Meteorology(15, "大雨"));
        list.add(new Meteorology(16, "暴雨"));
        list.add(new Meteorology(17, "大暴雨"));
        list.add(new Meteorology(18, "特大暴雨"));
        list.add(new Meteorology(19, "冻雨"));
        list.add(new Meteorology(20, "雨夹雪"));
        list.add(new Meteorology(21, "阵雪"));
        list.add(new Meteorology(22, "小雪"));
        list.add(new Meteorology(23, "中雪"));
        list.add(new Meteorology(24, "大雪"));
        list.add(new Meteorology(25, "暴雪"));
        list.add(new Meteorology(26, "浮尘"));
        list.add(new Meteorology(27, "扬沙"));
        list.add(new Meteorology(28, "沙尘暴"));
        list.add(new Meteorology(29, "强沙尘暴"));
        list.add(new Meteorology(30, "雾"));
        list.add(new Meteorology(31, "霾"));
        list.add(new Meteorology(32, "风"));
        list.add(new Meteorology(33, "大风"));
        list.add(new Meteorology(34, "飓风"));
        list.add(new Meteorology(35, "热带风暴"));
        list.add(new Meteorology(36, "龙卷风"));
        list.add(new Meteorology(37, "冷"));
        list.add(new Meteorology(38, "热"));
        // Code 99 breaks the run after 38. Codes 39 to 98 have no entry.
        list.add(new Meteorology(99, "未知"));

        return list;
    }

    /**
     * Linear scan over a freshly built list of 40 items. For example, 13 returns the light-rain
     * entry, 99 returns the unknown entry, and 39 or -1 returns null, so callers must handle null.
     */
    public static Meteorology getMeteorologyByCode(int code) {
        List<Meteorology> list = getMeteorologyStatus();
        for (Meteorology meteorology : list) {
            if (code == meteorology.getCode()) {
                return meteorology;
            }
        }
        return null;
    }
}
