/*
 * Mutable list item pairing a drawable resource id with a property name and display text.
 */
package cn.aldevia.smarthome_v2_android.ui.device.model;

public class SingleImageTextItem{
    private String propertyName;
    private int leftDrawableRes;
    private String text;

    /**
     * Argument order is drawable, then property name, then text, which differs from the field
     * order; swapping the two strings would still compile.
     */
    public SingleImageTextItem(int leftDrawableRes, String propertyName, String text) {
        this.leftDrawableRes = leftDrawableRes;
        this.propertyName = propertyName;
        this.text = text;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public int getLeftDrawableRes() {
        return leftDrawableRes;
    }

    public void setLeftDrawableRes(int leftDrawableRes) {
        this.leftDrawableRes = leftDrawableRes;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
