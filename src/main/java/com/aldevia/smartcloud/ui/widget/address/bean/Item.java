/*
 * Pairs a name string with a public choose flag that starts false.
 */
package com.aldevia.smartcloud.ui.widget.address.bean;

public class Item {

    public String itemName;
    public boolean isChoose;

    public Item(String itemName) {
        this.itemName = itemName;
    }
}
