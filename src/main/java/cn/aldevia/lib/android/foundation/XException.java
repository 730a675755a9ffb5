/*
 * A runtime exception that carries an int error code and an optional sub-error code, and both can
 * be changed after construction through setters. XErrorMsgHelper.getErrorMsg turns such a pair
 * into a message string.
 */
package cn.aldevia.lib.android.foundation;

/**
 * Xlink统一错误类
 */
public class XException extends RuntimeException {
    private int error;
    /**
     * This stays 0 unless the two-argument constructor or setSubError sets it, and getErrorMsg
     * treats 0 as having no sub-error.
     */
    private int subError;

    public XException(int error) {
        super();
        this.error = error;
    }

    public XException(int error, int subError) {
        super();
        this.error = error;
        this.subError = subError;
    }

    public XException(int error, String message) {
        super(message);
        this.error = error;
    }

    public XException(int error, String message, Throwable cause) {
        super(message, cause);
        this.error = error;
    }

    public XException(int error, Throwable cause) {
        super(cause);
        this.error = error;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public int getSubError() {
        return subError;
    }

    public void setSubError(int subError) {
        this.subError = subError;
    }
}
