/*
 * Pairs the current password with its replacement for a password change request.
 */
package cn.aldevia.home.sdk.module.user.model.param;

public class UpdatePasswordParam {
    public String originalPassword;
    public String newPassword;

    public UpdatePasswordParam(String originalPassword, String newPassword) {
        this.originalPassword = originalPassword;
        this.newPassword = newPassword;
    }
}
