/*
 * Raw avatar image bytes together with their media type for upload.
 */
package cn.aldevia.home.sdk.module.user.model.param;

public class UploadAvatarParam {
    public String mediaType;
    public byte[] data;

    public UploadAvatarParam(String mediaType, byte[] data) {
        this.mediaType = mediaType;
        this.data = data;
    }
}
