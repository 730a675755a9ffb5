/*
 * Routes audio output between a Bluetooth headset and the phone speaker. One instance, built on
 * the first getInstance call, registers an application-level receiver for headset connection
 * changes. One second after each change, the receiver runs resetAudioManager. That method opens
 * the SCO and A2DP path when a headset is connected. Otherwise it closes that path and picks the
 * speaker or a wired headset. setSpeakerphoneOn lets callers switch between the same routes on
 * demand.
 */
package cn.aldevia.park.common.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.aldevia.park.MyApp;

/**
 * Des:用于扬声器和蓝牙耳机播放音频的切换
 */
public class AudioUtil {
    /**
     * Main-looper handler, used only to delay the reset after a headset broadcast.
     */
    private Handler mHandler;
    /**
     * Fetched again from the application context in several methods before use.
     */
    private AudioManager mAudioManager;

    private AudioUtil(){
        mHandler = new Handler(Looper.getMainLooper());
        mAudioManager =  (AudioManager) MyApp.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Registered once, with the application context, when the singleton is first built.
        registerBluetoothBroadCast();
    }

    public static AudioUtil getInstance() {
        return Holder.sInstance;
    }

    /**
     * With a headset connected, on=true moves sound from the headset to the speaker and on=false
     * sends it to the headset. Without a headset, only the speakerphone flag changes.
     */
    public void setSpeakerphoneOn(boolean on){
        //先判断是否连接蓝牙的AudioManager是否需要打开
        if (isBlueToothEarPhoneConnected()) {
            if (on) {
                closeBlueToothEarPhone();
            } else {
                openBlueToothEarPhone();
            }
        } else {
            //没有连接蓝牙耳机
            mAudioManager =  (AudioManager) MyApp.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.setSpeakerphoneOn(on);
        }
    }

    public void resetAudioManager() {
        mAudioManager =  (AudioManager) MyApp.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        Log.d("zbj", "resetAudioManager before: mAudioManager.isBluetoothScoOn() = " + mAudioManager.isBluetoothScoOn());
        Log.d("zbj", "resetAudioManager before: mAudioManager.isBluetoothA2dpOn() = " + mAudioManager.isBluetoothA2dpOn());
        if (isBlueToothEarPhoneConnected()) {
            //连接蓝牙耳机
            openBlueToothEarPhone();
            mAudioManager =  (AudioManager) MyApp.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        } else {
            //没有连接蓝牙耳机
            closeBlueToothEarPhone();
            mAudioManager =  (AudioManager) MyApp.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            //未插有线耳机时打开免提
            boolean on = mAudioManager.isWiredHeadsetOn();
            mAudioManager.setSpeakerphoneOn(!on);
            // Ringtone mode is set only on this branch, where no Bluetooth headset is connected.
            mAudioManager.setMode(AudioManager.MODE_RINGTONE);
        }
        mAudioManager =  (AudioManager) MyApp.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        Log.d("zbj", "resetAudioManager after: mAudioManager.isBluetoothScoOn() = " + mAudioManager.isBluetoothScoOn());
        Log.d("zbj", "resetAudioManager after: mAudioManager.isBluetoothA2dpOn() = " + mAudioManager.isBluetoothA2dpOn());
    }

    private boolean isBlueToothEarPhoneConnected() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //蓝牙耳机状态有：
        //BluetoothAdapter.STATE_DISCONNECTED
        //BluetoothAdapter.STATE_CONNECTED
        //BluetoothAdapter.STATE_CONNECTING
        //BluetoothAdapter.STATE_DISCONNECTING
        if (bluetoothAdapter != null && BluetoothAdapter.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET)) {
            Log.d("zbj", "isBlueToothEarPhoneConnected: true");
            return true;
        } else {
            Log.d("zbj", "isBlueToothEarPhoneConnected: false");
            return false;
        }
    }

    private void registerBluetoothBroadCast() {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Connect and disconnect events both lead to the same delayed reset. The log line
                // only records which of the two it was.
                if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothAdapter.STATE_DISCONNECTED) {
                        Log.d("zbj", "onReceive: 蓝牙耳机断开");
                    } else {
                        Log.d("zbj", "onReceive: 蓝牙耳机连接");
                    }
                    //有可能这自调用过快，需要延时一段时间判断audiomanager属性
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetAudioManager();
                        }
                    }, 1000);
                }
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        MyApp.getInstance().getApplicationContext().registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Starts SCO, enables both Bluetooth paths and turns the speaker off, which is the reverse of
     * closeBlueToothEarPhone.
     */
    private void openBlueToothEarPhone() {
        mAudioManager =  (AudioManager) MyApp.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.startBluetoothSco();
        //必须设置为true,否则不能播放
        mAudioManager.setBluetoothScoOn(true);
        //BluetoothA2dp意思是蓝牙播放设备
        mAudioManager.setBluetoothA2dpOn(true);
        //作用声音免提功能
        mAudioManager.setSpeakerphoneOn(false);
    }

    /**
     * Stops SCO, clears both Bluetooth flags and forces the speaker on. resetAudioManager then
     * turns the speaker off again if a wired headset is present.
     */
    private void closeBlueToothEarPhone() {
        mAudioManager =  (AudioManager) MyApp.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.stopBluetoothSco();
        //不用蓝牙耳机的属性设置为false
        mAudioManager.setBluetoothScoOn(false);
        mAudioManager.setBluetoothA2dpOn(false);
        //作用声音免提功能
        mAudioManager.setSpeakerphoneOn(true);
    }

    /**
     * Loaded on the first getInstance call, so construction and receiver registration happen once,
     * at first use.
     */
    private static class Holder {
        private static final AudioUtil sInstance = new AudioUtil();
    }
}
