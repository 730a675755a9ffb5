/*
 * Response holding the URL returned after an avatar upload.
 */
package cn.aldevia.api.model.userapi.user.response;

public class ResponseUserAvatarUpload {
    public String url;
}
