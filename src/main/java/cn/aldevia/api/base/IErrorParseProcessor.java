package cn.aldevia.api.base;

/**
 * 自定义的错误解析器
 *
 * <pre>
 *    返回非0时，不再执行后续的解析器，并以该值作为错误码
 *    返回0时，继续执行后续的解析器及默认的解析
 * </pre>
 *
 */

public interface IErrorParseProcessor {
    /**
     * Return a non-zero error code to claim the throwable and stop the chain, or 0 to pass it on.
     */
    int parseThrowable(Throwable throwable);
}
