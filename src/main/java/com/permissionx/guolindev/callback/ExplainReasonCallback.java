/*
 * Single-method callback that receives an ExplainScope and the list of denied permissions.
 */
package com.permissionx.guolindev.callback;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public interface ExplainReasonCallback {

    void onExplainReason(ExplainScope scope, List<String> deniedList);

}
