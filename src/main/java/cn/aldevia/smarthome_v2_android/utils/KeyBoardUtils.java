/*
 * Hides the soft keyboard through the system InputMethodManager, using the field's window token to
 * name the window it belongs to.
 */
package cn.aldevia.smarthome_v2_android.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helper.
 */
public class KeyBoardUtils {

    /**
     * Hides the soft keyboard that is open for the given field.
     */
    public static void closeKeyBoard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and in that case the hide call is skipped.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
