/*
 * Upload response holding a single string bound to the "id" JSON key.
 */
package cn.aldevia.estate.api.models.userapi.response;

/**
 * 上传用户认证信息文件
 */
public class ResponseUserUploadIdentifyCertificateFile {
	public String id;
}
