/*
 * Pairs a notation string with an int en; Script holds a list of these as its logic entries.
 */
package com.aldevia.smartcloud.cloud.response;

public class LogicModel {

    private String notation;
    private int en;

    public LogicModel() {
    }

    public String getNotation() {
        return notation;
    }

    public void setNotation(String notation) {
        this.notation = notation;
    }

    public int getEn() {
        return en;
    }

    public void setEn(int en) {
        this.en = en;
    }
}
