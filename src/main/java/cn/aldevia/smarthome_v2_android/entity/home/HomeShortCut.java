/*
 * Plain holder that pairs an int icon resource id with name, text and unit strings. The
 * constructor sets all four fields, which stay public and mutable.
 */
package cn.aldevia.smarthome_v2_android.entity.home;

public class HomeShortCut {
    public int iconRes;
    public String name;
    public String text;
    public String unit;

    public HomeShortCut(int iconRes, String name, String text, String unit) {
        this.iconRes = iconRes;
        this.name = name;
        this.text = text;
        this.unit = unit;
    }
}
