/*
 * Drives Paho's keep-alive checks with a java.util.Timer. setClientComms must run first. startPing
 * creates a new timer and schedules the first check after the keep-alive interval, and
 * schedulePing queues further checks on that same timer. Each task calls onPingSent, then asks
 * ClientComms to check for activity and reports the outcome through onPingAcknowledged or
 * onPingFailure, which subclasses supply.
 */
package cn.aldevia.sdk.core.java.mqtt;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttPingSender;
import org.eclipse.paho.client.mqttv3.internal.ClientComms;

/**
 * Default ping sender implementation use the Timer of jdk
 */
public abstract class PahoMqttPingSender implements MqttPingSender {

    private static final String TAG = "PahoMqttPingSender";

    private ClientComms clientComms;
    private Timer timer;


    public void setClientComms(ClientComms clientComms) {
        if (clientComms == null) {
            throw new IllegalArgumentException("ClientComms cannot be null.");
        }
        this.clientComms = clientComms;
    }

    public void startPing() {
        timer = new Timer();
        timer.schedule(new PingTask(), clientComms.getKeepAlive());
    }

    /**
     * A cancelled timer takes no more tasks; only a later startPing, which creates a fresh timer,
     * resumes pinging.
     */
    public void stopPing() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Relies on the timer created by startPing.
     */
    public void schedulePing(long delay) {
        timer.schedule(new PingTask(), delay);
    }


    private class PingTask extends TimerTask {
        @Override
        public void run() {
            onPingSent();
            clientComms.checkForActivity(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    onPingAcknowledged();
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    onPingFailure(throwable);
                }
            });
        }
    }

    public abstract void onPingFailure(Throwable throwable);

    public abstract void onPingSent();

    public abstract void onPingAcknowledged();
}
