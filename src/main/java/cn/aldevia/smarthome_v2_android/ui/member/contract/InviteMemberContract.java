package cn.aldevia.smarthome_v2_android.ui.member.contract;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.ui.member.model.SHDeviceAuthority;

import java.util.List;

/**
 * <p>================================================</p>
 * 邀请成员页面
 * <p>================================================</p>
 */
public interface InviteMemberContract {

    /**
     * Requests for the invite screen; results come back through View, and failures through
     * onFailed.
     */
    interface Presenter {
        /**
         * 生成二维码
         *
         * @param activity    Activity
         * @param homeId      家庭id
         * @param homeName    家庭名称
         * @param roleId      用户角色id
         * @param nickname    邀请昵称
         * @param isCentre    是否集中控制权限
         * @param permissions 设备权限
         */
        void inviteByQrCode(AppCompatActivity activity, String homeId, String homeName, int roleId, String nickname, boolean isCentre, List<SHDeviceAuthority> permissions);

        /**
         * 通过手机号码邀请
         *
         * @param homeId      家庭id
         * @param name        邀请昵称
         * @param phoneNumber 手机号码
         */
        void inviteByPhone(String homeId, String name, List<String> phoneNumber);

        /**
         * 获取家庭详情(用于控制按钮的显示与隐藏)
         *
         * @param homeId 家庭id
         */
        void getHomeInfo(String homeId);
    }

    /**
     * Callbacks for the invite screen; a failure reaches onFailed instead of the success method.
     */
    interface View extends BaseContract.BaseView {
        /**
         * 通过手机号码邀请结果
         *
         * @param data 无任何数据回调，失败回调onFailed
         */
        void inviteByPhone(String data);

        /**
         * 生成二维码
         *
         * @param bitmap 二维码
         */
        void inviteByQrCode(Bitmap bitmap);

        /**
         * 获取家庭详情(用于控制按钮的显示与隐藏)
         *
         * @param home 家庭详情
         */
        void showTargetHomeInfo(SHHome home);

        /**
         * 请求失败弹窗
         *
         * @param code 错误码
         * @param msg  错误提示
         */
        void onFailed(int code, String msg);
    }

    /**
     * Forwards the BaseView calls to the wrapped view and leaves every screen-specific callback
     * empty, so subclasses override only the ones they need.
     */
    class ViewImpl extends BaseContract.BaseViewImpl implements View {

        public ViewImpl(BaseContract.BaseView baseView) {
            super(baseView);
        }

        @Override
        public void inviteByPhone(String data) {
        }

        @Override
        public void inviteByQrCode(Bitmap bitmap) {
        }

        @Override
        public void showTargetHomeInfo(SHHome home) {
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
