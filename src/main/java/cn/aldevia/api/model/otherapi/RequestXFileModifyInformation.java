/*
 * Request body with an optional new file name and an optional read permission, both boxed so that
 * unset values stay null.
 */
package cn.aldevia.api.model.otherapi;

public class RequestXFileModifyInformation {
    // 文件名，选填
    public String name;
    // 文件权限，选填，为0表示仅创建者可读，为1表示任何人可读
    public Integer permission;
}
