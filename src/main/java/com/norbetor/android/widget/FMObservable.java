/*
 * Generic base that keeps a list of observers, which subclasses notify through notifyObservers
 * with a tag byte. Null observers are rejected with NullPointerException. A duplicate observer is
 * stored again, and each unRegisterObserver call removes only the first matching entry.
 */
package com.norbetor.android.widget;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 观察者模式中的被观察对象, 统一管理注册的observer。
 */
abstract class FMObservable<T> {
    /**
     * 保存监听的集合事件
     */
    public final ArrayList<T> mObserverList = new ArrayList<>();

    /**
     * 注册observer事件
     */
    public void registerObserver(T observer) {
        checkNull(observer);
        mObserverList.add(observer);
    }

    /**
     * 卸载某个observer
     */
    public void unRegisterObserver(T observer) {
        checkNull(observer);
        mObserverList.remove(observer);
    }

    /**
     * 卸载所有的observer
     */
    public void unRegisterObservers() {
        // 遍历副本，避免遍历时修改集合
        for (T observer : new ArrayList<>(mObserverList)) {
            unRegisterObserver(observer);
        }

    }

    /**
     * 通知observer
     */
    public abstract void notifyObservers(byte notifyTag);

    private void checkNull(T observer) {
        Objects.requireNonNull(observer);
    }
}
