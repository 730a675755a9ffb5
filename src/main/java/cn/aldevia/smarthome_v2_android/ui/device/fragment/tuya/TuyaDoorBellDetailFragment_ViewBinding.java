/*
 * Wires a long press on the camera view to the fragment's onViewLongClicked. The constructor sets
 * the listener and unbind clears it; unbind works only once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.aldevia.smarthome_v2_android.R;

/**
 * Binds the door bell detail page: a long press on the camera view goes to onViewLongClicked.
 */
public class TuyaDoorBellDetailFragment_ViewBinding implements Unbinder {
    private TuyaDoorBellDetailFragment target;

    private View cameraView;

    public TuyaDoorBellDetailFragment_ViewBinding(final TuyaDoorBellDetailFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cv_camera_video_view, "method 'onViewLongClicked'");
        cameraView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                // The fragment's boolean is returned as it is, so the fragment decides. True
                // consumes the press; false lets the normal click follow on release.
                return target.onViewLongClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        cameraView.setOnLongClickListener(null);
        cameraView = null;
    }
}
