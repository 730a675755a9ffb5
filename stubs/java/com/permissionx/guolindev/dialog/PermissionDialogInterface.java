// Stand-in for the PermissionX fork's marker interface of a permission explanation dialog, which the served PermissionX lacks.
package com.permissionx.guolindev.dialog;

public interface PermissionDialogInterface {
}
