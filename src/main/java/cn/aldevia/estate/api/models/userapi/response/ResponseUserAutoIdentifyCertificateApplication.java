package cn.aldevia.estate.api.models.userapi.response;

import cn.aldevia.estate.api.models.userapi.UserIdentifyCertificate;

/**
 * id 	用户个人认证申请稿件id
 * */
public class ResponseUserAutoIdentifyCertificateApplication extends UserIdentifyCertificate {


}
