/*
 * Checks whether a host is reachable by running the system ping command once and reading its exit
 * code.
 */
package cn.aldevia.lib.android.foundation.utils;

public class XNetworkUtils {

    private XNetworkUtils() {
    }

    /**
     * Sends one ping to the host; true when it answers within about a second.
     */
    public static boolean isAvailableByPing(String host) {
        Process process = null;
        try {
            process = new ProcessBuilder("ping", "-c", "1", "-w", "1", host).redirectErrorStream(true).start();
            // Exit status 0 means a reply arrived; the finally block destroys the process on every
            // path, including failures.
            return process.waitFor() == 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
