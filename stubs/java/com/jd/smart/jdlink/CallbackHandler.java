// Stand-in for the JD jdlink library (not served): callbacks of its native Wi-Fi configuration.
package com.jd.smart.jdlink;

public interface CallbackHandler {
    void onConfigLogCallBack(int iResult, String szReason);

    void onConfigProcessCallBack(int iStep, int iRateBytes);

    void onConfigNotifyCallBack(int iCmd, String szDesc);
}
