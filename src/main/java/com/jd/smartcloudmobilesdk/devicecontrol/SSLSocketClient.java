/*
 * Keeps one long-lived TLS connection to a fixed host and port, authenticates on it, reads
 * newline-separated messages on a worker and keeps it alive with a heartbeat timer. initSocket
 * runs mInitSocketRunnable on ThreadPool, which connects through SCSSLSocketFactory, sends the
 * listener's auth message and starts a ReadWork reader; sendHeartBeat then schedules
 * heartBeatRunnable on the Handler. Each tick either tears the connection down (after close or a
 * long idle spell), restarts it when a sent message has gone unanswered for 5 seconds, or sends a
 * heartbeat. Connect and send errors go through restartService, which resets state, releases the
 * old socket and reconnects.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import android.content.Context;
import android.os.Handler;

import com.jd.smartcloudmobilesdk.utils.CommonUtil;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.ThreadPool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

class SSLSocketClient {
    private final static String TAG = "SSLSocketClient";

    private Context mContext;

    /**
     * Set false once the auth message is sent and true whenever the connection is torn down or
     * restarted; it is static, so all instances share it.
     */
    public static boolean IS_OPEN = true;
    /**
     * Set only by close(); the next heartbeat tick then takes the tear-down branch. Nothing in
     * this class sets it back to false.
     */
    private boolean closed;

    /**
     * 初始化连接
     */
    private SSLSocket mSocket;
    private ReadWork mReadWork;


    private int retryCount = 100;
    private String address_ = "socket-server.example";
    private int port = 2000;
    private long HEART_BEAT_RATE = 25 * 1000; //25s发送一次心跳


    /**
     * 参数定义
     */
    private long lastConnTime = 0;
    private long FREE_TIME = 10 * 60 * 1000;    //空闲超过该时间后，断开连接结束长连接状态
    /**
     * Start of the idle period; 0 disables the FREE_TIME check. This class only clears it, never
     * sets it. Example: set at t, a tick at t+600000 ms or later ends the connection.
     */
    public long freeConnTime = 0;
    public static final String heartbeat = "heartbeat";//心跳消息类型
    public boolean RESET;        //已发送数据但尚未收到响应（超时需要重启）
    /**
     * Time of the last successful send; while RESET is true, a tick 5000 ms or more after it
     * restarts the connection.
     */
    private long resetTime = 0;
    /**
     * Appended to every outgoing message, matching the line-by-line reading in ReadWork.
     */
    private String CRLF = "\r\n";

    /**
     * new Handler() binds to the constructing thread's Looper, so the client must be built on such
     * a thread; heartbeat ticks run there while the socket work goes to ThreadPool.
     */
    private Handler mHandler = new Handler();

    EventCallBackListener mListener;


    private Runnable mRestartRunnable = new Runnable() {
        @Override
        public void run() {
            // Without Wi-Fi the restart is dropped and the old socket, reader and any scheduled
            // heartbeat are left untouched.
            if (!CommonUtil.isWifiConnected()) {
                return;
            }
            IS_OPEN = true;
            RESET = false;
            freeConnTime = 0;
            // The heartbeat is removed and not posted again here or in the connect path, so
            // sendHeartBeat has to be called again after reconnecting.
            mHandler.removeCallbacks(heartBeatRunnable);
            if (mReadWork != null) {
                // Stopping the reader first makes its loop exit instead of reading from the socket
                // that is about to close.
                mReadWork.release();
            }
            releaseLastSocket(mSocket);
            ThreadPool.execRunnable(mInitSocketRunnable);
        }
    };


    /**
     * 初始化socket线程
     */
    private Runnable mInitSocketRunnable = new Runnable() {
        @Override
        public void run() {
            retryCount = 100;
            RESET = false;
            initAuthSocket();

        }
    };


    /**
     * 定时发送数据，维持长连接的心跳(此心跳不是标准socket心跳)
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {

            // Tear-down branch: after close(), or once idle for FREE_TIME. Example: freeConnTime
            // 1000 and now 601000 give 600000 >= 600000, so the link ends. This branch does not
            // post the tick again, so the timer stops.
            if (closed || (freeConnTime != 0 && System.currentTimeMillis() - freeConnTime >= FREE_TIME)) {

                ThreadPool.execRunnable(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.removeCallbacks(heartBeatRunnable);
                        // mReadWork is null if no connect has succeeded yet.
                        if (mReadWork != null) {
                            mReadWork.release();
                        }
                        releaseLastSocket(mSocket);
                        IS_OPEN = true;
                        freeConnTime = 0;
                        JLog.e(TAG, "退出长连接");
                    }
                });

            } else if (RESET && (System.currentTimeMillis() - resetTime >= 5 * 1000)) {
                // A message was sent and no line has arrived for at least 5000 ms, since ReadWork
                // clears RESET on every line; this branch does not post the tick again either.
                restartService();

            }
            //发送心跳
            else {
                // Skipped if any message went out within the last 25 s, because sendMsg updates
                // lastConnTime on each success. Example: a send at 10000 and a tick at 25000
                // (15000 elapsed) skip it; the tick at 50000 sends.
                if (System.currentTimeMillis() - lastConnTime >= HEART_BEAT_RATE) {
                    ThreadPool.execRunnable(new Runnable() {
                        @Override
                        public void run() {
                            String msg = mListener.connectionMsg("", heartbeat);
                            // sendMsg sets RESET, so if no reply arrives, a later tick's 5-second
                            // check restarts the connection.
                            boolean isOrNot = sendMsg(msg);

                            // On a failed send this worker stops the timer, closes the reader and
                            // socket and reconnects on the pool.
                            if (!isOrNot) {
                                mHandler.removeCallbacks(heartBeatRunnable);
                                mReadWork.release();
                                releaseLastSocket(mSocket);
                                ThreadPool.execRunnable(mInitSocketRunnable);
                            }

                        }
                    });
                }

                // Only this branch posts the tick again, so the timer keeps running while
                // connected and stops after either of the other branches.
                mHandler.postDelayed(this, HEART_BEAT_RATE);
            }
        }
    };


    public SSLSocketClient(EventCallBackListener listener, Context context) {
        mListener = listener;
        mContext = context;
    }

    /**
     * Connects asynchronously and does not start the heartbeat; sendHeartBeat does that.
     */
    public void initSocket() {
        ThreadPool.execRunnable(mInitSocketRunnable);
    }

    /**
     * 初始化Socket
     */
    private void initAuthSocket() {
        try {
            // A null factory leaves mSocket as it was and schedules no retry, since no exception
            // reaches the catch below.
            SSLSocketFactory sslSocketFactory = SCSSLSocketFactory.getSocketFactory(mContext);
            if (sslSocketFactory != null) {
                mSocket = (SSLSocket) sslSocketFactory.createSocket();
                InetSocketAddress address = new InetSocketAddress(address_, port);

                mSocket.connect(address);
                mSocket.setKeepAlive(true);
                mSocket.setTcpNoDelay(true);
                // Linger on with a timeout of 0 makes close() reset the connection at once rather
                // than drain pending data.
                mSocket.setSoLinger(true, 0);
                mSocket.startHandshake();
                // The handshake has already checked the chain against server.cer; verify(String,
                // SSLSocket) throws on a host name mismatch, which lands in the catch and triggers
                // a restart.
                sslSocketFactory.getHostnameVerifier().verify(address_, mSocket);
                JLog.e(TAG, "socket===========" + mSocket.toString());
                // The auth message goes out before the reader starts, and its return value is
                // ignored; it sets RESET like any other send.
                sendMsg(mListener.initAuth());//认证
                IS_OPEN = false;
                mReadWork = new ReadWork(mSocket);
                ThreadPool.execRunnable(mReadWork);
            }

        } catch (Exception e) {
            // Any connect, handshake or verify failure waits 1 s and then goes through
            // mRestartRunnable, which connects again, so failures keep retrying while Wi-Fi is up.
            try {
                Thread.sleep(1 * 1000);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
            restartService();
            e.printStackTrace();
        }
    }

    /**
     * Writes msg plus CRLF in the platform default charset and returns false when there is no open
     * socket or the write fails. On success, RESET and resetTime mark a reply as pending and
     * lastConnTime delays the next heartbeat.
     */
    public boolean sendMsg(String msg) {


        if (mSocket == null) {
            return false;
        }
        if (mSocket == null || mSocket.isClosed() || mSocket.isOutputShutdown()) {
            JLog.e(TAG, mSocket.getInetAddress() + ":" + mSocket.getPort() + "socket通讯过程中发生异常");
            return false;
        }
        try {
            OutputStream os = mSocket.getOutputStream();
            String msgs = msg + CRLF;
            os.write(msgs.getBytes());
            os.flush();
            // The stream stays open: closing the stream of an SSLSocket closes the socket too.
            JLog.e(TAG, "数据已发送");
            RESET = true;
            resetTime = System.currentTimeMillis();
        } catch (IOException e) {
            JLog.e(TAG, "数据发送失败" + e.toString());
            try {
                Thread.sleep(1 * 1000);
            } catch (InterruptedException InterruptedException) {
            }
            restartService();
            e.printStackTrace();
            return false;
        }
        lastConnTime = System.currentTimeMillis();
        return true;
    }

    /**
     * 发送心跳
     *
     */
    public void sendHeartBeat() {
        // The first tick comes after 25 s and each tick posts itself again while connected; each
        // call starts a separate chain of ticks.
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
    }

    /**
     * 释放socket
     *
     * @param mSocket
     */
    private void releaseLastSocket(SSLSocket mSocket) {
        try {
            if (null != mSocket) {
                if (!mSocket.isClosed()) {
                    mSocket.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启重启服务线程
     */
    public void restartService() {
        ThreadPool.execRunnable(mRestartRunnable);
    }


    /**
     * Marks the client closed and runs a tick at once, which takes the tear-down branch; the
     * release happens on the pool, so close returns before the socket is closed.
     */
    public void close() {
        closed = true;
        mHandler.post(heartBeatRunnable);
    }


    /**
     * 读取长连接接收的消息线程
     */
    class ReadWork implements Runnable {
        /**
         * Each reader is bound to one socket, so releasing it never touches a newer connection
         * stored in mSocket.
         */
        private SSLSocket socket;
        private boolean isStart = true;

        public ReadWork(SSLSocket socket) {
            this.socket = socket;
        }

        /**
         * Clearing isStart alone would not wake a blocked readLine; closing the socket makes the
         * read throw, which ends run.
         */
        public void release() {
            isStart = false;
            releaseLastSocket(socket);

        }


        @Override
        public void run() {
            String content;
            BufferedReader br;
            try {
                if (null != socket) {
                    InputStream in = socket.getInputStream();
                    br = new BufferedReader(new InputStreamReader(in));
                    while (!socket.isClosed() && !socket.isInputShutdown() && isStart) {
                        // Null means the peer closed its side; the loop ends without triggering a
                        // reconnect from here.
                        if ((content = br.readLine()) == null) {
                            break;
                        }
                        // Any received line counts as the reply and clears the pending flag that
                        // sendMsg set.
                        RESET = false;
                        mListener.readMsg(content);
                    }
                }

            } catch (Throwable e) {
                // Any error, including the one caused by closing the socket in release, ends the
                // reader with only a stack trace.
                e.printStackTrace();
            }

        }
    }

    /**
     * Implemented by the owner: connectionMsg builds the heartbeat message (called here with an
     * empty first argument and type heartbeat), initAuth gives the first message after connecting,
     * and readMsg gets each incoming line on the reader thread.
     */
    public interface EventCallBackListener {
        String connectionMsg(String image, String type);

        String initAuth();

        void readMsg(String content);

    }


}
