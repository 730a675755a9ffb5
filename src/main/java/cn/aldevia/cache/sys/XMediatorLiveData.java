/*
 * Forwards changes from several source LiveData objects to per-source observers, but only while
 * this mediator has active observers. Each source maps to one Source wrapper: onActive plugs every
 * wrapper in with observeForever, onInactive unplugs them all, and a source added while active is
 * plugged at once. A wrapper passes a value on only when the source's version differs from the
 * last one it passed on.
 */
package cn.aldevia.cache.sys;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * XMutableLiveData that follows other LiveData sources while it has active observers.
 */
public class XMediatorLiveData<T> extends XMutableLiveData<T> {

    private final Map<LiveData<?>, Source<?>> mSources = new HashMap<>();

    public <S> void addSource(@NonNull LiveData<S> source, @NonNull Observer<? super S> onChanged) {
        Source<S> e = new Source<>(source, onChanged);
        Source<?> existing = mSources.get(source);
        if (existing != null) {
            // Observers are compared by reference: re-adding a source with the same observer does
            // nothing, and with another observer it throws.
            if (existing.mObserver != onChanged) {
                throw new IllegalArgumentException("This source was already added with the different observer");
            }
            return;
        }
        mSources.put(source, e);
        if (hasActiveObservers()) {
            e.plug();
        }
    }

    public <S> void removeSource(@NonNull LiveData<S> toRemote) {
        Source<?> source = mSources.remove(toRemote);
        if (source != null) {
            source.unplug();
        }
    }

    @Override
    protected void onActive() {
        // Iterates a copy because plugging may deliver a value whose callback adds or removes
        // sources; the identity check skips a source removed or replaced meanwhile.
        for (Source<?> source : new ArrayList<>(mSources.values())) {
            if (mSources.get(source.mLiveData) == source) {
                source.plug();
            }
        }
    }

    @Override
    protected void onInactive() {
        for (Source<?> source : mSources.values()) {
            source.unplug();
        }
    }

    private static class Source<V> implements Observer<V> {
        final LiveData<V> mLiveData;
        final Observer<? super V> mObserver;
        int mVersion = LiveData.START_VERSION;

        Source(LiveData<V> liveData, Observer<? super V> observer) {
            mLiveData = liveData;
            mObserver = observer;
        }

        void plug() {
            mLiveData.observeForever(this);
        }

        void unplug() {
            mLiveData.removeObserver(this);
        }

        @Override
        public void onChanged(V v) {
            // Re-plugging after inactivity can deliver the same version again; this check drops
            // it.
            if (mVersion != mLiveData.getVersion()) {
                mVersion = mLiveData.getVersion();
                mObserver.onChanged(v);
            }
        }
    }
}
