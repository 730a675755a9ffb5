/*
 * Holds four strings. Only psw has a setter, so tiHao, shanQu and menjin have getters only and
 * read as null unless they are filled without a setter.
 */
package com.alroza.blue.newblueapi.entity;

/**
 * Password, elevator number, sector and door settings for a controller.
 */
public class TimeOrderEntity {
    private String psw;
    private String tiHao;
    private String shanQu;
    private String menjin;

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getTiHao() {
        return tiHao;
    }

    public String getShanQu() {
        return shanQu;
    }

    public String getMenjin() {
        return menjin;
    }
}
