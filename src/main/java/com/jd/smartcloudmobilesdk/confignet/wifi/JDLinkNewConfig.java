/*
 * Runs the standard one-key configuration mode through a native session: init returns a handle
 * kept in mId, a pool thread keeps calling loop on it, and startWifiConfig gets the SSID,
 * password, key and a packed parameter block while device scanning runs alongside. Stopping
 * releases the session under mLockObject, which each loop call also holds, so release never
 * overlaps a loop call. init must come before startLoop, since the loop thread exits at once while
 * mId is 0.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import com.jd.smartcloudmobilesdk.adapter.JDSmartConfig;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.ThreadPool;

import java.io.ByteArrayOutputStream;
import java.nio.ByteOrder;

/**
 * 京东标准一键配置模式
 */
public class JDLinkNewConfig extends WiFiConfig {
    /**
     * Zero means no open session; both the loop thread and stopConfig test it.
     */
    private long mId = 0;
    private boolean mLoopThread = false;
    private final Object mLockObject = new Object();

    @Override
    protected void startWiFiConfig() {
        super.startWiFiConfig();
         JLog.e(TAG,"开始京东标准一键配置");
        startConfig();
        startDeviceScan();
    }

    @Override
    protected void stopWiFiConfig() {
        super.stopWiFiConfig();
         JLog.e(TAG,"停止京东标准一键配置");
        stopConfig();
        stopDeviceScan();
    }


    private void startConfig() {
        startConfig(configParam.getWifiSSID(), configParam.getWifiPwd(), configParam.getSecretKey());
    }


    private void startConfig(String ssid, String password, String key) {
        int ifIndex = 0;
        int isMem = 4320;
        mId = JDSmartConfig.getInstance().init(ifIndex, isMem);
        // 启动loop线程
        startLoop();
        try {
            // 配置参数，每项按小端序写入4字节
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Eight ints of four bytes each give a 32-byte block; for example 1000 * 40 = 40000 =
            // 0x9C40 is written as 40 9C 00 00.
            bos.write(intToByteArray(0x23, ByteOrder.LITTLE_ENDIAN));
            bos.write(intToByteArray(0x05, ByteOrder.LITTLE_ENDIAN));
            bos.write(intToByteArray(0x7d0, ByteOrder.LITTLE_ENDIAN));
            bos.write(intToByteArray(0x0a, ByteOrder.LITTLE_ENDIAN));
            bos.write(intToByteArray(0x14, ByteOrder.LITTLE_ENDIAN));
            bos.write(intToByteArray(1000 * 40, ByteOrder.LITTLE_ENDIAN));
            bos.write(intToByteArray(0x5402A8C0, ByteOrder.LITTLE_ENDIAN));
            bos.write(intToByteArray(0x00, ByteOrder.LITTLE_ENDIAN));
            byte[] bytes = bos.toByteArray();
            bos.close();


            int ssidLength = ssid.length();
            int passwordLength = password.length();
            int keyLength = key.length();
            JDSmartConfig.getInstance().startWifiConfig(mId, ssid, ssidLength, password, passwordLength, key, keyLength, bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startLoop() {
        // Keeps a second pump thread from starting while the flag is still set.
        if (mLoopThread) return;
        mLoopThread = true;
        ThreadPool.execRunnable(new Runnable() {
            @Override
            public void run() {
                while (mLoopThread && mId != 0) {
                    synchronized (mLockObject) {
                        if (mLoopThread && mId != 0) {
                            JDSmartConfig.getInstance().loop(mId);
                        }
                    }
                }
            }
        });

    }

    private void stopConfig() {
        // Cleared before taking the lock so the loop thread leaves after its current call; when no
        // session is open the method returns without locking.
        mLoopThread = false;
        if (mId == 0) return;
        synchronized (mLockObject) {
            mLoopThread = false;
            if (mId != 0) {
                JDSmartConfig.getInstance().release(mId);
                // Resetting the handle makes later loop checks fail and makes a repeated stop a
                // no-op.
                mId = 0;
            }
        }
    }

    /**
     * Little-endian puts bits 8k to 8k+7 of i in byte k; otherwise byte 0 gets the highest bits.
     * For example, 0x7d0 gives D0 07 00 00 little-endian and 00 00 07 D0 otherwise.
     */
    private byte[] intToByteArray(int i, ByteOrder byteOrder) {
        byte[] bytes = new byte[4];
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            for (int index = 0; index < bytes.length; index++)
                bytes[index] = (byte) ((i >> index * 8) & 0xFF);
        } else
            for (int index = 0; index < bytes.length; index++)
                bytes[index] = (byte) ((i >> ((bytes.length - index - 1)) * 8) & 0xFF);
        return bytes;
    }

}
