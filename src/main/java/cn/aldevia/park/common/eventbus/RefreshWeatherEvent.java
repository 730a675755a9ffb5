package cn.aldevia.park.common.eventbus;

/**
 * 刷新天气事件
 */

public class RefreshWeatherEvent {
}
