/*
 * Test helpers that find list rows and dialog views by the text they show, then tap them. List
 * rows are found by laying out the RecyclerView and scanning its children; dialog views by a
 * depth-first walk of the dialog's window. Every tap is followed by AppDriver.idle so its effects
 * run before the caller goes on, and the waiting helpers poll through AppDriver.await.
 */
package cn.aldevia.mine;

import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.aldevia.testing.AppDriver;

/** Finds and taps rows of lists and buttons of dialogs by the text they show. */
final class Ui {

    /**
     * Only static helpers; never instantiated.
     */
    private Ui() {
    }

    /** The row of the list whose view with textId shows this text. */
    static View row(RecyclerView list, int textId, String text) {
        // A missing row fails the test at once with the text that was sought, so callers never
        // receive null.
        View row = find(list, textId, text);
        if (row == null) {
            fail("no row " + text);
        }
        return row;
    }

    /**
     * Like row, but answers false instead of failing, for polling.
     */
    static boolean has(RecyclerView list, int textId, String text) {
        return find(list, textId, text) != null;
    }

    private static View find(RecyclerView list, int textId, String text) {
        // A fixed 1080 px width and a height capped at 5000 px make the list build its children
        // off screen; only rows laid out within that height are scanned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            // contentEquals compares the String with the view's CharSequence, which may not itself
            // be a String.
            if (t != null && text.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static void click(RecyclerView list, int textId, String text) {
        // Clicks the whole row, not the text view, and then idles the main looper so the click's
        // effects run.
        row(list, textId, text).performClick();
        AppDriver.idle();
    }

    /** Taps the view of the dialog that shows this text (a CocoaDialog's actions are such views). */
    static void tap(Dialog dialog, String text) {
        // Searches the dialog's decor view, so any TextView in the dialog, title or action, can
        // match.
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            fail("no " + text + " in the dialog");
        }
        view.performClick();
        AppDriver.idle();
    }

    /** Waits for an open dialog that shows this text, and taps that view. */
    static void tap(AppDriver app, String text) {
        // A one-element array holds the match because the lambda cannot assign a local variable.
        Dialog[] found = new Dialog[1];
        app.await("a dialog with " + text, () -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            // Scans from the newest dialog back and stops at the first showing one that has the
            // text, so the latest match wins.
            for (int i = dialogs.size() - 1; i >= 0 && found[0] == null; i--) {
                if (dialogs.get(i).isShowing() && find(dialogs.get(i).getWindow().getDecorView(), text) != null) {
                    found[0] = dialogs.get(i);
                }
            }
            return found[0] != null;
        });
        // Taps the dialog found by the wait; the wait fails the test if none appears.
        tap(found[0], text);
    }

    /** Types the query into the search box until the result list shows the row (the data may still be loading). */
    static void search(AppDriver app, View root, int boxId, int listId, int textId, String query, String row) {
        // Each poll clears the box and types the query again so the list searches anew once the
        // data has loaded.
        app.await(row + " found", () -> {
            AppDriver.type(root, boxId, "");
            AppDriver.type(root, boxId, query);
            return has(root.findViewById(listId), textId, row);
        });
        click(root.findViewById(listId), textId, row);
    }

    /**
     * Depth-first, parents before children: returns the first TextView whose text equals this
     * text, or null.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the view valueId in the row that shows text. */
    static String value(RecyclerView list, int textId, String text, int valueId) {
        // Fails through row if the row is missing; the value view is assumed to be a TextView.
        return ((TextView) row(list, textId, text).findViewById(valueId)).getText().toString();
    }
}
