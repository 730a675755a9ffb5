// Stand-in for PermissionX (package com.permissionx.guolilndev.lincolnct, not served): the marker type of a permission explanation dialog.
package com.permissionx.guolilndev.lincolnct.dialog;

public interface PermissionDialogInterface {
}
