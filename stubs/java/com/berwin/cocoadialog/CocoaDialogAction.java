// Stand-in for com.berwin.cocoadialog (not served): one button of a CocoaDialog, with its title, style, optional colour and click listener.
package com.berwin.cocoadialog;

public class CocoaDialogAction {
    private final String title;
    private final CocoaDialogActionStyle style;
    private final int color;
    private final boolean hasColor;
    private final OnClickListener listener;

    public CocoaDialogAction(String title, CocoaDialogActionStyle style, OnClickListener listener) {
        this(title, style, 0, false, listener);
    }

    public CocoaDialogAction(String title, CocoaDialogActionStyle style, int color, OnClickListener listener) {
        this(title, style, color, true, listener);
    }

    private CocoaDialogAction(String title, CocoaDialogActionStyle style, int color, boolean hasColor, OnClickListener listener) {
        this.title = title;
        this.style = style == null ? CocoaDialogActionStyle.normal : style;
        this.color = color;
        this.hasColor = hasColor;
        this.listener = listener;
    }

    String getTitle() {
        return title;
    }

    CocoaDialogActionStyle getStyle() {
        return style;
    }

    int getColor(int defaultColor) {
        return hasColor ? color : defaultColor;
    }

    OnClickListener getListener() {
        return listener;
    }

    public interface OnClickListener {
        void onClick(CocoaDialog dialog);
    }
}
