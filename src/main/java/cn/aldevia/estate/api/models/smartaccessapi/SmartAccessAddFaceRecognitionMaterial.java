package cn.aldevia.estate.api.models.smartaccessapi;

/**
 * The code is held as a String although documented as a number, so numeric codes are read as text.
 */
public class SmartAccessAddFaceRecognitionMaterial {
    /**
     * id	string	素材id
     */
    public String id;

    /**
     * code	number	返回操作结果代码。
     */
    public String code;

    /**
     * msg	string	错误描述
     */
    public String msg;

    /**
     * content	string	返回人脸上传结果。
     */
    public String content;

}
