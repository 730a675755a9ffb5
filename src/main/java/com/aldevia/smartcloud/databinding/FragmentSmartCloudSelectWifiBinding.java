/*
 * Binds the Wi-Fi selection fragment layout under a ConstraintLayout root. It holds an SSID row, a
 * password row with a TextInputLayout, an EditText and a remember-password CheckBox, several tip
 * texts and spacers, and an included next-step layout that gets its own nested binding. Both
 * inflate overloads end in bind, which resolves the thirteen children in a fixed order. It stops
 * at the first absent child and throws with that id's resource name. Callers read the public final
 * fields directly.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.aldevia.smartcloud.R;

/**
 * 选择WiFi
 */
public final class FragmentSmartCloudSelectWifiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbRememberPassword;

    /**
     * Wraps the included next-step layout as a nested binding rather than a raw view, so that
     * layout's children are reached through that binding rather than through this class.
     */
    @NonNull
    public final ViewSmartCloudDeviceConfigNextLayoutBinding clNextLayout;

    @NonNull
    public final ConstraintLayout clPasswordLayout;

    @NonNull
    public final ConstraintLayout clSsidLayout;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final Space space24Tips;

    @NonNull
    public final Space spacePwd;

    @NonNull
    public final Space spaceTips;

    @NonNull
    public final TextInputLayout tilWifiPsw;

    @NonNull
    public final TextView tvSelectWifi24Tips;

    @NonNull
    public final TextView tvSelectWifiTips;

    @NonNull
    public final TextView tvSsidName;

    @NonNull
    public final TextView tvWifiHelp;

    /**
     * Private: instances come only from bind, which passes views it has already null-checked, so
     * every field set here is non-null.
     */
    private FragmentSmartCloudSelectWifiBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbRememberPassword,
            @NonNull ViewSmartCloudDeviceConfigNextLayoutBinding clNextLayout,
            @NonNull ConstraintLayout clPasswordLayout,
            @NonNull ConstraintLayout clSsidLayout,
            @NonNull EditText etPassword,
            @NonNull Space space24Tips,
            @NonNull Space spacePwd,
            @NonNull Space spaceTips,
            @NonNull TextInputLayout tilWifiPsw,
            @NonNull TextView tvSelectWifi24Tips,
            @NonNull TextView tvSelectWifiTips,
            @NonNull TextView tvSsidName,
            @NonNull TextView tvWifiHelp) {
        this.rootView = rootView;
        this.cbRememberPassword = cbRememberPassword;
        this.clNextLayout = clNextLayout;
        this.clPasswordLayout = clPasswordLayout;
        this.clSsidLayout = clSsidLayout;
        this.etPassword = etPassword;
        this.space24Tips = space24Tips;
        this.spacePwd = spacePwd;
        this.spaceTips = spaceTips;
        this.tilWifiPsw = tilWifiPsw;
        this.tvSelectWifi24Tips = tvSelectWifi24Tips;
        this.tvSelectWifiTips = tvSelectWifiTips;
        this.tvSsidName = tvSsidName;
        this.tvWifiHelp = tvWifiHelp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmartCloudSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartCloudSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can take the root's layout parameters from it, but
        // attaching is left false and done by addView below; addView needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_smart_cloud_select_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartCloudSelectWifiBinding bind(@NonNull View rootView) {
        // id always holds the most recent lookup, so the error path below can name whichever view
        // was missing.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first
            // one here is reported.
            id = R.id.cb_remember_password;
            CheckBox cbRememberPassword = rootView.findViewById(id);
            if (cbRememberPassword == null) {
                break missingId;
            }

            // The included layout is found as a plain View and only then wrapped by the nested
            // binding's bind, so its own child lookups run before the remaining ids here are
            // checked.
            id = R.id.cl_next_layout;
            View clNextLayout = rootView.findViewById(id);
            if (clNextLayout == null) {
                break missingId;
            }
            ViewSmartCloudDeviceConfigNextLayoutBinding binding_clNextLayout = ViewSmartCloudDeviceConfigNextLayoutBinding.bind(clNextLayout);

            id = R.id.cl_password_layout;
            ConstraintLayout clPasswordLayout = rootView.findViewById(id);
            if (clPasswordLayout == null) {
                break missingId;
            }

            id = R.id.cl_ssid_layout;
            ConstraintLayout clSsidLayout = rootView.findViewById(id);
            if (clSsidLayout == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.space_2_4_tips;
            Space space24Tips = rootView.findViewById(id);
            if (space24Tips == null) {
                break missingId;
            }

            id = R.id.space_pwd;
            Space spacePwd = rootView.findViewById(id);
            if (spacePwd == null) {
                break missingId;
            }

            id = R.id.space_tips;
            Space spaceTips = rootView.findViewById(id);
            if (spaceTips == null) {
                break missingId;
            }

            id = R.id.til_wifi_psw;
            TextInputLayout tilWifiPsw = rootView.findViewById(id);
            if (tilWifiPsw == null) {
                break missingId;
            }

            id = R.id.tv_select_wifi_2_4_tips;
            TextView tvSelectWifi24Tips = rootView.findViewById(id);
            if (tvSelectWifi24Tips == null) {
                break missingId;
            }

            id = R.id.tv_select_wifi_tips;
            TextView tvSelectWifiTips = rootView.findViewById(id);
            if (tvSelectWifiTips == null) {
                break missingId;
            }

            id = R.id.tv_ssid_name;
            TextView tvSsidName = rootView.findViewById(id);
            if (tvSsidName == null) {
                break missingId;
            }

            id = R.id.tv_wifi_help;
            TextView tvWifiHelp = rootView.findViewById(id);
            if (tvWifiHelp == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type fails with a
            // ClassCastException even when every child was found.
            return new FragmentSmartCloudSelectWifiBinding((ConstraintLayout) rootView,
                    cbRememberPassword, binding_clNextLayout, clPasswordLayout, clSsidLayout,
                    etPassword, space24Tips, spacePwd, spaceTips, tilWifiPsw, tvSelectWifi24Tips,
                    tvSelectWifiTips, tvSsidName, tvWifiHelp);
        }
        // getResourceName turns the numeric id into its package:type/name form, e.g. ending in
        // id/et_password when the password field was absent, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
