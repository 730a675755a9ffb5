/*
 * Thin wrapper over the process-wide default EventBus offering plain and sticky posting, sticky
 * lookup and removal, delivery cancellation and subscriber registration; init must run before any
 * other call.
 */
package cn.aldevia.lib.android.core.service;

import android.content.Context;

import cn.aldevia.lib.android.core.common.events.BaseEvent;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.greenrobot.eventbus.EventBus;

public class EventBusService implements IProvider {

    private EventBus mEventBus;

    @Override
    public void init(Context context) {
        mEventBus = EventBus.getDefault();
    }

    public void post(BaseEvent event) {
        mEventBus.post(event);
    }

    public void postSticky(BaseEvent event) {
        mEventBus.postSticky(event);
    }

    public void postSticky(Object event) {
        mEventBus.postSticky(event);
    }

    /**
     * EventBus returns null when no sticky event of that type is held.
     */
    public <T> T getSticky(Class<T> eventType) {
        return mEventBus.getStickyEvent(eventType);
    }

    public <T> void removeSticky(Class<T> eventType) {
        mEventBus.removeStickyEvent(eventType);
    }

    /**
     * EventBus only allows cancelling delivery from inside a handler running on the posting
     * thread.
     */
    public void cancelEvent(BaseEvent event) {
        mEventBus.cancelEventDelivery(event);
    }

    /**
     * The isRegistered check makes registering the same subscriber twice a no-op, where EventBus
     * itself would throw.
     */
    public void register(Object subscriber) {
        if (!mEventBus.isRegistered(subscriber)) {
            mEventBus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        mEventBus.unregister(subscriber);
    }
}
