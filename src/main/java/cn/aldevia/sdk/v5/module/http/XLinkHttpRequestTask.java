/*
 * Base class for tasks that make one HTTP API call inside a task that retries until a timeout.
 * execute() runs in this order: it checks the request parameters, runs the pre-call hook, gets the
 * call from provideApiCall(), and enqueues it. The callback maps success, error and cancel onto
 * setResult, setError and cancel. interruptApiResult() lets a subclass keep a result from being
 * set. onStop() cancels a call that has not run yet. onRetry() decides which errors get another
 * attempt. The Builder ties the per-request timeout to the total timeout.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.http.HttpException;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.common.http.SimpleHttpCallback;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.task.XLinkRetryUntilTimeoutTask;
import cn.aldevia.sdk.task.RetryUntilTimeoutTask;
import cn.aldevia.sdk.task.Task;

/**
 * 该类所有错误都通过setError(Throwable e, boolean callbackError) 设置，并封装为XLinkCoreException
 *
 * 该类的重试逻辑：
 * 1.错误码为400104：重试
 * 2.HTTP类型的错误：不重试
 * 3.其他错误：由父类决定是否重试
 *
 * @param <T> API返回的数据类型
 */
public abstract class XLinkHttpRequestTask<T> extends XLinkRetryUntilTimeoutTask<T> {
	private static final String TAG = "XLinkHttpRequestTask";

	protected XLinkHttpRequestTask(Builder builder) {
		super(builder);
	}

	@Override
	public void execute() throws Exception {
		// A non-null error ends the task here, so neither processBeforeHttpCall() nor the API call
		// runs.
		XLinkCoreException e = checkIsInvalidRequestParams();
		if (e != null) {
			XLog.d(getTaskName(), "request invalid:" + e.toString());
			setError(e);
			return;
		}
		processBeforeHttpCall();

		// The call is kept in a field so that onStop() can cancel it and subclasses can read it
		// through getHttpCall().
		httpCall = provideApiCall();
		httpCall.enqueue(new SimpleHttpCallback<T>() {
			@Override
			public void onSuccess(T result) {
				// A null body is treated as an error rather than as an empty result.
				if (result != null) {
					XLog.d(getTaskName(), "api result: " + printResult(result));
					// When the hook returns true, the result is not set here, so the subclass has
					// to finish the task itself.
					if (!interruptApiResult(result)) {
						setResult(result);
					}
				} else {
					setError(new HttpException("result is null"));
				}
			}

			@Override
			public void onError(int code, Throwable e) {
				// A missing throwable is replaced by code 400102, so setError always receives an
				// exception.
				XLinkCoreException exception = e != null
						? XLinkErrorCodeHelper.wrapXLinkCoreException(e)
						: new XLinkCoreException("none api exception", 400102);
				setError(exception);
			}

			@Override
			public void onCancel(HttpRunnable<T> httpRunnable) {
				// Cancelling the underlying request cancels the whole task.
				cancel();
			}
		});
	}

	@Override
	public void onStop(Task<T> task, Result<T> result) {
		// Only a call that has not executed yet is cancelled and dropped; a call that has already
		// run is left as it is.
		if (httpCall != null && !httpCall.isExecuted()) {
			XLog.d(TAG, "http request task isExecuted=" + httpCall.isExecuted());
			httpCall.cancel();
			httpCall = null;
		}

		super.onStop(task, result);
	}

	@Override
	public boolean onRetry(Result<T> result) {
		// Code 400104 is retried even when the parent class would refuse.
		int errorCode = XLinkErrorCodeHelper.getErrorCodeFromException(result.error);
		if (errorCode == 400104) {
			return true;
		}

		// Errors whose type is 10 are never retried. Everything else is left to the parent's rule.
		boolean statusCodeError =
				XLinkErrorCodeHelper.getErrorTypeFromCode(errorCode) == 10;

		return !statusCodeError && super.onRetry(result);
	}

	/**
	 * 错误处理总入口，设置前将错误封装为XLinkCoreException
	 */
	@Override
	public void setError(Throwable e, boolean callbackError) {
		// Because of this wrapping, onRetry() and the onStop() overrides can read an error code
		// from any stored error.
		e = XLinkErrorCodeHelper.wrapXLinkCoreException(e);
		super.setError(e, callbackError);
	}

	protected HttpRunnable<T> getHttpCall() {
		return httpCall;
	}

	protected String printResult(T result) {
		// The default log text is the result serialised to JSON. Override this to change what gets
		// logged.
		return JsonBuilder.toJson(result).toString();
	}

	protected abstract HttpRunnable<T> provideApiCall();

	/**
	 * 在 {@link #execute()} 中参数检查通过后、调用 {@link #provideApiCall()} 之前执行
	 */
	protected void processBeforeHttpCall() {
	}

	/**
	 * 检查请求参数是否合法，返回非null时以该错误结束任务
	 */
	protected XLinkCoreException checkIsInvalidRequestParams() {
		return null;
	}

	/**
	 * 处理API返回的数据，返回true则不再设置结果，返回false则设置结果
	 */
	protected boolean interruptApiResult(T result) {
		return false;
	}

	private HttpRunnable<T> httpCall;

	public static abstract class Builder<T extends XLinkHttpRequestTask<V>, B extends Builder, V>
			extends RetryUntilTimeoutTask.Builder<T, B, V>{
		protected Builder() {
			// The default is a 15000 ms total, which gives 15100 ms per request.
			setTimeout(15000);
		}

		/**
		 * 设置重试的总超时时间，单次请求的超时时间为其再加100毫秒
		 */
		@Override
		public B setTimeout(int timeoutMills) {
			// For example, setTimeout(30000) sets a 30000 ms total and a 30100 ms single-request
			// timeout.
			super.setTotalTimeout(timeoutMills);
			return (B) super.setTimeout(timeoutMills + 100);
		}

		@Deprecated
		@Override
		public B setTotalTimeout(int totalTimeout) {
			// The argument is ignored. The total timeout can only be set through setTimeout().
			return (B) this;
		}
	}
}
