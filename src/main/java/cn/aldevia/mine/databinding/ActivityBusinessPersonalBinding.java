/*
 * Holds typed references to every required view of the activity_business_personal layout, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each view by id and either builds the binding or throws, naming the
 * first view it could not find. All view fields are final and set once in the private constructor,
 * so an instance can only come out of a fully successful bind.
 */
package cn.aldevia.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.mine.R;

/**
 * 企业个人信息页面
 */
public final class ActivityBusinessPersonalBinding implements ViewBinding {

    /**
     * Root of the inflated layout. It is kept private and exposed through getRoot, and its type is
     * ConstraintLayout because bind casts the root to that type before constructing.
     */
    private final ConstraintLayout rootView;
    public final CommonIconButton btnPersonalSubmit;
    public final ConstraintLayout clPersonalInfo;
    public final ImageView ivPersonalAvatar;
    public final CustomerToolBar topToolbar;
    public final TextView tvPersonalBirthday;
    public final TextView tvPersonalBirthdayContent;
    public final TextView tvPersonalChangeAvatar;
    public final TextView tvPersonalGenderContent;
    public final TextView tvPersonalGenderTitle;
    public final TextView tvPersonalNicknameContent;
    public final TextView tvPersonalNicknameTitle;
    public final View vPersonalGenderDivider;
    public final View vPersonalNicknameDivider;

    /**
     * Private, so the only caller is bind, and only after every lookup has returned a non-null
     * view; no argument reaches here as null.
     */
    private ActivityBusinessPersonalBinding(final ConstraintLayout rootView,
                                            final CommonIconButton btnPersonalSubmit,
                                            final ConstraintLayout clPersonalInfo,
                                            final ImageView ivPersonalAvatar,
                                            final CustomerToolBar topToolbar,
                                            final TextView tvPersonalBirthday,
                                            final TextView tvPersonalBirthdayContent,
                                            final TextView tvPersonalChangeAvatar,
                                            final TextView tvPersonalGenderContent,
                                            final TextView tvPersonalGenderTitle,
                                            final TextView tvPersonalNicknameContent,
                                            final TextView tvPersonalNicknameTitle,
                                            final View vPersonalGenderDivider,
                                            final View vPersonalNicknameDivider) {
        this.rootView = rootView;
        this.btnPersonalSubmit = btnPersonalSubmit;
        this.clPersonalInfo = clPersonalInfo;
        this.ivPersonalAvatar = ivPersonalAvatar;
        this.topToolbar = topToolbar;
        this.tvPersonalBirthday = tvPersonalBirthday;
        this.tvPersonalBirthdayContent = tvPersonalBirthdayContent;
        this.tvPersonalChangeAvatar = tvPersonalChangeAvatar;
        this.tvPersonalGenderContent = tvPersonalGenderContent;
        this.tvPersonalGenderTitle = tvPersonalGenderTitle;
        this.tvPersonalNicknameContent = tvPersonalNicknameContent;
        this.tvPersonalNicknameTitle = tvPersonalNicknameTitle;
        this.vPersonalGenderDivider = vPersonalGenderDivider;
        this.vPersonalNicknameDivider = vPersonalNicknameDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the very view object that bind received, so changes made through it act on the
        // live layout.
        return rootView;
    }

    public static ActivityBusinessPersonalBinding inflate(final LayoutInflater inflater) {
        // No-parent form: the layout root is inflated without a parent's layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityBusinessPersonalBinding inflate(final LayoutInflater inflater,
                                                          final ViewGroup parent,
                                                          final boolean attachToParent) {
        // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
        // rather than the parent; parent is used only to produce matching layout params.
        final View root = inflater.inflate(R.layout.activity_business_personal, parent, false);
        if (attachToParent) {
            // Attaching is done here instead; attachToParent true with a null parent throws
            // NullPointerException at this call, so a parent is required whenever attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a ConstraintLayout holding all thirteen
     * ids; findViewById searches the root and all its descendants.
     */
    public static ActivityBusinessPersonalBinding bind(final View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Lookups run in field order, and id is set before each one, so a break leaves it
            // holding exactly the id that failed; this order decides which view is reported when
            // several are missing.
            id = R.id.btn_personal_submit;
            CommonIconButton btnPersonalSubmit = rootView.findViewById(id);
            if (btnPersonalSubmit == null) {
                break missingId;
            }

            id = R.id.cl_personal_info;
            ConstraintLayout clPersonalInfo = rootView.findViewById(id);
            if (clPersonalInfo == null) {
                break missingId;
            }

            id = R.id.iv_personal_avatar;
            ImageView ivPersonalAvatar = rootView.findViewById(id);
            if (ivPersonalAvatar == null) {
                break missingId;
            }

            id = R.id.top_toolbar;
            CustomerToolBar topToolbar = rootView.findViewById(id);
            if (topToolbar == null) {
                break missingId;
            }

            // Example: if the first four views are found but tv_personal_birthday is not, the
            // block exits here with id equal to R.id.tv_personal_birthday, and the remaining eight
            // lookups never run.
            id = R.id.tv_personal_birthday;
            TextView tvPersonalBirthday = rootView.findViewById(id);
            if (tvPersonalBirthday == null) {
                break missingId;
            }

            id = R.id.tv_personal_birthday_content;
            TextView tvPersonalBirthdayContent = rootView.findViewById(id);
            if (tvPersonalBirthdayContent == null) {
                break missingId;
            }

            id = R.id.tv_personal_change_avatar;
            TextView tvPersonalChangeAvatar = rootView.findViewById(id);
            if (tvPersonalChangeAvatar == null) {
                break missingId;
            }

            id = R.id.tv_personal_gender_content;
            TextView tvPersonalGenderContent = rootView.findViewById(id);
            if (tvPersonalGenderContent == null) {
                break missingId;
            }

            id = R.id.tv_personal_gender_title;
            TextView tvPersonalGenderTitle = rootView.findViewById(id);
            if (tvPersonalGenderTitle == null) {
                break missingId;
            }

            id = R.id.tv_personal_nickname_content;
            TextView tvPersonalNicknameContent = rootView.findViewById(id);
            if (tvPersonalNicknameContent == null) {
                break missingId;
            }

            id = R.id.tv_personal_nickname_title;
            TextView tvPersonalNicknameTitle = rootView.findViewById(id);
            if (tvPersonalNicknameTitle == null) {
                break missingId;
            }

            id = R.id.v_personal_gender_divider;
            View vPersonalGenderDivider = rootView.findViewById(id);
            if (vPersonalGenderDivider == null) {
                break missingId;
            }

            id = R.id.v_personal_nickname_divider;
            View vPersonalNicknameDivider = rootView.findViewById(id);
            if (vPersonalNicknameDivider == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the cast still throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityBusinessPersonalBinding((ConstraintLayout) rootView, btnPersonalSubmit,
                    clPersonalInfo, ivPersonalAvatar, topToolbar, tvPersonalBirthday,
                    tvPersonalBirthdayContent, tvPersonalChangeAvatar, tvPersonalGenderContent,
                    tvPersonalGenderTitle, tvPersonalNicknameContent, tvPersonalNicknameTitle,
                    vPersonalGenderDivider, vPersonalNicknameDivider);
        }
        // getResourceName turns the int id into its "package:id/name" string; for the example
        // above the message ends in id/tv_personal_birthday.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so callers get
        // either a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
