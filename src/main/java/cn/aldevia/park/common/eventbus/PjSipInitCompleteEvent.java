package cn.aldevia.park.common.eventbus;

/**
 * PjSip或Sip信息初始化完成事件
 */

public class PjSipInitCompleteEvent {
}
