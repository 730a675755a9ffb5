/*
 * Runs doInBackground on a new thread and delivers its result to onPostExecute through a Handler.
 * That Handler is bound to the thread that created the task. execute sets RUNNING, calls
 * onPreExecute on the caller's thread, then starts the worker. The worker posts a single result
 * message, and the handler marks the task FINISHED. cancel only sets a flag that the handler
 * checks before delivering the result.
 */
package com.jd.smartcloudmobilesdk.utils;

import android.os.Handler;
import android.os.Message;

public abstract class AsyncTask<Params, Progress, Result> {
    private static final int MESSAGE_POST_RESULT = 1;

    public boolean isCancel = false;

    private enum Status {
        PENDING,
        RUNNING,
        FINISHED,
    }
    public Status status = Status.PENDING;

    /**
     * The background work is not interrupted; cancelling only stops onPostExecute from running,
     * and the task still reaches FINISHED.
     */
    public void cancel() {
        isCancel = true;
    }

    protected Thread runThread;
    /**
     * The no-argument Handler uses the Looper of the constructing thread, so the task must be
     * created on a thread with a Looper, usually the main thread, and onPostExecute then runs
     * there.
     */
    public Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            Result result = (Result)msg.obj;
            switch (msg.what) {
                case MESSAGE_POST_RESULT:
                    // There is only one result
                    if(!isCancel){
                        onPostExecute(result);
                    }
                    status = Status.FINISHED;
                    break;

            }
        }
    };

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected abstract void onPostExecute(Result result);

    @SuppressWarnings("unchecked")
    public final AsyncTask<Params, Progress, Result> execute(final Params... params) {
        status = Status.RUNNING;
        onPreExecute();
        runThread = new Thread() {
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                // The message is taken before doInBackground runs, and the result is attached only
                // after it returns. An exception in doInBackground therefore ends the thread
                // without any message, and status stays RUNNING.
                Message message = handler.obtainMessage();
                Result result = doInBackground(params);
                message.obj = result;
                message.what = MESSAGE_POST_RESULT;
                handler.sendMessageDelayed(message, 0);
            }
        };
        runThread.start();
        return this;
    }

    public boolean isFinished() {
        return status == Status.FINISHED;
    }
}
