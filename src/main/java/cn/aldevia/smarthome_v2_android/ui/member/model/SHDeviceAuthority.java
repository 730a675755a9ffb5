/*
 * Pairs one device id with an authority string, both set at construction. The constructor leaves
 * subRole, a nullable Integer, null.
 */
package cn.aldevia.smarthome_v2_android.ui.member.model;

/**
 * A member's right on one device: "RW" controls it, "HID" hides it.
 */
public class SHDeviceAuthority {
    private String id;
    private String authority;
    private Integer subRole;

    public SHDeviceAuthority(String id, String authority) {
        this.id = id;
        this.authority = authority;
    }

    public String getId() {
        return id;
    }

    public String getAuthority() {
        return authority;
    }

    public Integer getSubRole() {
        return subRole;
    }
}
