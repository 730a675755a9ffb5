// Stand-in for the Paho MQTT-SN gateway library (not served): the gateway's log with a level and a pluggable output.
package org.eclipse.paho.mqttsn.gateway.utils;

public class GatewayLogger {
    public static final int INFO = 1;
    public static final int WARN = 2;
    public static final int ERROR = 3;

    public interface LogImpl {
        void info(String message);

        void warn(String message);

        void error(String message);
    }

    private static volatile LogImpl sLogImpl;
    private static volatile int sLogLevel = WARN;

    public static void setLogImpl(LogImpl logImpl) {
        sLogImpl = logImpl;
    }

    /**
     * Messages below the level are dropped: 1 logs everything, 3 only errors.
     */
    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public static void info(String message) {
        LogImpl log = sLogImpl;
        if (log != null && sLogLevel <= INFO) {
            log.info(message);
        }
    }

    public static void warn(String message) {
        LogImpl log = sLogImpl;
        if (log != null && sLogLevel <= WARN) {
            log.warn(message);
        }
    }

    public static void error(String message) {
        LogImpl log = sLogImpl;
        if (log != null && sLogLevel <= ERROR) {
            log.error(message);
        }
    }
}
