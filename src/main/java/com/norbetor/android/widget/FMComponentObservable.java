/*
 * Broadcasts map control events to registered observers and hands each one the map given at
 * construction along with the event code. The two notify shortcuts send view-mode or floor-switch
 * events.
 */
package com.norbetor.android.widget;

import android.view.View;

import com.norbetor.android.map.FMMap;

/**
 * 地图控件管理器被观察对象
 */
class FMComponentObservable extends FMObservable<FMObserver> {
    /**
     * 模式切换
     */
    public static final byte EVENT_TYPE_VIEW_MODE = 0;

    /**
     * 楼层切换
     */
    public static final byte EVENT_TYPE_SWITCH_FLOOR = 1;

    private FMMap mMap;

    public FMComponentObservable(FMMap map) {
        this.mMap = map;
    }

    /**
     * 通知事件
     *
     * @param eventType 见{@link FMComponentObservable}
     */
    @Override
    public void notifyObservers(byte eventType) {
        // Walks the inherited observer list by index, calling each observer's action with the same
        // map.
        for (int i = 0; i < mObserverList.size(); i++) {
            mObserverList.get(i).action(eventType, mMap);
        }
    }

    public void notifyObserversViewMode() {
        notifyObservers(EVENT_TYPE_VIEW_MODE);
    }

    public void notifyObserversSwitchFloor() {
        notifyObservers(EVENT_TYPE_SWITCH_FLOOR);
    }

    /**
     * 注册地图控件<br/>
     * 一般只对FMObserver类型的地图控件有效，参考各个地图控件说明
     *
     * @param view 地图控件，View类型
     */
    public void registerComponentObserver(View view) {
        // Views that do not implement FMObserver are ignored without any error.
        if (view instanceof FMObserver) {
            registerObserver((FMObserver) view);
        }
    }
}
