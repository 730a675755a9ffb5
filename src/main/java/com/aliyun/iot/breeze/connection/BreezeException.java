/*
 * Unchecked exception with no message, thrown by BaseBreeze's descriptor close.
 */
package com.aliyun.iot.breeze.connection;

public class BreezeException extends RuntimeException {
}
