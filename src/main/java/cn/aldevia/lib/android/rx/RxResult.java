/*
 * Carries the outcome of one task: an int error code, an optional sub-code, a payload and a
 * message. The error code alone decides the state. 0 is success, -2 is waiting, and any other
 * value is an error, so exactly one of isSuccess, isWaiting and isError holds.
 */
package cn.aldevia.lib.android.rx;

public class RxResult<T> {

    private int error;
    private int subError;
    private T result;
    private String message;

    /**
     * Fields a constructor does not take keep their defaults: subError 0, result and message null.
     */
    public RxResult(int error) {
        this.error = error;
    }

    public RxResult(int error, int subError) {
        this.error = error;
        this.subError = subError;
    }

    public RxResult(int error, T result) {
        this.error = error;
        this.result = result;
    }

    public RxResult(int error, int subError, T result) {
        this.error = error;
        this.subError = subError;
        this.result = result;
    }

    public RxResult(int error, int subError, T result, String message) {
        this.error = error;
        this.subError = subError;
        this.result = result;
        this.message = message;
    }

    /**
     * Protected, so only subclasses and this package can change the code after construction.
     */
    protected void setError(int error) {
        this.error = error;
    }

    public int getError() {
        return error;
    }

    public int getSubError() {
        return subError;
    }

    protected void setSubError(int subError) {
        this.subError = subError;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return error == 0;
    }

    /**
     * Example: -1006 makes isError and isNetError both true, while -2 makes neither isSuccess nor
     * isError true, so a progress result is never treated as a failure.
     */
    public boolean isError() {
        return !isSuccess() && !isWaiting();
    }

    // -2 marks a progress update rather than a final result
    public boolean isWaiting() {
        return error == -2;
    }

    // -1006 marks a network request failure
    public boolean isNetError() {
        return error == -1006;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
