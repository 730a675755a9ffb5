/*
 * Exposes the home screen to other modules and pushes user, house and message changes from them
 * into the home cache, the DataSource cache and EventBus. House changes are cached first and then
 * announced with ChangeHouseEvent, whose flag is false from onUpdateHouseInfo and true from
 * onUpdateHouseList. Scene log lookups are wrapped in an Observable, so callers receive the latest
 * scene name asynchronously.
 */
package cn.aldevia.smarthome_v2_android.router;

import androidx.fragment.app.Fragment;

import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.component.base.IHomeFragmentService;
import cn.aldevia.message.model.SHSceneLogDetail;
import cn.aldevia.message.model.SceneLogModel;
import cn.aldevia.smarthome_v2_android.data.DataSource;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.event.ChangeHouseEvent;
import cn.aldevia.smarthome_v2_android.event.RefreshMessageEvent;
import cn.aldevia.smarthome_v2_android.ui.home.HomeFragment;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragmentService implements IHomeFragmentService {

    @Override
    public Fragment getFragment(String mode) {
        return HomeFragment.getInstance();
    }

    @Override
    public void onUpdateUserInfo(String houseId, String userId, String nickName, String avatar) {
        // The nickname and avatar are written back only if the user is already a cached member;
        // the current user id is set in both caches either way.
        HomeUser homeUser = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeMember(userId);
        if (homeUser != null) {
            homeUser.setNickname(nickName);
            homeUser.setAvatar(avatar);
            HomeCacheManager.getInstance().getHomeCacheHelper().updateCurrentHomeMember(homeUser);
        }
        HomeCacheManager.getInstance().getHomeCacheHelper().setCurrentUserId(userId);
        DataSource.getInstance().putCache("DATA_KEY_USER_ID", userId);
    }

    @Override
    public void onUpdateHouseInfo(String houseId, String houseAddr, boolean localConfigNet, String productTargetFilter) {
        // The product target filter is stored under both DATA_KEY_PROJECT_ID and
        // DATA_KEY_PRODUCT_TARGET_FILTER.
        DataSource.getInstance().putCache("DATA_KEY_PROJECT_ID", productTargetFilter)
                .putCache("DATA_KEY_HOME_ID", houseId)
                .putCache("DATA_KEY_HOME_ADDR", houseAddr)
                .putCache("DATA_KEY_REQUEST_LOCAL_CONNECTION", localConfigNet)
                .putCache("DATA_KEY_PRODUCT_TARGET_FILTER", productTargetFilter);
        // The event is posted only after every cache write above, and local connection setup runs
        // after it, with the new DATA_KEY_REQUEST_LOCAL_CONNECTION value already in place.
        EventBus.getDefault().post(new ChangeHouseEvent(false));
        DeviceUtil.initLocalConnectionEnvironment();
    }

    @Override
    public void onUpdateHouseList() {
        EventBus.getDefault().post(new ChangeHouseEvent(true));
    }

    @Override
    public Observable<String> getLastSceneLogName(String houseId) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The list call runs only when a subscriber arrives, is made with the arguments 0
                // and 1, and only its first entry is read.
                SceneLogModel.getInstance().getSceneLogList(houseId, 0, 1, new OnResponseCallback<List<SHSceneLogDetail>>() {
                    @Override
                    public void onSuccess(List<SHSceneLogDetail> sceneLogList) {
                        // An empty log list emits an empty string rather than an error, so callers
                        // can tell "no scene yet" from a failed request, which arrives as onError
                        // carrying the error code and message.
                        if (!sceneLogList.isEmpty()) {
                            emitter.onNext(sceneLogList.get(0).getName());
                        } else {
                            emitter.onNext("");
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errMsg) {
                        emitter.onError(new cn.aldevia.api.model.common.Error(errMsg, errorCode));
                    }
                });
            }
        });
    }

    @Override
    public String getDeviceNameOrDefaultMac(String deviceName, String deviceMac, String defName) {
        return SmartHomeCommonUtil.getDeviceNameWithoutEllipsis(deviceName, deviceMac, defName);
    }

    @Override
    public String getCurrentHomeId() {
        return HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
    }

    @Override
    public void onMessageStateRefresh(int type, String msg) {
        EventBus.getDefault().post(new RefreshMessageEvent(type, msg));
    }
}
