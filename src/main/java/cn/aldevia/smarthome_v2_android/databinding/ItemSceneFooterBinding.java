/*
 * Wraps the item_scene_footer layout, whose whole content is a single CommonIconButton root with
 * no child views bound. inflate creates it and passes it to bind, which checks it for null and
 * casts it.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.smarthome_v2_android.R;

public final class ItemSceneFooterBinding implements ViewBinding {

    @NonNull
    private final CommonIconButton rootView;

    private ItemSceneFooterBinding(@NonNull CommonIconButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CommonIconButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSceneFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the inflated button is added
     * through parent.addView.
     */
    @NonNull
    public static ItemSceneFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scene_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSceneFooterBinding bind(@NonNull View rootView) {
        // There are no child lookups, so the only failure cases are a null root, reported here,
        // and a root that is not a CommonIconButton, which fails in the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSceneFooterBinding((CommonIconButton) rootView);
    }
}
