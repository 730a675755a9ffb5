/*
 * Face upload outcome: extracted error code, extracted message, and uploaded image URL.
 */
package cn.aldevia.service.model;

public class FaceUploadResult {
    public String code;
    public String content;
    public String url;
}
