/*
 * Per-activity helper that reuses one progress dialog and hands out dialog builders, both made by
 * a replaceable DialogFactory that falls back to a shared default. Every showProgress overload
 * funnels into the three-argument form: it builds the dialog on first use and afterwards only
 * updates its text, cancelability and listener. hideProgress dismisses the dialog and drops the
 * reference, so the next show builds a fresh one from the factory current at that time. A separate
 * slot holds one caller-supplied dialog for dismissLastDialog.
 */
package cn.aldevia.lib.android.component.helper;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.annotation.StringRes;

import cn.aldevia.lib.android.component.R;
import cn.aldevia.lib.android.component.activity.XActivity;
import cn.aldevia.lib.android.component.widget.dialog.MaterialDialog;
import cn.aldevia.lib.android.component.widget.dialog.XMaterialDialog;
import cn.aldevia.lib.android.foundation.utils.XResourceUtils;

/**
 * Dialog帮助类
 */
public final class DialogHelper {
    private MaterialDialog mDialog;
    private MaterialDialog mProgressDialog;

    private DialogFactory mDialogFactory;
    private final XActivity mActivity;
    /**
     * DefaultDialogFactory has no fields, so one instance is shared by all helpers that have no
     * factory set.
     */
    private static final DialogFactory DEFAULT_DIALOG_FACTORY = new DefaultDialogFactory();

    public DialogHelper(XActivity activity) {
        mActivity = activity;
    }

    public void setDialogFactory(DialogFactory dialogFactory) {
        mDialogFactory = dialogFactory;
    }

    private DialogFactory getDialogFactory() {
        // Resolved on every call, so a factory set later affects the next dialog built but not a
        // progress dialog that already exists.
        if (null == mDialogFactory) return DEFAULT_DIALOG_FACTORY;
        return mDialogFactory;
    }

    public void showProgress() {
        // Empty message and not cancelable.
        showProgress("", false);
    }

    public void showProgress(@StringRes int resId) {
        showProgress(mActivity.getString(resId));
    }

    public void showProgress(String message) {
        showProgress(message, false);
    }

    public void showProgress(String message, boolean isCancelable) {
        showProgress(message, isCancelable, null);
    }

    public void showProgress(String message, boolean isCancelable, DialogInterface.OnCancelListener
            onCancelListener) {
        if (mProgressDialog == null) {
            // The title is always null; the factory receives the message and cancelability only
            // here, at creation.
            mProgressDialog = getDialogFactory().progressDialog(mActivity, null, message, isCancelable);
        } else {
            mProgressDialog.setContent(message);
            mProgressDialog.setCancelable(isCancelable);
        }
        // Set on every show, so a call with a null listener clears one left by an earlier call.
        mProgressDialog.setOnCancelListener(onCancelListener);
        mProgressDialog.show();
    }

    public void hideProgress() {
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showProgress creates a new
        // dialog.
        mProgressDialog = null;
    }

    public XMaterialDialog.Builder getDialogBuilder() {
        return getDialogFactory().baseDialogBuilder(mActivity);
    }

    public void setLastDialog(MaterialDialog dialog) {
        // Only keeps the reference; the dialog is neither shown nor dismissed here.
        mDialog = dialog;
    }

    public void dismissLastDialog() {
        // Dismisses the dialog last passed to setLastDialog; the reference stays set afterwards.
        if (null != mDialog) {
            mDialog.dismiss();
        }
    }

    /**
     * Supplies the progress dialog and the base builder, so an activity can restyle every dialog
     * from DialogHelper through setDialogFactory.
     */
    public interface DialogFactory {
        MaterialDialog progressDialog(XActivity activity, String title, String content, boolean isCancelable);

        XMaterialDialog.Builder baseDialogBuilder(XActivity activity);
    }

    public static class DefaultDialogFactory implements DialogFactory {

        @Override
        public MaterialDialog progressDialog(XActivity activity, String title, String content, boolean isCancelable) {
            // Progress dialog on a transparent background with a custom layout and white content
            // text; it cannot be closed by outside touches and is closed by hideProgress.
            return new XMaterialDialog.Builder(activity)
                    .with(activity)
                    .theme(R.style.XBase_Dialog_Progress_Default)
                    .setMaterialDesign(false)
                    .autoDismiss(false)
                    .canceledOnTouchOutside(false)
                    .cancelable(isCancelable)
                    .content(content)
                    .backgroundColor(Color.TRANSPARENT)
                    .customView(R.layout.dialog_progress_default, false)
                    .customContentId(R.id.tv_progress_dialog_content)
                    .contentColor(Color.WHITE)
                    .build();
        }

        @Override
        public XMaterialDialog.Builder baseDialogBuilder(XActivity activity) {
            XMaterialDialog.Builder builder = new XMaterialDialog.Builder(activity);
            // Returned unbuilt so callers can add their own content; cancelable(false) and
            // canceledOnTouchOutside(false) keep back presses and outside touches from closing it.
            builder.with(activity)
                    .theme(XResourceUtils.resolveResourceId(activity, R.attr.dialogTheme, R.style.XBase_Dialog_Light))
                    .setMaterialDesign(false)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false);
            return builder;
        }
    }
}
