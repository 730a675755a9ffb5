// Stand-in for RichText (not served): renders an HTML string into a TextView with Android's Html parser and clickable links.
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public final class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public void into(TextView textView) {
        // Img tags show placeholders here, while the RichText library downloads and shows the
        // images.
        textView.setText(Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void recycle() {
        // Nothing is cached: each into() parses its HTML afresh and loads no images.
    }
}
