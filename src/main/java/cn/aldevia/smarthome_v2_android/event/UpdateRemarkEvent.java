/*
 * Pairs a user id with a remark string; both come from the constructor and each has its own
 * setter.
 */
package cn.aldevia.smarthome_v2_android.event;

public class UpdateRemarkEvent {

    private String mUserId;
    private String mRemark;

    public UpdateRemarkEvent(String userId, String remark) {
        mUserId = userId;
        mRemark = remark;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setRemark(String remark) {
        mRemark = remark;
    }
}
