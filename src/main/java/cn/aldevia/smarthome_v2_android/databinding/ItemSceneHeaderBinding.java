/*
 * Binds the item_scene_header layout, which consists of one TextView acting as both root and name
 * label. inflate creates it and bind wraps it, so rootView and tvName refer to the same view.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemSceneHeaderBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvName;

    private ItemSceneHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSceneHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because attachment is done by addView.
     */
    @NonNull
    public static ItemSceneHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scene_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSceneHeaderBinding bind(@NonNull View rootView) {
        // With no lookups to fail, a null root is the one missing-view case, and this explicit
        // check reports it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No findViewById: the root itself is the label, so setting text on tvName changes the
        // view returned by getRoot.
        TextView tvName = (TextView) rootView;

        return new ItemSceneHeaderBinding((TextView) rootView, tvName);
    }
}
