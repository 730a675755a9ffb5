package cn.aldevia.lib.android.foundation.exception;

/**
 * 优先级接口，该接口定义优先级
 *
 */
public interface IPriorityAble {
    /**
     * 获取优先级
     */
    int getPriority();
}
