/*
 * Implements the base view contract for one Activity: toasts, a lazily built loading dialog, and
 * page navigation with slide animations. onCreated binds the Activity and onDestroy drops it and
 * dismisses the dialog, so calls made between them act on that Activity. Show and hide requests
 * are posted through BaseApplication as reusable runnables on the UI thread, so callers on any
 * thread can make them; each runnable fetches the dialog only when it runs. With no bound
 * Activity, no dialog is created and new pages start from the application context.
 */
package cn.aldevia.base.contract;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.R;
import cn.aldevia.base.activity.BaseActivity;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.widgets.CustomerToast;

import com.berwin.cocoadialog.CocoaDialogAction;

public class BaseViewDelegate implements BaseContract.BaseView {

    /**
     * Built on first need by getLoadingDialog and kept until onDestroy clears it.
     */
    private DialogUtil.DialogDelegate loadingDialog;

    private Activity context;

    /**
     * One instance of each runnable is reused. The cancelable flag is overwritten by each
     * showLoading call, so the last value set before the runnable runs is the one applied.
     */
    private ShowDialogRunnable showDialogRunnable;
    private HideDialogRunnable hideDialogRunnable;

    @Override
    public void showTipMsg(String msg) {
        // Null or empty messages show no toast.
        if(!TextUtils.isEmpty(msg)) {
            CustomerToast.getInstance().show(msg);
        }
    }

    public void showTipMsg(int msgId) {
        showTipMsg(CommonUtil.getString(msgId));
    }

    public void onCreated(Activity context) {
        this.context = context;
    }

    public void onDestroy() {
        context = null;
        if(loadingDialog != null) {
            // Dismissed before the reference is dropped, so a visible dialog does not outlive its
            // Activity.
            if(loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    /**
     * show loading dialog Ex. ProgressBar
     * default is cancelable
     */
    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void showLoading(boolean isCancelable) {
        showLoading(isCancelable, null, null, null, null, null);
    }

    /**
     * @param title           A/S if title null then hide title.
     * @param message         A/S if message null then hide message.
     * @param positiveText    A/S if positiveText null then hide positive button.
     * @param positiveListener A/S if positiveText null then not set click listener.
     * @param negativeListener A/S if negativeListener null then hide negative button.
     */
    @Deprecated
    @Override
    public void showLoading(boolean isCancelable, String title, String message, String positiveText, CocoaDialogAction.OnClickListener positiveListener, CocoaDialogAction.OnClickListener negativeListener) {
        if(showDialogRunnable== null) {
            showDialogRunnable = new ShowDialogRunnable();
        }
        showDialogRunnable.setDialogCancelable(isCancelable);
        BaseApplication.getInstance().runOnUiThread(showDialogRunnable);
    }

    private class ShowDialogRunnable implements Runnable {

        private boolean cancelable;

        public void setDialogCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        @Override
        public void run() {
            DialogUtil.DialogDelegate dialog = getLoadingDialog();
            if(dialog != null) {
                // Cancelable is set again on every show because the same dialog instance serves
                // all calls.
                dialog.getDialog().setCancelable(cancelable);
                if(!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    private class HideDialogRunnable implements Runnable {

        @Override
        public void run() {
            DialogUtil.DialogDelegate dialog = getLoadingDialog();
            if(dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
            }
        }
    }

    /**
     * hide loading dialog Ex. ProgressBar
     */
    @Override
    public void hideLoading() {
        if(hideDialogRunnable == null) {
            hideDialogRunnable = new HideDialogRunnable();
        }
        BaseApplication.getInstance().runOnUiThread(hideDialogRunnable);
    }

    public DialogUtil.DialogDelegate getLoadingDialog() {
        // Creates the dialog once per bound Activity. Without an Activity it logs and returns the
        // cached dialog, which is null after onDestroy or before onCreated.
        if(loadingDialog == null && context != null) {
            loadingDialog = DialogUtil.loading(context, true);
        } else if(context == null) {
            StackTraceElement stack = Thread.currentThread().getStackTrace()[0];
            LogUtil.e("BaseViewDelegate", "非配置activity无法创建loading对话框-->" + stack.getClassName() + "#" + stack.getMethodName());
        }
        return loadingDialog;
    }

    @Override
    public void startNewPage(Intent intent) {
        if(context != null) {
            // BaseActivity applies its own transition. Other activities get the right-in, left-out
            // slide here, and it must follow startActivity to affect that launch.
            if(context instanceof BaseActivity) {
                ((BaseActivity) context).startActivityRILO(intent);
            } else {
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.transition_right_in, R.anim.transition_left_out);
            }
        } else {
            // delegate沒有執行onCreated會出現context=null，此時跳轉新頁會出現異常
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getInstance().getApplicationContext().startActivity(intent);
        }
    }

    @Override
    public void finishPage() {
        if(context != null) {
            // With no bound Activity nothing is finished. Non-BaseActivity pages play the reverse
            // pop animation after finish.
            if(context instanceof BaseActivity) {
                ((BaseActivity) context).finishActivityLIRO();
            } else {
                context.finish();
                context.overridePendingTransition(R.anim.transition_left_popin, R.anim.transition_right_popout);
            }
        }
    }
}
