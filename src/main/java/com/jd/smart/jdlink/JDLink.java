/*
 * Exposes the native joylink2 functions through a single instance whose wrappers log any failure
 * via JLog and return "" or 0 instead of throwing. Because of this, callers cannot tell a failure
 * from a native result that equals the fallback.
 */
package com.jd.smart.jdlink;

import com.jd.smartcloudmobilesdk.utils.JLog;

public class JDLink {

    private static final class InstanceHolder {
        static final JDLink single = new JDLink();
    }

    private JDLink() {
    }

    public static JDLink getInstance() {
        return InstanceHolder.single;
    }

    public String CmdExec(String key) {
        // Catching Error and Exception separately covers the same cases as Throwable in the other
        // wrappers, and both paths log and fall through to the empty string.
        try {
            return joylink2_cmd_exec(key);
        } catch (Error error) {
            JLog.e(error);
        } catch (Exception e) {
            JLog.e(e);
        }
        return "";
    }

    public String Version() {
        try {
            return joylink2_get_version();
        } catch (Throwable e) {
            JLog.e(e);
        }
        return "";
    }

    /**
     * len is forwarded as given and is never checked against bytes.length.
     */
    public int OneStepConfig(byte[] bytes, int len) {
        try {
            return joylink2_onestep_config(bytes, len);
        } catch (Throwable e) {
            JLog.e(e);
        }
        return 0;
    }

    public void LogSwitch(int level) {
        try {
            joylink2_log_switch(level);
        } catch (Throwable e) {
            JLog.e(e);
        }
    }

    public int authVerify256r1(String targetVersion, String secKey, int ts, String authSignStr) {
        try {
            return joylink2_auth_verify_256r1(targetVersion, secKey, ts, authSignStr);
        } catch (Throwable e) {
            JLog.e(e);
        }
        return 0;
    }

    public native int joylink2_onestep_config(byte[] bytes, int len);

    public native String joylink2_get_version();

    public native String joylink2_cmd_exec(String key);

    public native int joylink2_auth_verify_256r1(String targetVersion, String secKey, int ts, String authSignStr);

    public native void joylink2_log_switch(int level);
}
