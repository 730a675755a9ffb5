/*
 * Binds a weather configuration list item holding a CheckBox and a name TextView under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which resolves the CheckBox
 * first and the TextView second. It throws naming the first id it fails to find; otherwise it
 * returns a binding whose fields stay fixed for its lifetime.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

/**
 * Holds the resolved views as final fields, so later updates of the row need no further id
 * lookups.
 */
public final class ItemHomeWeatherConfigBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbSelectWeather;

    @NonNull
    public final TextView tvName;

    private ItemHomeWeatherConfigBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbSelectWeather, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cbSelectWeather = cbSelectWeather;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWeatherConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWeatherConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attach false still lets the inflater size the root from
        // parent's layout params.
        View root = inflater.inflate(R.layout.item_home_weather_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWeatherConfigBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cb_select_weather;
            CheckBox cbSelectWeather = rootView.findViewById(id);
            if (cbSelectWeather == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemHomeWeatherConfigBinding((ConstraintLayout) rootView, cbSelectWeather,
                    tvName);
        }
        // Reached only by a break, with id set to the lookup that returned null, e.g. tv_name when
        // the CheckBox was found but the name text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
