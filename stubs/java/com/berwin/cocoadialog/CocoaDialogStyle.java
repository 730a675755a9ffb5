// Stand-in for com.berwin.cocoadialog (not served): the dialog kinds, a centred alert, a bottom action sheet or a custom content view.
package com.berwin.cocoadialog;

public enum CocoaDialogStyle {
    alert, actionSheet, custom
}
