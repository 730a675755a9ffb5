// Stand-in for PermissionX (package com.permissionx.guolilndev.lincolnct, not served): the scope handed to ForwardToSettingsCallback.
package com.permissionx.guolilndev.lincolnct.request;

public class ForwardScope {
}
