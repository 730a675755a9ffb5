/*
 * Holds typed references to the views of the item_scene_device_list layout: a ConstraintLayout
 * root with two images and three text views. inflate turns R.layout.item_scene_device_list into a
 * view tree and passes its root to bind. bind finds each of the five children by ID and only then
 * calls the private constructor. A missing child ends the method with a NullPointerException
 * naming the absent ID, so callers never receive a half-filled binding.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemSceneDeviceListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView ivDeviceIcon;

    @NonNull
    public final TextView tvDeviceLocation;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceState;

    private ItemSceneDeviceListBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView imageView7,
                                       @NonNull ImageView ivDeviceIcon,
                                       @NonNull TextView tvDeviceLocation,
                                       @NonNull TextView tvDeviceName,
                                       @NonNull TextView tvDeviceState) {
        this.rootView = rootView;
        this.imageView7 = imageView7;
        this.ivDeviceIcon = ivDeviceIcon;
        this.tvDeviceLocation = tvDeviceLocation;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceState = tvDeviceState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the view is created detached, and its root layout_
     * attributes are not resolved against any parent.
     */
    @NonNull
    public static ItemSceneDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params only while inflating; attachment is a separate addView, so
     * attachToParent true with a null parent throws there.
     */
    @NonNull
    public static ItemSceneDeviceListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scene_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSceneDeviceListBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed null check breaks out with id still set to the searched ID,
        // skipping the return below.
        missingId: {
            // The first lookup. Order matters only for which ID the error reports when several are
            // missing; here imageView7 is checked first.
            id = R.id.imageView7;
            ImageView imageView7 = (ImageView) rootView.findViewById(id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.iv_device_icon;
            ImageView ivDeviceIcon = (ImageView) rootView.findViewById(id);
            if (ivDeviceIcon == null) {
                break missingId;
            }

            id = R.id.tv_device_location;
            TextView tvDeviceLocation = (TextView) rootView.findViewById(id);
            if (tvDeviceLocation == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = (TextView) rootView.findViewById(id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_state;
            TextView tvDeviceState = (TextView) rootView.findViewById(id);
            if (tvDeviceState == null) {
                break missingId;
            }

            // Reached when all five lookups succeed; the cast to ConstraintLayout throws
            // ClassCastException if the layout's root has another type.
            return new ItemSceneDeviceListBinding((ConstraintLayout) rootView, imageView7, ivDeviceIcon,
                    tvDeviceLocation, tvDeviceName, tvDeviceState);
        }
        // For example, a layout without tv_device_state breaks at the last check, and the message
        // ends with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
