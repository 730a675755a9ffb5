// Stand-in for PermissionX (package com.permissionx.guolilndev.lincolnct, not served): the scope handed to ExplainReasonCallback.
package com.permissionx.guolilndev.lincolnct.request;

public class ExplainScope {
}
