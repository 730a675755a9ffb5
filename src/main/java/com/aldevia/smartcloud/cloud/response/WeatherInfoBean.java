/*
 * One weather item with type, value, isShow and showText, all strings; isShow is a String rather
 * than a boolean, so callers compare its text instead of testing a flag.
 */
package com.aldevia.smartcloud.cloud.response;

public class WeatherInfoBean {

    private String type;
    private String value;
    private String isShow;
    private String showText;

    public WeatherInfoBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}
