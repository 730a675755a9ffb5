package cn.aldevia.estate.api.models.userapi.request;

/**
 * 用户自动个人认证 SmartAccess审核路由版
 * */
public class RequestUserAutoIdentifyCertificateApplication4SmartAccess extends RequestUserAutoIdentifyCertificateApplication {

}
