/*
 * Carries one access record as text. Only code is private. PhoneMac, CardTime, Count and Type are
 * public fields that their accessors also read and write, so a value assigned directly is the one
 * the getter returns.
 */
package com.alroza.blue.newblueapi.entity;

/**
 * One access record read from a controller.
 */
public class CardLog {
    private String code;
    /**
     * Capitalized public fields: the setters only store the given value, so a direct assignment
     * and a setter call have the same effect.
     */
    public String PhoneMac;
    public String CardTime;
    public String Count;
    public String Type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhoneMac() {
        return PhoneMac;
    }

    public void setPhoneMac(String phoneMac) {
        PhoneMac = phoneMac;
    }

    public String getCardTime() {
        return CardTime;
    }

    public void setCardTime(String cardTime) {
        CardTime = cardTime;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
