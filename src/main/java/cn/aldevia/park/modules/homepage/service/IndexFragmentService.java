/*
 * Supplies the home page fragment to the component layer and turns callbacks from other modules
 * into EventBus events, so home page views can react without holding references to those callers.
 * User info updates are parsed from JSON, saved, and then broadcast. A change of birthday first
 * resets the stored birthday alert timestamp. Exiting a house clears the stored current house when
 * the ids match, then asks for a house list refresh.
 */
package cn.aldevia.park.modules.homepage.service;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.component.base.IIndexFragmentService;
import cn.aldevia.house.HouseBean;
import cn.aldevia.park.common.eventbus.IdentifyNewHouseEvent;
import cn.aldevia.park.common.eventbus.PjSipInitCompleteEvent;
import cn.aldevia.park.common.eventbus.RefreshHouseListEvent;
import cn.aldevia.park.common.eventbus.RefreshMessageEvent;
import cn.aldevia.park.common.eventbus.UnregisterSipEvent;
import cn.aldevia.park.common.eventbus.UpdateUserInfoEvent;
import cn.aldevia.park.modules.homepage.view.HomePageNewFragment;
import cn.aldevia.user.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class IndexFragmentService implements IIndexFragmentService {

    private Fragment mHomePageFragment;

    @Override
    public Fragment getFragment(String tag) {
        // Creates the home page fragment on the first call and returns that same instance on later
        // calls, whatever tag is passed.
        if (mHomePageFragment == null){
            mHomePageFragment = new HomePageNewFragment();
        }
        return mHomePageFragment;
    }

    @Override
    public void onUpdateUserInfo(String userInfo, String formUserInfo) {
        // If the JSON does not parse to an object, nothing is saved and no event is posted.
        UserInfo newUserInfo = JSONHelper.fromJson(userInfo,UserInfo.class);
        if (newUserInfo != null){
            if (!TextUtils.isEmpty(formUserInfo)){
                UserInfo oldUserInfo = JSONHelper.fromJson(formUserInfo,UserInfo.class);
                // A missing or unparsable previous record counts as a null birthday, so any
                // non-null new birthday resets the alert timestamp, while equal birthdays leave it
                // alone.
                if (!TextUtils.equals(oldUserInfo == null ? null : oldUserInfo.getBirthday(),newUserInfo.getBirthday())){
                    UserInfo.saveBirthdayAlertTimeStamp(0);
                }
            }
            UserInfo.saveCurrentUserInfo(newUserInfo);
            EventBus.getDefault().post(new UpdateUserInfoEvent(newUserInfo));

        }
    }

    @Override
    public void onIdentifyNewHouse(String houseBean) {
        EventBus.getDefault().post(new IdentifyNewHouseEvent(houseBean));
    }

    @Override
    public void onRefreshHouseList(int type) {
        EventBus.getDefault().post(new RefreshHouseListEvent(type));
    }

    @Override
    public void onExitHouseIdentify(String houseBean) {
        HouseBean currentHouseBean = HouseBean.getCurrentHouseBean();
        // The current house is removed only when its id equals the given one; the refresh with
        // type -1 is posted in either case.
        if (currentHouseBean != null && TextUtils.equals(houseBean,currentHouseBean.getId())){
            HouseBean.removeCurrentHouseBean();
        }
        EventBus.getDefault().post(new RefreshHouseListEvent(-1));
    }

    @Override
    public void onRefreshPjSipServiceListenState(boolean b) {
        // true announces that SIP setup has completed; false posts an unregister request instead.
        EventBus.getDefault().post(b ? new PjSipInitCompleteEvent() : new UnregisterSipEvent());
    }

    @Override
    public void onMessageStateRefresh(int type, String id) {
        EventBus.getDefault().post(new RefreshMessageEvent(type, id));
    }
}
