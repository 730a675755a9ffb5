package cn.aldevia.estate.api.models.userapi.response;

import cn.aldevia.estate.api.models.userapi.UserIdentifyCertificate;

/**
 * 获取用户认证信息文件
 */
public class ResponseUserGetIdentifyCertificateFile extends UserIdentifyCertificate {
}
