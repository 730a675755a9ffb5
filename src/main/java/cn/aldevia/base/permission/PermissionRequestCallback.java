package cn.aldevia.base.permission;

import java.util.List;

/**
 * Callback for a permission request; the result flag is true only when every requested permission
 * was granted.
 */
public interface PermissionRequestCallback {

    /**
     * 申请结果
     * @param result 所有权限均是同意
     * @param grantedPermission 同意了的权限
     * @param deniedPermission 拒绝了的权限
     */
    void onResult(boolean result, List<String> grantedPermission, List<String> deniedPermission);


}
