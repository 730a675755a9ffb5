/*
 * Profile fields shared by user records, mapped by Gson, with snake_case keys renamed through
 * SerializedName for the date and certificate fields. UserInfo extends it with account-level data.
 */
package cn.aldevia.api.model.userapi;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserBaseInfo {
    public String nickname;
    public String avatar;
    public String city;
    public String province;
    public String country;
    public int age;
    public int gender;
    public List<String> tags;
    public String remark;
    @SerializedName("birth_date")
    public String birthDate;
    @SerializedName("certificate_no")
    public String certificateNo;
    /**
     * Read as an int here, while the register requests send certificate_type as a String.
     */
    @SerializedName("certificate_type")
    public int certificateType;
}
