/*
 * Routes a tapped service item to the right action through a fixed chain of checks, and returns
 * true as soon as one check claims the item. The checks are, in order: the "more" entry opens the
 * editor, then disabled or unavailable items get a message, then items that need a house are
 * blocked when none is selected, then the hotline opens the dialer. Anything still left goes to
 * the subclass hook handleService, and unclaimed type 2 items open the building page. Subclasses
 * supply handleService and showNotAllowUseDialog, and may override isDisableService.
 */
package cn.aldevia.service.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.widgets.CustomerToast;
import cn.aldevia.house.HouseBean;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.service.R;
import cn.aldevia.service.ServicePageDelegate;
import cn.aldevia.service.model.ParkService;
import cn.aldevia.service.model.ParkServiceModel;
import cn.aldevia.service.view.BuildingActivity;
import cn.aldevia.service.view.EditServicesActivity;

import java.util.List;
import java.util.Map;

public abstract class DefaultServiceProvider implements IServiceProvider {

    /**
     * Router value that sends an item to the phone dialer; it is also part of the test in
     * isUnnecessaryCertificateService.
     */
    public static final String ROUTER_HOTLINE = "/app/native/hotline";

    protected ParkService mParkService;

    @Override
    public void release() {
    }

    @Override
    public List<ParkService> createConfigItems(Map<String, Object> args) {
        return null;
    }

    /**
     * Each branch that applies returns true, so the order decides precedence: a disabled item
     * never reaches the house check, and the hotline never reaches handleService. Returns false
     * only when no branch claims the item, which leaves the caller to handle it.
     */
    @Override
    public boolean handleConfigItem(Context context, Fragment fragment, ParkService service, Map<String, Object> config) {

        if (ParkServiceModel.getInstance().isMoreServiceItem(service)) {
            context.startActivity(new Intent(context, EditServicesActivity.class));
            return true;
        }

        // The base isDisableService always returns false, so this branch runs only when a subclass
        // overrides it; the tip goes through the fragment when it is a BaseFragment, otherwise
        // through a toast.
        if (isDisableService(service)) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).showTipMsg(R.string.service_disable_unopen);
            } else {
                CustomerToast.getInstance().showShortToast(R.string.service_disable_unopen);
            }
            return true;
        }

        // The item's own unavailable tip is preferred; TextUtils.isEmpty treats null as empty, so
        // a missing tip falls back to the generic string.
        if (!service.isAvailable()) {
            if (!TextUtils.isEmpty(service.getUnavailableTips())) {
                showAlertMessageDialog(context, service.getUnavailableTips());
            } else {
                showAlertMessageDialog(context, CommonUtil.getString(R.string.service_disable_unopen));
            }
            return true;
        }

        HouseBean bean = HouseBean.getCurrentHouseBean();
        // With no current house, only exempt items go on; for example, a type 2 item routed to the
        // hotline passes with bean null and then takes its project id from the advertisement
        // config.
        if (!isUnnecessaryCertificateService(service) && bean == null) {
            showNotAllowUseDialog(context, fragment, service);
            return true;
        }

        if (StringUtil.equals(ROUTER_HOTLINE, service.getRouter())) {
            String projectId;
            if (bean != null) {
                projectId = bean.getProjectId();
            } else {
                projectId = ServicePageDelegate.getServicePageConfig().getAdvertisementProjectId();
            }
            // With no phone number for the project, an alert is shown instead of opening the
            // dialer; ACTION_DIAL only pre-fills the number, so no call permission is involved.
            String hotline = HouseBean.getProjectContactPhone(projectId);
            if(!TextUtils.isEmpty(hotline)){
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + hotline));
                context.startActivity(intent);
            }else{
                showAlertMessageDialog(context,
                        CommonUtil.getString(R.string.service_no_hotline));
            }
            return true;
        }

        // Runs only after all the generic gates, so the subclass sees only items that are enabled,
        // available and allowed for the current house state.
        boolean handled = handleService(context, fragment, service);
        if (handled) {
            return true;
        }

        // Type 2 items not claimed by the subclass fall through to the building page.
        if (service.getType() == 2) {
            context.startActivity(BuildingActivity.buildIntent(context));
            return true;
        }

        return false;
    }

    @Override
    public boolean isDisableService(ParkService service) {
        return false;
    }

    /**
     * True only when both the type is 2 and the router equals ROUTER_HOTLINE; TextUtils.equals
     * tolerates a null router.
     */
    @Override
    public boolean isUnnecessaryCertificateService(ParkService service) {
        return service.getType() == 2 && TextUtils.equals(ROUTER_HOTLINE, service.getRouter());
    }

    protected abstract boolean handleService(Context context, Fragment fragment, ParkService service);

    /**
     * Called from handleConfigItem when the item needs a current house and HouseBean reports none.
     */
    protected abstract void showNotAllowUseDialog(Context context, Fragment fragment, ParkService service);

    /**
     * One-button alert with a fixed tip title and an "i know" button; the button listener is null.
     */
    protected void showAlertMessageDialog(Context context, String message) {
        DialogUtil.alert(context, CommonUtil.getString(R.string.tip), message, CommonUtil.getString(R.string.i_know), null)
                .show();
    }

    /**
     * By default no activity result is consumed, so the caller keeps handling it.
     */
    @Override
    public boolean handleOnContextResult(Context context, Fragment fragment, int requestCode, int resultCode, Intent caller) {
        return false;
    }

}
