/*
 * Headless fragment that starts activities and keeps one listener per request code in a
 * SparseArray. It hands each result to the listener stored under its code and then drops that
 * entry.
 */
package cn.aldevia.base.resulthandler;

import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Random;

public class InvisibleFragment extends Fragment {

    /**
     * Marks calls that give no request code; those calls get a random code from 0 to 65534, which
     * fits in 16 bits.
     */
    private static final int REQUEST_CODE_INVALID = -1;

    private Random random;
    private SparseArray<IOnActivityResult> resultHolder;

    public void startActivityForResult(Intent intent, IOnActivityResult listener) {
        startActivityForResult(intent, REQUEST_CODE_INVALID, listener);
    }

    public void startActivityForResult(Intent intent, int requestCode, IOnActivityResult listener) {
        if(resultHolder == null) {
            resultHolder = new SparseArray<>();
        }
        if(requestCode == REQUEST_CODE_INVALID) {
            if (random == null) {
                random = new Random();
            }
            // 生成随机REQUEST_CODE
            requestCode = random.nextInt(65535);
        }
        // The listener is stored before the activity starts, so it is in place when the result
        // arrives.
        resultHolder.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultHolder != null) {
            IOnActivityResult listener = resultHolder.get(requestCode);
            if(listener != null) {
                listener.onActivityResult(requestCode, resultCode, data);
            }
            // The entry is removed after dispatch even when no listener was found, so each stored
            // listener fires at most once per request.
            resultHolder.remove(requestCode);
        }
    }
}
