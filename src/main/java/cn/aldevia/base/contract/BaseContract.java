package cn.aldevia.base.contract;

import android.content.Intent;

import com.berwin.cocoadialog.CocoaDialogAction;

/**
 * Base presenter-view contract shared by activities and fragments.
 */
public interface BaseContract {

    /**
     * presenter-view convention
     */
    interface BasePresenter {

    }

    /**
     * presenter-view convention
     */
    interface BaseView {

        /**
         * Shows a short message to the user; implementations may ignore empty text.
         */
        void showTipMsg(String msg);

        /**
         * Shows the loading indicator with default settings chosen by the implementation.
         */
        void showLoading();

        /**
         * Show loading dialog Ex. ProgressBar.
         *
         * @param isCancelable whether this dialog is cancelable.
         */
        void showLoading(boolean isCancelable);

        /**
         * @param title           A/S if title null then hide title.
         * @param message         A/S if message null then hide message.
         * @param positiveText    A/S if positiveText null then hide positive button.
         * @param positiveListener A/S if positiveText null then not set click listener.
         * @param negativeListener A/S if negativeListener null then hide negative button.
         */
        @Deprecated
        void showLoading(boolean isCancelable, String title, String message, String positiveText, CocoaDialogAction.OnClickListener positiveListener,
                                CocoaDialogAction.OnClickListener negativeListener);

        /**
         * Hides the loading indicator; calling it when none is shown should be harmless.
         */
        void hideLoading();

        /**
         * Opens the page described by the intent.
         */
        void startNewPage(Intent intent);

        /**
         * Closes the current page.
         */
        void finishPage();
    }

    /**
     * Contract协议的基础实现类，用来简单inflate AbsActivity 或 BaseFragment的基本功能
     */
    class BaseViewImpl implements BaseContract.BaseView {

        /**
         * May be null; every method then does nothing silently.
         */
        private BaseView viewDelegate;

        /**
         * The delegate usually holds the real UI, so this class is a null-tolerant forwarder.
         */
        public BaseViewImpl(BaseView viewDelegate) {
            this.viewDelegate = viewDelegate;
        }

        /**
         * Exposes the delegate so callers can reach methods outside the contract.
         */
        public BaseView getViewDelegate() {
            return viewDelegate;
        }

        @Override
        public void showTipMsg(String msg) {
            // A null delegate drops the message quietly instead of throwing.
            if(viewDelegate != null) {
                viewDelegate.showTipMsg(msg);
            }
        }

        @Override
        public void showLoading() {
            // Forwarding keeps the choice of default cancelability in the delegate.
            if(viewDelegate != null) {
                viewDelegate.showLoading();
            }
        }

        @Override
        public void showLoading(boolean isCancelable) {
            // Forwarded as is; the delegate decides how cancelability is applied.
            if(viewDelegate != null) {
                viewDelegate.showLoading(isCancelable);
            }
        }

        /**
         * 请不要使用了，定制性需求尽量让showLoading/hideLoading方法刻意消除定制性
         */
        @Deprecated
        @Override
        public void showLoading(boolean isCancelable, String title, String message, String positiveText, CocoaDialogAction.OnClickListener positiveListener, CocoaDialogAction.OnClickListener negativeListener) {
            // All six arguments go through unchanged, even though the delegate may use only some
            // of them.
            if(viewDelegate != null) {
                viewDelegate.showLoading(isCancelable, title, message, positiveText, positiveListener, negativeListener);
            }
        }

        @Override
        public void hideLoading() {
            // Forwarded even if nothing is showing; the delegate handles that case.
            if(viewDelegate != null) {
                viewDelegate.hideLoading();
            }
        }

        @Override
        public void startNewPage(Intent intent) {
            // A null delegate means the page is not opened at all.
            if(viewDelegate != null) {
                viewDelegate.startNewPage(intent);
            }
        }

        @Override
        public void finishPage() {
            // Nothing happens with no delegate, so the page stays open.
            if(viewDelegate != null) {
                viewDelegate.finishPage();
            }
        }
    }
}
