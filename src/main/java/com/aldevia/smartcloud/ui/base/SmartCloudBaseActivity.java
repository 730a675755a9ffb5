/*
 * Base activity with event-bus register and unregister helpers, router lookups for two services,
 * and a reusable bottom-sheet dialog for editing text. The dialog is built and cached on the first
 * showOperateEditDialog call; later calls only show it again, so the title, hint and initial text
 * passed to later calls are not applied. Typed text goes through HousesUtils' filter, confirm is
 * enabled only for non-empty text, and pressing it passes the text to handleOperateEditDialog for
 * subclasses to handle.
 */
package com.aldevia.smartcloud.ui.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.lib.android.component.widget.dialog.MaterialDialog;
import cn.aldevia.lib.android.core.XRouter;
import cn.aldevia.lib.android.core.service.EventBusService;

import com.aldevia.smartcloud.R;
import com.aldevia.smartcloud.router.service.ISmartCloudContext;
import com.aldevia.smartcloud.router.service.ISmartCloudDeviceContext;
import com.aldevia.smartcloud.ui.utils.HousesUtils;

import java.util.Objects;

public abstract class SmartCloudBaseActivity extends BaseActivity {
    private MaterialDialog mOperateEditDialog;
    /**
     * Shared by the dialog's listeners and the delayed focus call; it is assigned only once the
     * dialog has first been built.
     */
    EditText etContent;

    public EventBusService getEventBusService() {
        return getAppContext().getEventBusService();
    }

    public void register(Object target) {
        getEventBusService().register(target);
    }

    public void unregister(Object target) {
        getEventBusService().unregister(target);
    }

    public ISmartCloudContext getSmartCloudContext() {
        // requireNonNull turns a missing router service into an immediate NullPointerException
        // instead of a later failure.
        return Objects.requireNonNull(XRouter.getServiceByPath(ISmartCloudContext.class, "/SmartCloudService/SmartCloudContext"));
    }

    public ISmartCloudDeviceContext getDeviceContext() {
        return Objects.requireNonNull(XRouter.getServiceByPath(ISmartCloudDeviceContext.class, "/SmartCloudService/SmartCloudDeviceContext"));
    }

    protected void showOperateEditDialog(String title, String tag, String hint) {
        showOperateEditDialog(title, tag, hint, null);
    }

    protected void showOperateEditDialog(String title, String tag, String hint, final DialogShowListener dialogShowListener) {
        // Builds the view only once, so the title, hint and tag take effect on the first call
        // only.
        if (mOperateEditDialog == null) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_smart_cloud_common_operate_edit, null);
            view.findViewById(R.id.cancel).setOnClickListener(v -> mOperateEditDialog.dismiss());
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(title);
            TextView tvHint = view.findViewById(R.id.tv_tips);
            tvHint.setText(hint);
            etContent = view.findViewById(R.id.et_content);
            ImageView ivClear = view.findViewById(R.id.iv_clear_content);
            ivClear.setOnClickListener(v -> etContent.setText(""));
            final TextView confirm = view.findViewById(R.id.confirm);
            // Confirm does not dismiss the dialog itself; subclasses can call
            // hideOperateEditDialog from handleOperateEditDialog.
            confirm.setOnClickListener(v -> handleOperateEditDialog(etContent.getText().toString()));
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String newContent = s.toString();
                    String filterContent = HousesUtils.housesNameStrFilter(newContent);
                    // setText re-enters this watcher with the filtered text; the comparison stops
                    // the recursion once filtering leaves the text unchanged. Moving the selection
                    // keeps the caret at the end after the replacement.
                    if (!newContent.equals(filterContent)) {
                        etContent.setText(filterContent);
                        etContent.setSelection(filterContent.length());
                    }
                    boolean isEmpty = TextUtils.isEmpty(filterContent);
                    confirm.setEnabled(!isEmpty);
                    confirm.setTextColor(getResources().getColor(isEmpty ? R.color.color_smart_cloud_home_label_secondary : R.color.colorPrimary));
                    ivClear.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Setting the initial text runs the watcher, so the confirm button and clear icon
            // start in the right state; for example, an empty tag leaves confirm disabled and the
            // clear icon hidden.
            etContent.setText(tag);
            mOperateEditDialog = getCustomViewDialogBuilder().customView(view, false)
                    .cancelable(true).bottomStyle().build();
        }
        View customView = mOperateEditDialog.getCustomView();
        // Called on every show, not only the first, so callers can adjust the reused views before
        // they appear.
        if (customView != null && dialogShowListener != null) {
            dialogShowListener.onShow(customView);
        }
        // The 300 ms delay lets the dialog appear before focus is requested and the soft keyboard
        // is shown.
        etContent.postDelayed(() -> {
            etContent.requestFocus();
            ((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(etContent, InputMethodManager.SHOW_IMPLICIT);
        }, 300);
        mOperateEditDialog.show();
    }

    protected void hideOperateEditDialog() {
        if (mOperateEditDialog != null) {
            mOperateEditDialog.dismiss();
        }
    }

    /**
     * Default does nothing; subclasses override it to act on the confirmed text.
     */
    protected void handleOperateEditDialog(String content) {
    }

    @Override
    protected BasePresenter<? extends BaseContract.BaseView> createPresenter() {
        return null;
    }


    public interface DialogShowListener {
        void onShow(View customView);
    }
}
