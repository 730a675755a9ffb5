package cn.aldevia.api.base;

import cn.aldevia.api.model.common.Error;

import java.util.Map;

/**
 * 错误码处理器
 *
 * <pre>
 * 推荐：
 *    使用
 *    {@link AbsErrorCodeProcessor}
 * </pre>
 */
@Deprecated
public interface IErrorCodeProcessor {

    /**
     * 尝试根据错误码填充错误信息
     *
     * @param oriError 原始的error
     * @return 对应的错误描述
     */
    ApiErrorDesc tryDecorateErrorDesc(Error oriError);

    /**
     * 转化未被填充错误信息的 error
     *
     * @param oriError 原始的error
     * @return 转化后的 error
     */
    Error transferErrorIfNoneDecorateMsg(Error oriError);

    /**
     * 获取所有的error code<-->msg ，以 {@link Map} 的形式
     */
    Map<Integer, ApiErrorDesc> getAllErrorCodes();
}
