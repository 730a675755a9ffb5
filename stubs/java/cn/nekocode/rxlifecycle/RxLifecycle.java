// Stand-in for nekocode RxLifecycle (not served): disposes RxJava 2 streams when the bound owner reaches a lifecycle event.
package cn.nekocode.rxlifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;

public final class RxLifecycle {
    private final CompositeDisposable onDestroy = new CompositeDisposable();

    private RxLifecycle(LifecycleOwner owner) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            onDestroy.dispose();
            return;
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                onDestroy.dispose();
            }
        });
    }

    public static RxLifecycle bind(LifecycleOwner owner) {
        return new RxLifecycle(owner);
    }

    /**
     * The event argument is ignored, and streams are always disposed at destroy, whereas the
     * library disposes them at the event passed.
     */
    public <T> ObservableTransformer<T, T> disposeObservableWhen(LifecycleEvent event) {
        return upstream -> upstream.doOnSubscribe(onDestroy::add);
    }
}
