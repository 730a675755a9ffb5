// Stand-in for AppUpdate 3.x (not served): how the update dialog looks and whether the update is forced.
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    private boolean forcedUpgrade;
    private int dialogButtonColor = -1;
    private int dialogButtonTextColor = -1;

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public UpdateConfiguration setDialogButtonColor(int dialogButtonColor) {
        this.dialogButtonColor = dialogButtonColor;
        return this;
    }

    public UpdateConfiguration setDialogButtonTextColor(int dialogButtonTextColor) {
        this.dialogButtonTextColor = dialogButtonTextColor;
        return this;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public int getDialogButtonColor() {
        return dialogButtonColor;
    }

    public int getDialogButtonTextColor() {
        return dialogButtonTextColor;
    }
}
