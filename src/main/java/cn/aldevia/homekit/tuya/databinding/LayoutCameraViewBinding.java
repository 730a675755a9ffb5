/*
 * View binding for a layout whose root view is itself a TuyaCameraView. inflate builds the view
 * and bind wraps it, exposing the same camera view as both the root and tcvCameraVideoView.
 */
package cn.aldevia.homekit.tuya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.homekit.tuya.R;

import com.tuya.smart.camera.middleware.widget.TuyaCameraView;

public final class LayoutCameraViewBinding implements ViewBinding {
    @NonNull
    private final TuyaCameraView rootView;

    @NonNull
    public final TuyaCameraView tcvCameraVideoView;

    private LayoutCameraViewBinding(@NonNull TuyaCameraView rootView,
            @NonNull TuyaCameraView tcvCameraVideoView) {
        this.rootView = rootView;
        this.tcvCameraVideoView = tcvCameraVideoView;
    }

    @Override
    @NonNull
    public TuyaCameraView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCameraViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters and the view is never attached here;
        // attachment happens in the explicit addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_camera_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCameraViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast directly, so binding a view that is not a TuyaCameraView throws
        // ClassCastException, and both fields refer to this one object.
        TuyaCameraView tcvCameraVideoView = (TuyaCameraView) rootView;

        return new LayoutCameraViewBinding((TuyaCameraView) rootView, tcvCameraVideoView);
    }
}
