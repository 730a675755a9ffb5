package com.norbetor.android.widget;

import com.norbetor.android.map.FMMap;

/**
 * 观察对象
 */
interface FMObserver {
    /**
     * 通知观察者做出什么动作
     *
     * @param notifyTag 通知者的标识码
     * @param map       地图实例，可以从中获取相关的配置
     */
    void action(byte notifyTag, FMMap map);
}
