/*
 * Wraps another Observer and passes each change on to it; subclasses can override onChanged to
 * change that behavior.
 */
package cn.aldevia.cache;

import androidx.lifecycle.Observer;

public abstract class InternalObserver<T> implements Observer<T> {

    protected Observer<T> sourceObserver;

    public InternalObserver(Observer<T> sourceObserver) {
        this.sourceObserver = sourceObserver;
    }

    @Override
    public void onChanged(T t) {
        sourceObserver.onChanged(t);
    }
}
