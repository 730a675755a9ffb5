/*
 * Binds an authorization list item: an AppCompatImageView and the tvExpiresIn TextView inside a
 * ConstraintLayout root. Both inflate overloads end in bind. bind checks the image first and the
 * text second, and throws naming the first id not found.
 */
package com.aldevia.smartcloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aldevia.smartcloud.R;

/**
 * 第三方授权项目列表
 */
public final class ItemSmartCloudAuthorizeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivLogin;

    @NonNull
    public final TextView tvExpiresIn;

    private ItemSmartCloudAuthorizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivLogin, @NonNull TextView tvExpiresIn) {
        this.rootView = rootView;
        this.ivLogin = ivLogin;
        this.tvExpiresIn = tvExpiresIn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSmartCloudAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSmartCloudAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attach false; addView below attaches it only on request and
        // requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.item_smart_cloud_authorize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSmartCloudAuthorizeBinding bind(@NonNull View rootView) {
        int id;
        // If iv_login is missing, the block breaks before tv_expires_in is looked up, so only the
        // first absence is reported.
        missingId: {
            id = R.id.iv_login;
            AppCompatImageView ivLogin = rootView.findViewById(id);
            if (ivLogin == null) {
                break missingId;
            }

            id = R.id.tv_expires_in;
            TextView tvExpiresIn = rootView.findViewById(id);
            if (tvExpiresIn == null) {
                break missingId;
            }

            return new ItemSmartCloudAuthorizeBinding((ConstraintLayout) rootView, ivLogin,
                    tvExpiresIn);
        }
        // The message joins the fixed prefix with the resource name, e.g. ending in
        // id/tv_expires_in when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
