/*
 * Public-field record with no constructor, so its strings start as null and its ints as zero.
 */
package cn.aldevia.smarthome_v2_android.event;

public class HomeMemberChangedEvent {
    public int from_id; //操作人员id
    public String from_name; //操作人员名字
    public String role;
    public String home_id; // 家庭id
    public String home_name;
    public String type;
    public String name;
    public int user_id;
}
