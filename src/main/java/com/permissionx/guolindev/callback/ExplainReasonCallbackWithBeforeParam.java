/*
 * Like ExplainReasonCallback, but it also passes a beforeRequest flag alongside the ExplainScope
 * and the denied list.
 */
package com.permissionx.guolindev.callback;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public interface ExplainReasonCallbackWithBeforeParam {

    void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest);

}
