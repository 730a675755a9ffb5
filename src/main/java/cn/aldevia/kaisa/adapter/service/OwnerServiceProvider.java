/*
 * Dispatches taps on service-page entries to native screens or an in-app web page, based on each
 * ParkService's router path and type, and supplies the dialog and certificate rules used around
 * that dispatch. handleService returns true when it consumed the service and false otherwise, and
 * the router constants are matched against getRouter() by exact string equality. Project and user
 * ids are resolved on each call from the current house and user before any branch runs.
 */
package cn.aldevia.kaisa.adapter.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.aldevia.application.util.ShellCommonUtil;
import cn.aldevia.base.widgets.AlertDialog;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.IHouseIdentifyActivityService;
import cn.aldevia.component.tools.H5PageBuilder;
import cn.aldevia.house.HouseBean;
import cn.aldevia.kaisa.R;
import cn.aldevia.service.ServicePageDelegate;
import cn.aldevia.service.bridge.DefaultServiceProvider;
import cn.aldevia.service.helper.BandHelper;
import cn.aldevia.service.model.ParkService;
import cn.aldevia.service.subpage.SubServicePageActivity;
import cn.aldevia.service.view.FaceCollectActivity;
import cn.aldevia.user.UserInfo;

public class OwnerServiceProvider extends DefaultServiceProvider {

    public static final String ROUTER_MAINTAIN = "/app/native/maintain";
    public static final String ROUTER_FEEDBACK = "/app/native/feedback";
    public static final String ROUTER_SMART_WATCH = "/app/native/smart_watch";
    public static final String ROUTER_FACE_IDENTITY = "/app/native/face_identity";
    public static final String ROUTER_kefu = "/app/native/customerservice";
    public static final String ROUTER_NATIVE_ACTIVITY = "/app/native/activity";
    public static final String ROUTER_NATIVE_HOUSEKEEPING = "/app/native/housekeeping";
    public static final String ROUTER_QRCODE_SCAN_CHARGE = "/app/native/scan_charge";
    public static final String ROUTER_AIBAN = "/app/native/aiban";
    public static final String ROUTER_VISITOR = "/app/native/visitor";//访客预约
    public static final String ROUTER_QRCODE_OPEN_DOOR = "/app/native/qrcode_open_door";//二维码开门
    public static final String ROUTER_ELEVATOR = "/app/native/elevator";// 智能梯控 | 蓝牙电梯
    public static final String ROUTER_LIFE_CHARGE = "/app/native/life_charge";// 生活缴费
    public static final String ROUTER_SMART_ACCESS = "/app/native/smart_access";// 智能门禁
    public static final String ROUTER_SMART_HOME = "/app/native/smarthome";// 智能家居


    @Override
    protected boolean handleService(Context context, Fragment fragment, ParkService parkService) {
        parkService.getName();
        // Stores the service in the inherited mParkService field on every call, whether or not it
        // ends up handled here.
        this.mParkService = parkService;
        HouseBean house = HouseBean.getCurrentHouseBean();
        // The project id defaults to the configured advertisement project and is replaced by the
        // current house's project when a house exists; for example, with no house, the repair
        // screen receives the advertisement project id.
        String projectId = ServicePageDelegate.getServicePageConfig().getAdvertisementProjectId();
        if (house != null) {
            projectId = house.getProjectId();
        }
        String userId = UserInfo.getCurrentUserId();
        String userMobile = UserInfo.getCurrentMobile();
        // Branches are tested in order and the first match wins; all router branches come before
        // the generic web-page check, so a type 1 service with a matching router still opens the
        // native screen.
        if (TextUtils.equals(ROUTER_MAINTAIN, parkService.getRouter())) {
            // Repair and complaint both launch through the same helper, differing only in the
            // target class name and passing the same project id, user id and mobile number.
            ShellCommonUtil.startServicePropertyManagerActivity("com.ai.community.ui.repair.RepairTypeActivity", context,
                    projectId,
                    userId,
                    userMobile);
            return true;
        } else if (TextUtils.equals(ROUTER_FEEDBACK, parkService.getRouter())) {
            ShellCommonUtil.startServicePropertyManagerActivity("com.ai.community.ui.complain.ComplainActivity", context,
                    projectId,
                    userId,
                    userMobile);
            return true;
        } else if (TextUtils.equals(ROUTER_SMART_WATCH, parkService.getRouter())) {
            if (fragment != null) {
                // The band list opens only when the permission request returns true; with a
                // fragment the request goes through it, otherwise through the activity held in
                // context.
                if (BandHelper.requestPermissionByFragment(fragment)) {
                    BandHelper.startBandListActivity((Activity) context);
                }
            } else if (context instanceof Activity && BandHelper.requestPermissionByActivity((FragmentActivity) context)) {
                BandHelper.startBandListActivity((Activity) context);
            }
            // Returns true even when the permission request returned false, so this router always
            // counts as consumed.
            return true;
        } else if (TextUtils.equals(ROUTER_FACE_IDENTITY, parkService.getRouter())) {
            context.startActivity(FaceCollectActivity.buildIntent(context, projectId));
            return true;
        } else if (TextUtils.equals(ROUTER_VISITOR, parkService.getRouter())) {
            // The visitor, QR-code door and elevator routers all open the same sub-page activity,
            // differing only in the page key string passed to buildIntent.
            context.startActivity(SubServicePageActivity.buildIntent(context, "SERVICE_PAGE_VISITOR_APPOINTMENT"));
            return true;
        } else if (TextUtils.equals(ROUTER_QRCODE_OPEN_DOOR, parkService.getRouter())) {
            context.startActivity(SubServicePageActivity.buildIntent(context, "SERVICE_PAGE_QR_CODE_OPEN_DOOR"));
            return true;
        } else if (TextUtils.equals(ROUTER_ELEVATOR, parkService.getRouter())) {// 蓝牙电梯
            context.startActivity(SubServicePageActivity.buildIntent(context, "SERVICE_PAGE_ELEVATOR"));
            return true;
        } else if (parkService.getType() == 1 && !TextUtils.isEmpty(parkService.getContent())) {
            // H5
            Log.e("阿萨大", parkService.getContent());
            // Type 1 with non-empty content is treated as a web page whose URL is the content;
            // type 1 with empty content, or any other type without a matched router, falls to
            // false.
            new H5PageBuilder()
                    .setUrl(parkService.getContent())
                    .launchPage(context);
            return true;
        }
        // False reports that this provider did not consume the service.
        return false;
    }

    @Override
    protected void showNotAllowUseDialog(Context context, Fragment fragment, ParkService parkService) {
        // Shown when a service needs a verified house; the single button opens the house
        // identification list when that component service is registered, and it dismisses the
        // dialog in both cases.
        new AlertDialog.Builder()
                .setContext(context)
                .setAlertTypeName(context.getString(R.string.can_not_use))
                .setAlertContent(context.getString(R.string.service_have_no_house))
                .setIconRes(R.drawable.icon_prompt_n)
                .setBackgroundRes(R.drawable.img_popup_n)
                .setButtonContent(context.getString(R.string.to_identify_house))
                .setOnButtonClickListener((dialog -> {
                    IHouseIdentifyActivityService houseIdentifyActivityService =
                            ComponentServiceFactory.getInstance().getComponentService(IHouseIdentifyActivityService.class);
                    // The component lookup may return null, for example when no module registered
                    // IHouseIdentifyActivityService, and in that case the button only closes the
                    // dialog.
                    if (houseIdentifyActivityService != null) {
                        Intent intent = houseIdentifyActivityService.createHouseIdentifyListIntent();
                        context.startActivity(intent);
                    }
                    dialog.dismiss();
                }))
                .build()
                .show();
    }

    /**
     * {@link #ROUTER_NATIVE_ACTIVITY} 活动 没营业执照
     * {@link #ROUTER_NATIVE_HOUSEKEEPING} 家政 没营业执照
     * {@link #ROUTER_QRCODE_SCAN_CHARGE} 充电桩 没营业执照
     *
     * @param parkService
     * @return true : 不需要营业执照
     * false : 需要营业执照
     */
    @Override
    public boolean isUnnecessaryCertificateService(ParkService parkService) {
        //类型为2的特定服务不需要申请营业执照：充电桩 ROUTER_QRCODE_SCAN_CHARGE, 活动 ROUTER_NATIVE_ACTIVITY, 家政 ROUTER_NATIVE_HOUSEKEEPING
        if (parkService.getType() == 2) {
            // Only these three routers combined with type 2 skip the certificate requirement; a
            // matching router with another type, such as type 1, still goes to the parent's
            // decision.
            String router = parkService.getRouter();
            boolean routerBoolean = TextUtils.equals(router, ROUTER_QRCODE_SCAN_CHARGE)
                    || TextUtils.equals(router, ROUTER_NATIVE_HOUSEKEEPING)
                    || TextUtils.equals(router, ROUTER_NATIVE_ACTIVITY);
            if (routerBoolean == true) {
                return true;
            }
        }
        // Everything not matched above, including type 2 services with other routers, is decided
        // by the parent.
        return super.isUnnecessaryCertificateService(parkService);
    }
}
