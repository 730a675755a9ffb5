/*
 * Every added field gets the one shared TextWatcher. Each text change, and each call to
 * setListener, rescans all fields and passes one boolean to the listener.
 */
package cn.aldevia.base.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listener whether all the added fields have text, whenever one changes.
 */
public class ButtonEnableUtil {

    private final List<EditText> mEditTexts = new ArrayList<>();
    private EditTextChangeListener mListener;

    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            notifyListener();
        }
    };

    /**
     * Adding a field twice registers the watcher twice and lists the field twice; the result is
     * the same, only reported twice per change. Fields are never removed.
     */
    public void addEditText(EditText... editTexts) {
        for (EditText editText : editTexts) {
            mEditTexts.add(editText);
            editText.addTextChangedListener(mWatcher);
        }
    }

    /**
     * The listener hears the current state at once and then on every change.
     */
    public void setListener(EditTextChangeListener listener) {
        mListener = listener;
        notifyListener();
    }

    private void notifyListener() {
        // Changes made before a listener is set are not kept; setListener computes the state
        // afresh.
        if (mListener == null) {
            return;
        }
        // Stays true when no fields were added. The scan stops at the first empty field, and text
        // of only spaces counts as content.
        boolean allHasContent = true;
        for (EditText editText : mEditTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                allHasContent = false;
                break;
            }
        }
        mListener.allHasContent(allHasContent);
    }

    public interface EditTextChangeListener {
        void allHasContent(boolean allHasContent);
    }
}
