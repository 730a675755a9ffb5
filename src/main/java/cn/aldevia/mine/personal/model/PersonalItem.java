/*
 * Holds one row of the personal-info list: a title, an image given as a URL or a resource, text or
 * a hint, an untyped value, and a bit mask saying which parts to show. Each image or text setter
 * switches its own flag on, so callers usually need not set the mask. setShowFlag replaces the
 * whole mask instead.
 */
package cn.aldevia.mine.personal.model;

public class PersonalItem {
    /**
     * The bits are independent, so both can be on: a mask of 0b11 shows image and text.
     */
    public static final int FLAG_SHOW_IMAGE = 0b01;
    public static final int FLAG_SHOW_TEXT = 0b10;
    private String itemTitle;
    private String imgUrl;
    private int imgRes;
    private String itemText;
    private String itemHint;
    private Object itemValue;
    private int showFlag;

    public String getItemTitle() {
        return itemTitle;
    }

    public PersonalItem setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
        return this;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public PersonalItem setImgUrl(String imgUrl) {
        showFlag |= FLAG_SHOW_IMAGE;
        this.imgUrl = imgUrl;
        return this;
    }

    public int getImgRes() {
        return imgRes;
    }

    public PersonalItem setImgRes(int imgRes) {
        showFlag |= FLAG_SHOW_IMAGE;
        this.imgRes = imgRes;
        return this;
    }

    public String getItemText() {
        return itemText;
    }

    public PersonalItem setItemText(String itemText) {
        showFlag |= FLAG_SHOW_TEXT;
        this.itemText = itemText;
        return this;
    }

    public String getItemHint() {
        return itemHint;
    }

    public PersonalItem setItemHint(String itemHint) {
        showFlag |= FLAG_SHOW_TEXT;
        this.itemHint = itemHint;
        return this;
    }

    /**
     * Unchecked cast to whatever type the caller assigns the result to; a wrong type fails with
     * ClassCastException at the caller, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T> T getItemValue() {
        return (T) itemValue;
    }

    public PersonalItem setItemValue(Object itemValue) {
        this.itemValue = itemValue;
        return this;
    }

    /**
     * Overwrites bits turned on by earlier setters: setImgUrl followed by
     * setShowFlag(FLAG_SHOW_TEXT) leaves only the text shown.
     */
    public PersonalItem setShowFlag(int showFlag) {
        this.showFlag = showFlag;
        return this;
    }

    /**
     * True if any bit of flag is in the mask: with mask 0b01, showFlag(FLAG_SHOW_IMAGE) is true
     * and showFlag(FLAG_SHOW_TEXT) is false.
     */
    public boolean showFlag(int flag) {
        return (flag & showFlag) != 0;
    }
}
