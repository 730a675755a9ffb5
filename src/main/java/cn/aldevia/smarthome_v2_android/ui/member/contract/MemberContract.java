package cn.aldevia.smarthome_v2_android.ui.member.contract;

import android.content.Context;
import android.graphics.Bitmap;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.member.model.SHDeviceAuthority;

import java.util.List;

/**
 * <p>================================================</p>
 * 家庭成员相关
 * <p>================================================</p>
 */
public interface MemberContract {
    /**
     * Requests for member management; each success is reported through the View method of the same
     * name, and errors through onFailed, except getHomeDetail, which has getHomeDetailFailed.
     */
    interface Presenter {

        /**
         * 获取家庭成员
         *
         * @param homeId 家庭id
         */
        void getHomeMembers(String homeId);

        /**
         * The result arrives in View.getHomeDetail, and a failure in getHomeDetailFailed rather
         * than onFailed.
         */
        void getHomeDetail(String homeId);

        /**
         * 设置成员备注
         *
         * @param homeId 家庭id
         * @param userId 成员id
         * @param name   成员name
         */
        void setRemark(String homeId, String userId, String name);

        /**
         * 设置成员权限
         *
         * @param homeId      家庭id
         * @param userId      用户
         * @param isCentre    是否集中控制权限
         * @param permissions 设备权限
         */
        void modifyDeviceAuthorities(String homeId, String userId, boolean isCentre, List<SHDeviceAuthority> permissions);

        /**
         * 转让管理员
         *
         * @param toHomeId 转让家庭家庭id
         * @param phone    手机号
         */
        void managerChange(String toHomeId, String phone);

        /**
         * 修改自身权限
         *
         * @param homeId    家庭id
         * @param deviceIds 设备id
         */
        void modifyDeviceSelf(String homeId, List<String> deviceIds);

        /**
         * 删除家庭成员
         *
         * @param homeId 家庭id
         * @param userId 成员userId
         */
        void removeMember(String homeId, String userId);

        /**
         * 获取共享分享列表
         *
         * @param homeId 家庭id
         * @param userId 用户id
         */
        void getSharedDevices(String homeId, String userId);

        /**
         * 修改家庭名称
         *
         * @param homeId 家庭id
         * @param name   新的名称
         */
        void modifyHomeName(String homeId, String name);

        /**
         * 生成分享二维码
         *
         * @param context      context
         * @param homeId       家庭id
         * @param homeName     家庭名称
         * @param masterUserId userId
         * @param toUserName   toUserName
         * @param roleId       角色id
         */
        void generateQrCode(Context context,String homeId, String homeName, String masterUserId, String toUserName, String roleId);

        /**
         * 获取指定家庭下的设备列表
         *
         * @param homeId 家庭id
         */
        void getTargetHomeDevices(String homeId);
    }

    /**
     * The String results below carry no payload; only reaching the callback marks success.
     */
    interface View extends BaseContract.BaseView {
        /**
         * 获取家庭详情
         *
         * @param home 家庭详情
         */
        void getHomeDetail(SHHome home);

        /**
         * 获取家庭详情失败
         *
         * @param code 错误码
         * @param msg  错误信息
         */
        void getHomeDetailFailed(int code, String msg);

        /**
         * 获取成员列表
         *
         * @param shHomeMembers 成员列表
         */
        void getHomeMember(List<HomeUser> shHomeMembers);

        /**
         * 设置备注名称
         *
         * @param data 无任何数据回调，失败回调onFailed
         */
        void setRemark(String data);

        /**
         * 修改设备权限
         *
         * @param data 无任何数据回调，失败回调onFailed
         */
        void modifyDeviceAuthorities(String data);

        /**
         * 转让管理员
         *
         * @param data 无任何数据回调，失败回调onFailed
         */
        void managerChange(String data);

        /**
         * 修改设备权限
         *
         * @param data 无任何数据回调，失败回调onFailed
         */
        void modifyDeviceSelf(String data);

        /**
         * 删除家庭成员
         *
         * @param data 无任何数据回调，失败回调onFailed
         */
        void removeMember(String data);

        /**
         * 获取共享设备列表
         *
         * @param sharedDevices 设备列表
         */
        void getSharedDevices(List<SHBaseDevice> sharedDevices);

        /**
         * 修改名称
         *
         * @param data 无任何数据回调，失败回调onFailed
         */
        void modifyHomeName(String data);

        /**
         * 生成二维码
         *
         * @param bitmap 二维码bitmap
         */
        void generateQrCode(Bitmap bitmap);

        /**
         * 获取家庭下设备列表
         *
         * @param allDevices 设备列表
         */
        void getTargetHomeDevices(List<SHBaseDevice> allDevices);

        /**
         * 请求失败弹窗
         *
         * @param code 错误码
         * @param msg  错误提示
         */
        void onFailed(int code, String msg);
    }

    /**
     * Empty defaults for all screen callbacks; loading and tip calls go to the wrapped base view,
     * so a subclass only overrides what its screen uses.
     */
    class ViewImpl extends BaseContract.BaseViewImpl implements View {

        public ViewImpl(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void getHomeDetail(SHHome home) {
        }

        @Override
        public void getHomeDetailFailed(int code, String msg) {
        }

        @Override
        public void getHomeMember(List<HomeUser> shHomeMembers) {
        }

        @Override
        public void setRemark(String data) {
        }

        @Override
        public void modifyDeviceAuthorities(String data) {
        }

        @Override
        public void managerChange(String data) {
        }

        @Override
        public void modifyDeviceSelf(String data) {
        }

        @Override
        public void removeMember(String data) {
        }

        @Override
        public void getSharedDevices(List<SHBaseDevice> sharedDevices) {
        }

        @Override
        public void modifyHomeName(String data) {
        }

        @Override
        public void generateQrCode(Bitmap bitmap) {
        }

        @Override
        public void getTargetHomeDevices(List<SHBaseDevice> allDevices) {
        }

        @Override
        public void onFailed(int code, String msg) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showTipMsg(String msg) {
        }
    }
}
