/*
 * Extends MaterialDialog so that a lifecycle owner given to its Builder closes the dialog when
 * that owner is destroyed. The overridden build makes the inherited show create this subclass. The
 * constructor adds the observer only after the parent constructor has built the view.
 */
package cn.aldevia.lib.android.component.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * MaterialDialog bound to the lifecycle of an activity or fragment: it is dismissed when the
 * owner is destroyed.
 */
public class XMaterialDialog extends MaterialDialog {

    protected XMaterialDialog(Builder builder) {
        super(builder);
        if (builder.owner != null) {
            // Without an owner no observer is added. isShowing skips dialogs that were never shown
            // or are already closed.
            builder.owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && isShowing()) {
                    dismiss();
                }
            });
        }
    }

    public static class Builder extends MaterialDialog.Builder {
        private LifecycleOwner owner;

        public Builder(@NonNull Context context) {
            super(context);
        }

        /**
         * Optional; without it the dialog behaves as a plain MaterialDialog.
         */
        public Builder with(LifecycleOwner owner) {
            this.owner = owner;
            return this;
        }

        @Override
        public MaterialDialog build() {
            return new XMaterialDialog(this);
        }
    }
}
