/*
 * Builds home-member invitations and a home summary for an invite screen. Each method fills a
 * RequestSpaceInviteHomeMember, or asks for home details, through HomeApiRepository and passes the
 * result to the view. The QR path re-posts the same invite on a timer that is bound to the
 * activity's lifecycle, and it turns each response into a QR bitmap. The phone path sends one
 * invite and reports the invite id. Every callback checks isViewValid() before calling getView().
 */
package cn.aldevia.smarthome_v2_android.ui.member.presenter;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.homeapi.response.ResponseHomeDetail;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.models.homeapi.request.RequestSpaceInviteHomeMember;
import cn.aldevia.estate.api.models.homeapi.response.ResponseSpaceInviteHomeMember;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.api.converter.DeviceAuthorityConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHHomeConverter;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.ui.member.contract.InviteMemberContract;
import cn.aldevia.smarthome_v2_android.ui.member.model.SHDeviceAuthority;

import com.zxing.qrcode.produce.QRCodeUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class InviteMemberPresenter extends BasePresenter<InviteMemberContract.View> implements InviteMemberContract.Presenter{
    public InviteMemberPresenter(InviteMemberContract.ViewImpl impl) {
        super(impl);
    }

    /**
     * Sends an invite by QR code. The first invite goes out at once and a fresh one follows every
     * 30 minutes until the activity is destroyed. Each success pushes a new bitmap to the view,
     * replacing the previous one.
     */
    @Override
    public void inviteByQrCode(final AppCompatActivity activity, final String homeId, final String homeName, int role, String authority, boolean canControlAllDevice, List<SHDeviceAuthority> sharedDevices) {
        // The house role depends only on the configured project name: "APP_PROJECT_BUSINESS" gives
        // houseRole 2, and any other name gives 1.
        boolean isBelongApplication = "APP_PROJECT_BUSINESS".equals(SmartHomeApplication.getSmartHomeConfig().getAppProjectName());
        int houseRole = isBelongApplication ? 2 : 1;
        // A single request object is built here and captured by the timer callback, so every
        // periodic invite sends exactly these field values.
        final RequestSpaceInviteHomeMember request = new RequestSpaceInviteHomeMember();
        request.authority = authority;
        request.role = role;
        request.houseRole = houseRole;
        request.mode = 2;
        request.isControlAllDevice = canControlAllDevice;
        request.devices = EntityConverter.getConverter(DeviceAuthorityConverter.class).convertList(sharedDevices);

        // 每1800秒（30分钟）重新请求一次邀请并刷新二维码
        Observable.interval(0, 1800, TimeUnit.SECONDS)
                .doOnNext(new Consumer<Long>() {
                    // interval(0, 1800, SECONDS) emits tick 0 immediately, then tick 1 at 1800 s,
                    // tick 2 at 3600 s, and so on. The tick value is ignored, and each tick simply
                    // fires another invite POST.
                    @Override
                    public void accept(Long aLong) throws Exception {
                        HomeApiRepository.getInstance()
                                .postSpaceInviteHomeMember(homeId, request)
                                .subscribe(new DefaultApiObserver<ResponseSpaceInviteHomeMember>() {
                                    @Override
                                    public void onSuccess(ResponseSpaceInviteHomeMember response) {
                                        // The QR payload is a JSON object with four string keys.
                                        // qrCodeTag "inviteHomeMember" lets a scanner tell this
                                        // code apart from the "houseTransfer" codes built
                                        // elsewhere.
                                        Map<String, String> map = new HashMap<>();
                                        // Reading inviteId assumes data is a HomeMemberInvite; a different
                                        // payload type throws ClassCastException inside the
                                        // callback.
                                        map.put("inviteId", response.data.inviteId);
                                        map.put("homeId", homeId);
                                        map.put("qrCodeTag", "inviteHomeMember");
                                        map.put("homeName", homeName);

                                        // The JSON is encoded into the bitmap before the view
                                        // check, so the bitmap is built even if the view has since
                                        // gone away.
                                        String content = JSONHelper.map2Json(map);
                                        Bitmap qrCodeBitmap = QRCodeUtils.createQRCode(content);

                                        if (isViewValid()){
                                            getView().inviteByQrCode(qrCodeBitmap);
                                        }
                                    }

                                    @Override
                                    public void onFail(Error error, Throwable throwable) {
                                        if (isViewValid()){
                                            getView().onFailed(error.code, error.msg);
                                        }
                                    }
                                });
                    }
                })
                .compose(RxSchedulers.<Long> applySchedulers())
                .compose(RxLifecycle.bind(activity).<Long>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new DefaultApiObserver<Long>() {
                    // These outer callbacks are empty because all of the work happens in doOnNext.
                    // The DESTROY binding above is what ends the ticks, and without it the
                    // 30-minute invites would keep firing after the screen closes.
                    @Override
                    public void onSuccess(Long aLong) {

                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {

                    }
                });
    }

    /**
     * Invites a single account by phone, giving every listed device read-write access, and reports
     * the returned invite id to the view.
     */
    @Override
    public void inviteByPhone(final String homeId, final String account, final List<String> deviceIds) {
        // 设备给全读全写权限
        List<SHDeviceAuthority> deviceAuthorities = new ArrayList<>();
        // Each id becomes an "RW" authority in input order. An empty deviceIds list sends an empty
        // devices list, and a null list throws here before any request is made.
        for (String deviceId : deviceIds) {
            SHDeviceAuthority deviceAuthority = new SHDeviceAuthority(deviceId, "RW");
            deviceAuthorities.add(deviceAuthority);
        }

        // The house role is derived exactly as in inviteByQrCode.
        boolean isBelongApplication = "APP_PROJECT_BUSINESS".equals(SmartHomeApplication.getSmartHomeConfig().getAppProjectName());
        int houseRole = isBelongApplication ? 2 : 1;
        RequestSpaceInviteHomeMember inviteHomeMember = new RequestSpaceInviteHomeMember();
        // Unlike the QR path, the authority, role, mode and all-device flag are fixed here rather
        // than taken from the caller, and the account identifies the invitee.
        inviteHomeMember.authority = "HID";
        inviteHomeMember.account = account;
        inviteHomeMember.role = 3;
        inviteHomeMember.houseRole = houseRole;
        inviteHomeMember.mode = 1;
        inviteHomeMember.isControlAllDevice = false;
        inviteHomeMember.devices = EntityConverter.getConverter(DeviceAuthorityConverter.class).convertList(deviceAuthorities);

        HomeApiRepository.getInstance()
                .postSpaceInviteHomeMember(homeId, inviteHomeMember)
                .subscribe(new DefaultApiObserver<ResponseSpaceInviteHomeMember>() {
                    @Override
                    public void onSuccess(ResponseSpaceInviteHomeMember response) {
                        if (isViewValid()){
                            getView().inviteByPhone(response.data.inviteId);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()){
                            String errMsg = error.msg;
                            // Only this one error code gets a local string, and any other failure
                            // shows the server's own message.
                            if (error.code == 4001243) {
                                // 被邀请人已经是家庭成员了
                                errMsg = CommonUtil.getString(R.string.invitee_is_already_home_member);
                            }
                            getView().onFailed(error.code, errMsg);
                        }
                    }
                });
    }

    /**
     * Loads one home's details and shows them as the app's SHHome model.
     */
    @Override
    public void getHomeInfo(String homeId) {
        HomeApiRepository
                .getInstance()
                .getHomeDetail(homeId)
                .map(new Function<ResponseHomeDetail, SHHome>() {
                    @Override
                    public SHHome apply(ResponseHomeDetail responseHomeDetail) throws Exception {
                        // The conversion runs inside map, so the observer receives an SHHome, and
                        // a conversion exception arrives in onFail instead of onSuccess.
                        return EntityConverter.getConverter(SHHomeConverter.class).convert(responseHomeDetail);
                    }
                })
                .subscribe(new DefaultApiObserver<SHHome>() {
                    @Override
                    public void onSuccess(SHHome shHome) {
                        if (isViewValid()){
                            getView().showTargetHomeInfo(shHome);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()){
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }
}
