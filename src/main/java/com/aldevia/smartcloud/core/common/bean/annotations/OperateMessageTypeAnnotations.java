package com.aldevia.smartcloud.core.common.bean.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 操作消息类型(Operate Message)
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OperateMessageTypeAnnotations {
    /**
     * 场景
     */
    int Scene = 1;

    /**
     * 设备
     */
    int Device = 2;

    /**
     * 系统
     */
    int System = 3;
}
