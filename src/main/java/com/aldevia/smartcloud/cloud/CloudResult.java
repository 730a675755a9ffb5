/*
 * A generic envelope for a smart-cloud answer: an int status, a payload of type T and an error
 * block. The class only stores these values and does not tie status to error or result.
 */
package com.aldevia.smartcloud.cloud;

/**
 * Envelope of a smart-cloud answer: {"status":0,"result":...,"error":{"errorCode":..,"errorInfo":".."}}.
 */
public class CloudResult<T> {

    private int status;
    private T result;
    /**
     * Null until set, so callers must check it before reading errorCode or errorInfo.
     */
    private Error error;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Error details held only as plain values; this class never derives or checks them.
     */
    public static class Error {
        private int errorCode;
        private String errorInfo;

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorInfo() {
            return errorInfo;
        }

        public void setErrorInfo(String errorInfo) {
            this.errorInfo = errorInfo;
        }
    }
}
