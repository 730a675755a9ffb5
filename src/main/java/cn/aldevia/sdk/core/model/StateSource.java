/*
 * Says whether a state came from a reply to a pass-through command or from cloud data.
 */
package cn.aldevia.sdk.core.model;

/**
 * 状态来源
 */
public enum StateSource {
    /**
     * 透传控制指令返回
     */
    LOCAL,
    /**
     * 云端数据返回
     */
    CLOUD,
    ;
}
