/*
 * Holds one home as Gson reads it from JSON, with its members in userList and its rooms as XGRoom
 * records. @SerializedName maps the snake_case JSON keys, such as create_time and user_list, onto
 * the camelCase fields. Home, User and XGRoom all implement Serializable, so a whole home can be
 * passed as one serialized object.
 */
package cn.aldevia.home.sdk.module.home.model;

import cn.aldevia.home.sdk.restful.XGRestfulEnum;
import cn.aldevia.restful.XLinkRestfulEnum;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class XGHome implements Serializable{

    public String id;
    public String name;
    public String version;
    public List<String> zones;
    @SerializedName("create_time")
    public String createTime;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("user_list")
    public List<User> userList;
    public List<XGRoom> rooms;
    public int creator;

    /**
     * One member of the home, holding two roles: role is an XLinkRestfulEnum.HomeUserType, while
     * houseRole, read from the house_role key, is an XGRestfulEnum.HouseUserType.
     */
    public static class User implements Serializable {
        @SerializedName("user_id")
        public String userId;
        public String email;
        public String phone;
        public String nickname;
        public XLinkRestfulEnum.HomeUserType role;
        @SerializedName("expire_time")
        public String expireTime;
        public String remark;
        public String avatar;
        @SerializedName("house_role")
        public XGRestfulEnum.HouseUserType houseRole;

    }
}
