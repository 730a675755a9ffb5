// Stand-in for the Aliyun OpenAccount SDK (not served): a signed-in session.
package com.alibaba.sdk.android.openaccount.model;

import java.util.Map;

public interface OpenAccountSession {
    Map<String, Object> getOtherInfo();
}
