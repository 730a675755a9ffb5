/*
 * Bundles the values of one user record together with the controller's answer. Only type,
 * PhoneMac, note, mark, registerAndLoss and register have setters. oldPhoneMac, pwd, oldPwd, range
 * and second have getters only, so nothing in this class writes them, and they read as null or 0
 * until filled some other way. newId has no accessor and is reached only as a public field.
 */
package com.alroza.blue.newblueapi.entity;

/**
 * A user record to sync to a controller, and the controller's answer for it.
 */
public class Register {
    /**
     * An int, unlike the string type fields of the other records, so it reads 0 until set.
     */
    private int type;
    public String PhoneMac;
    public String newId;
    private String oldPhoneMac;
    private String note;
    private String mark;
    /**
     * Reads false until setRegisterAndLoss is called.
     */
    private boolean registerAndLoss;
    private String register;
    private String pwd;
    private String oldPwd;
    /**
     * range and second are ints with no setter, so they read 0 unless filled some other way.
     */
    private int range;
    private int second;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhoneMac() {
        return PhoneMac;
    }

    public void setPhoneMac(String phoneMac) {
        PhoneMac = phoneMac;
    }

    public String getOldPhoneMac() {
        return oldPhoneMac;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public boolean isRegisterAndLoss() {
        return registerAndLoss;
    }

    public void setRegisterAndLoss(boolean registerAndLoss) {
        this.registerAndLoss = registerAndLoss;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getPwd() {
        return pwd;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public int getRange() {
        return range;
    }

    public int getSecond() {
        return second;
    }
}
