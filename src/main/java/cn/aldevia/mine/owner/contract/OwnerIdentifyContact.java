/*
 * Declares both sides of the owner identity check. The presenter sends an SMS code, asks for an
 * image code when needed and submits the phone plus code. The view receives each outcome as a
 * Result and can be asked to show or hide the image-code input.
 */
package cn.aldevia.mine.owner.contract;

import android.graphics.Bitmap;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;

import java.util.List;

public interface OwnerIdentifyContact {

    interface View extends BaseContract.BaseView {

        /**
         * 获取短信验证码结果
         */
        void getVerifyCodeResult(Result<Boolean> result);

        /**
         * 设置图形验证码是否可见
         */
        void setVerifyImageCodeVisible(boolean visible);

        /**
         * 获取图形验证码结果
         */
        void getImageVerifyCodeResult(Result<Bitmap> result);

        /**
         * 业主身份验证结果
         * 成功则返回：作为业主所关联的房屋列表
         * 失败则返回具体业务错误信息
         */
        void submitOwnerIdentifyResult(Result<List<String>> result);

    }

    /**
     * The presenter sends imageCode only when it is non-empty, so an empty string is treated the
     * same as null.
     */
    interface Presenter extends BaseContract.BasePresenter {

        /**
         * 获取手机验证码
         * 首次请求图形验证码为null
         */
        void getVerifyCode(String mobile, String imageCode);

        /**
         * 获取图形验证码
         */
        void getImageVerifyCode(String mobile);

        /**
         * 业主身份验证
         */
        void submitOwnerIdentify(String mobile, String verifyCode);
    }
}
