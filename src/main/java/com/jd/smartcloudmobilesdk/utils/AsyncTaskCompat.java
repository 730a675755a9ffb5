package com.jd.smartcloudmobilesdk.utils;

/**
 * The platform's AsyncTask under the SDK's name; THREAD_POOL_EXECUTOR runs tasks side by side.
 */
public abstract class AsyncTaskCompat<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
