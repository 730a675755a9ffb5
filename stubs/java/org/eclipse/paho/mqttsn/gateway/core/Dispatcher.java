// Stand-in for the Paho MQTT-SN gateway library (not served): queues messages for clients and hands them on one thread to each client's handler.
package org.eclipse.paho.mqttsn.gateway.core;

import org.eclipse.paho.mqttsn.gateway.messages.Message;
import org.eclipse.paho.mqttsn.gateway.utils.Address;
import org.eclipse.paho.mqttsn.gateway.utils.GatewayLogger;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class Dispatcher implements Runnable {
    private final BlockingQueue<Message> queue = new LinkedBlockingQueue<>();
    private final Map<Address, d> handlers = new ConcurrentHashMap<>();
    private volatile Thread thread;

    public void start() {
        thread = new Thread(this, "MQTT-SN dispatcher");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        Thread current = thread;
        thread = null;
        if (current != null) {
            current.interrupt();
        }
        queue.clear();
    }

    /**
     * Queues a message for the handler of its address; messages for unknown addresses are dropped.
     */
    public void putMessage(Message message) {
        if (message != null) {
            queue.offer(message);
        }
    }

    public d getHandler(Address address) {
        return address == null ? null : handlers.get(address);
    }

    public void addHandler(Address address, d handler) {
        handlers.put(address, handler);
    }

    public void removeHandler(Address address) {
        handlers.remove(address);
    }

    @Override
    public void run() {
        while (thread == Thread.currentThread()) {
            Message message;
            try {
                message = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            d handler = getHandler(message.getAddress());
            if (handler == null) {
                continue;
            }
            try {
                handler.handleMessage(message);
            } catch (RuntimeException e) {
                GatewayLogger.error("dispatch to " + message.getAddress() + " failed: " + e);
            }
        }
    }
}
