/*
 * Binds the scan-device fragment layout, whose ConstraintLayout root holds a FrameLayout container
 * and a CustomerToolBar. Callers either use one of the two inflate overloads or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each child by id. It returns a
 * binding holding all of them, or throws naming the first id it could not find. Once built, the
 * binding's references are final and never change.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CustomerToolBar;

import com.aldevia.smartcloud.R;

/**
 * 扫描设备
 */
public final class FragmentSmartCloudScanDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final CustomerToolBar toolbarSmartHome;

    private FragmentSmartCloudScanDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull CustomerToolBar toolbarSmartHome) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.toolbarSmartHome = toolbarSmartHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmartCloudScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartCloudScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the root can be added explicitly below; when
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_smart_cloud_scan_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartCloudScanDeviceBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the id that failed, e.g. a missing toolbar leaves id equal to
        // R.id.toolbar_smart_home.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.toolbar_smart_home;
            CustomerToolBar toolbarSmartHome = rootView.findViewById(id);
            if (toolbarSmartHome == null) {
                break missingId;
            }

            return new FragmentSmartCloudScanDeviceBinding((ConstraintLayout) rootView, flContainer,
                    toolbarSmartHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
