/*
 * Replaceable hook that turns a request object into a JSON string.
 */
package cn.aldevia.api.base;

/**
 * 自定义json的序列化
 */
public interface IJsonParseProcessor {
    String toJsonRequest(Object requestObject);
}
