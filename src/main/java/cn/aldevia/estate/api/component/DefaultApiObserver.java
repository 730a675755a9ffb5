/*
 * Base subscriber for API streams that serves as both an Observer and a SingleObserver. Subclasses
 * implement onSuccess and onFail and may override onFinal. Observer results pass through onNext,
 * where the null filter can turn a null body into an error. Errors are unwrapped, converted by
 * ApiErrorHandler and refined by the processor for moduleTag, then given to onFail before
 * onFinal(false).
 */
package cn.aldevia.estate.api.component;

import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.api.model.common.Error;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

import java.net.SocketException;

import retrofit2.HttpException;

public abstract class DefaultApiObserver<T> implements Observer<T>, SingleObserver<T> {
    /**
     * Static, so one setting applies to every instance.
     */
    private static boolean debug = false;
    private String moduleTag = null;
    private String apiResource = "";
    private boolean parseHttpCode = true;
    private boolean filterNullBody = false;

    public DefaultApiObserver(String moduleTag, boolean parseHttpCode, boolean filterNullBody) {
        this.moduleTag = moduleTag;
        this.parseHttpCode = parseHttpCode;
        this.filterNullBody = filterNullBody;
    }


    public static void setDebug(boolean debug) {
        DefaultApiObserver.debug = debug;
    }


    /**
     * No module tag, with the null-body filter on.
     */
    public DefaultApiObserver() {
        this(true);
    }

    public DefaultApiObserver(String moduleTag) {
        this(moduleTag, true, true);
    }

    public DefaultApiObserver(boolean filterNullBody) {
        this(null, true, filterNullBody);
    }

    public void setApiResource(String apiResource) {
        this.apiResource = apiResource;
    }

    public String getApiResource() {
        return this.apiResource;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        // Only Observer results reach this check; a SingleObserver source calls onSuccess
        // directly, so null filtering does not apply there.
        if (this.filterNullBody) {
            if (t != null) {
                onSuccess(t);
            } else {
                onError(new NullPointerException("result is null"));
            }
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the first inner exception is kept, and the rest are dropped from error handling.
        if (e instanceof CompositeException) {
            CompositeException compositeException = (CompositeException)e;
            e = (compositeException.getExceptions() != null && compositeException.getExceptions().size() > 0) ? compositeException.getExceptions().get(0) : e;
        }
        // Stack traces print only in debug mode, and never for socket, HTTP or Error failures.
        if (debug && !(e instanceof SocketException)
                && !(e instanceof HttpException)
                && !(e instanceof Error)) {
            e.printStackTrace();
        }
        Error error = ApiErrorHandler.parseError(e);
        Error processedError = ApiErrorHandler.parseErrorWithModuleProcessor(moduleTag, error);
        // This code prints its stack trace even when debug is off.
        if (processedError.getErrorCode() == -7001995) {
            e.printStackTrace();
        }
        onFail(processedError, e);
        // onFinal runs after onFail, so cleanup sees the error already reported.
        onFinal(false);
    }

    /**
     * SingleObserver has no onComplete, so a single success never reaches onFinal(true).
     */
    @Override
    public void onComplete() {
        onFinal(true);
    }

    public abstract void onFail(Error error, Throwable throwable);
    public void onFinal(boolean isSuccess) {
    }

    @Override
    public abstract void onSuccess(T t);
}
