package cn.aldevia.mine.event;

/**
 * @description :刷新集合列表的事件
 */
public class RefreshFaceCollectEvent {
}
