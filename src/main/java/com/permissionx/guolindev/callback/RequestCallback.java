/*
 * Reports whether everything was granted, together with the granted and denied lists.
 */
package com.permissionx.guolindev.callback;

import java.util.List;

/**
 * 权限请求结束后，以回调的方式返回请求结果
 */
public interface RequestCallback {

    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);

}
