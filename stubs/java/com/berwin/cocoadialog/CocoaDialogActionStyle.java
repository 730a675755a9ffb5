// Stand-in for com.berwin.cocoadialog (not served): an action's look; cancel actions are bold and, in a sheet, set apart.
package com.berwin.cocoadialog;

public enum CocoaDialogActionStyle {
    normal, cancel
}
