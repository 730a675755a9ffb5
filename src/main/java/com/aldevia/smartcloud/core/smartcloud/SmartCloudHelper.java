/*
 * Lazily created process-wide singleton that gives the smart cloud core one access point. Its
 * event bus methods forward to the event bus service of the inherited app context. It also hands
 * out the executor, the CloudAPIManager and the house, scene and XLink user modules held by the
 * inherited smart cloud context.
 */
package com.aldevia.smartcloud.core.smartcloud;

import cn.aldevia.lib.android.rx.executor.XExecutor;

import com.aldevia.smartcloud.cloud.CloudAPIManager;
import com.aldevia.smartcloud.core.base.house.IHouseModule;
import com.aldevia.smartcloud.core.base.scene.ISceneModule;
import com.aldevia.smartcloud.core.base.user.IXLinkUserModule;
import com.aldevia.smartcloud.core.common.event.BaseEvent;
import com.aldevia.smartcloud.router.service.SmartCloudBaseBusiness;

public class SmartCloudHelper extends SmartCloudBaseBusiness {

    /**
     * Created on the first getInstance call and shared from then on.
     */
    private static SmartCloudHelper sSmartCloudHelper;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private SmartCloudHelper() {

    }

    /**
     * Double-checked locking: the outer check skips synchronization once the instance exists, and
     * the inner one stops two threads that both saw null from each creating one.
     */
    public static SmartCloudHelper getInstance() {
        if (sSmartCloudHelper == null) {
            synchronized (SmartCloudHelper.class) {
                if (sSmartCloudHelper == null) {
                    sSmartCloudHelper = new SmartCloudHelper();
                }
            }
        }
        return sSmartCloudHelper;
    }

    /**
     * Each event method looks the event bus service up again on every call instead of caching it.
     */
    public void post(BaseEvent event) {
        getAppContext().getEventBusService().post(event);
    }

    public void postSticky(BaseEvent event) {
        getAppContext().getEventBusService().postSticky(event);
    }

    public void postSticky(Object obj) {
        getAppContext().getEventBusService().postSticky(obj);
    }

    public <T> T getSticky(Class<T> clazz) {
        return getAppContext().getEventBusService().getSticky(clazz);
    }

    public <T> void removeSticky(Class<T> clazz) {
        getAppContext().getEventBusService().removeSticky(clazz);
    }

    public void cancelEvent(BaseEvent event) {
        getAppContext().getEventBusService().cancelEvent(event);
    }

    public void register(Object subscriber) {
        getAppContext().getEventBusService().register(subscriber);
    }

    public void unregister(Object subscriber) {
        getAppContext().getEventBusService().unregister(subscriber);
    }

    public XExecutor getXExecutor() {
        return getAppContext().getExecutor();
    }

    /**
     * Taken from the CloudAPIManager singleton itself, not from the smart cloud context like the
     * modules below.
     */
    public CloudAPIManager getCloudAPIManager() {
        return CloudAPIManager.getInstance();
    }

    public IHouseModule getHouseModule() {
        return getSmartCloudContext().getHouseModule();
    }

    public ISceneModule getSceneModule() {
        return getSmartCloudContext().getSceneModule();
    }

    public IXLinkUserModule getXLinkUserModule() {
        return getSmartCloudContext().getXLinkUserModule();
    }

}
