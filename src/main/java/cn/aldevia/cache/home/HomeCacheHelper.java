/*
 * Caches SHHome objects by home id and tracks which home is current, keeping the current home id
 * both in a field and in SharedPreferences. Next to the homes it holds state tied to the current
 * home: a userMap of members rebuilt from that home's user list, and two maps of extra devices,
 * one by device id and one from external id to device id. Setting the current id, storing a value
 * under it and removing it all keep userMap in step. clearAll resets every piece of this state,
 * including the stored id.
 */
package cn.aldevia.cache.home;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.aldevia.base.utils.FileUtil;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.cache.CacheCloneable;
import cn.aldevia.cache.CacheHelper;
import cn.aldevia.cache.sys.LiveData;
import cn.aldevia.cache.sys.XMutableLiveData;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHExtDevice;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeCacheHelper extends CacheHelper<String, SHHome> {
    private static final String KEY_DEVICE_ORDER_PREFIX = "KEY_DEVICE_ORDER_";
    private static final String KEY_CURRENT_HOME_ID = "KEY_CURRENT_HOME_ID";
    /**
     * Read directly by getCurrentHome and isCurrentHome; only getCurrentHomeId falls back to the
     * stored preference when the field is empty.
     */
    private String currentHomeId;
    private String currentUserId;
    private final Map<String, HomeUser> userMap = new HashMap<>();
    private final Map<String, SHExtDevice> extraDeviceMap = new HashMap<>();
    /**
     * Maps an external device id to the device id used as the key in extraDeviceMap.
     */
    private final Map<String, String> extraMap2XLink = new HashMap<>();
    private Map<String, Object> thirdPartyAccount = new HashMap<>();

    public HomeCacheHelper() {
        super();
    }

    @Override
    public String getKeyFromValue(SHHome value) {
        return value.getId();
    }

    @Override
    protected CacheCloneable<SHHome> createCacheCloneable() {
        return new CacheCloneable<SHHome>() {
            @Override
            public SHHome clone(SHHome value) {
                return value != null ? FileUtil.<SHHome>cloneSerializableObject(value) : null;
            }
        };
    }

    @Override
    public boolean removeByKey(@NonNull String key) {
        if (StringUtil.equals(key, currentHomeId)) {
            userMap.clear();
            extraDeviceMap.clear();
        }
        return super.removeByKey(key);
    }

    @Override
    public void clearAll() {
        super.clearAll();
        currentUserId = null;
        currentHomeId = null;
        SharedPreferencesUtil.deleteValue(KEY_CURRENT_HOME_ID);

        extraMap2XLink.clear();
        extraDeviceMap.clear();
        userMap.clear();
        thirdPartyAccount.clear();

    }

    public void setCurrentUserId(String userId) {
        currentUserId = userId;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public HomeUser getCurrentUser() {
        return userMap.get(currentUserId);
    }

    /**
     * 当前用户是否是管理员
     */
    public boolean isCurrentUserAdmin() {
        HomeUser user = getCurrentUser();
        // Roles 1 and 2 both count as admin; with no member stored for currentUserId the answer is
        // false.
        return user != null && (user.getRole() == 2 || user.getRole() == 1);
    }

    public HomeUser getCurrentHomeMember(@NonNull String userId) {
        return userMap.get(userId);
    }

    /**
     * Returns whatever the current home's getUserList gives, or an immutable empty list when there
     * is no current home or no list.
     */
    public List<HomeUser> getCurrentHomeMembers() {

        SHHome home = getCurrentHome();
        List<HomeUser> list = home != null ? home.getUserList() : null;
        return list == null ? Collections.<HomeUser>emptyList() : list;
    }

    /**
     * Removes the first member with that user id from the current home's list, then rebuilds
     * userMap from the current home. When nothing matches, userMap is left as it is.
     */
    public void removeCurrentHomeMember(String userId) {
        List<HomeUser> list = getCurrentHomeMembers();
        boolean isRemoved = false;
        for (Iterator<HomeUser> it = list.iterator(); it.hasNext(); ) {
            HomeUser homeUser = it.next();
            if (TextUtils.equals(userId, homeUser.getUserId())) {
                it.remove();
                isRemoved = true;
                break;
            }
        }
        if (isRemoved) {
            updateCurrentMembers(getCurrentHome());
        }
    }

    public void updateCurrentHomeMember(HomeUser user) {
        SHHome home = getCurrentHome();
        if (home == null || home.getUserList() == null) {
            return;
        }
        for (int i = 0 ; i < home.getUserList().size(); i ++) {
            HomeUser u = home.getUserList().get(i);
            if (TextUtils.equals(user.getUserId(), u.getUserId())) {
                // Inserting at i pushes the old member to i + 1, which is then removed, so the new
                // user takes the old one's position; userMap gets the new object under its id.
                home.getUserList().add(i, user);
                home.getUserList().remove(i + 1);
                userMap.put(user.getUserId(), user);
                break;
            }
        }
    }

    public LiveData<List<SHHome>> getHomesLiveData() {
        return mListResult;
    }

    public boolean isCurrentHome(String homeId) {
        return StringUtil.equals(homeId, currentHomeId);
    }

    public void setCurrentHomeId(String homeId) {
        // Clearing the current id first removes the previous current home from the cache, and
        // removeByKey then also empties userMap and extraDeviceMap.
        if (homeId == null && currentHomeId != null) {
            removeByKey(currentHomeId);
        }
        currentHomeId = homeId;
        SharedPreferencesUtil.keepShared(KEY_CURRENT_HOME_ID, homeId);
        // Rebuilds userMap from the cached home for the new id, or empties it when that home is
        // not cached.
        updateCurrentMembers(getCurrentHome());
    }

    /**
     * The new current home is the first home in the source list whose id differs from homeId. With
     * homes [A, B] and homeId A it becomes B; with only [A] it is null, and setCurrentHomeId then
     * also removes the old current home by key.
     */
    public void removeHomeSwitch2Next(String homeId) {
        SHHome home;
        List<SHHome> list = getSourceListData();
        String newCurrentId = null;
        if (list != null) {
            for (Iterator<SHHome> it = list.iterator(); it.hasNext(); ) {
                home = it.next();
                if (!TextUtils.equals(homeId, home.getId())) {
                    newCurrentId = home.getId();
                    break;
                }
            }
        }
        // Removes the entry from mMap directly rather than through removeByKey; userMap is rebuilt
        // afterwards by setCurrentHomeId.
        mMap.remove(homeId);
        setCurrentHomeId(newCurrentId);
        // 直接通知
        notifyMapResult();
    }

    public boolean isCurrentHomeExist() {
        return getCurrentHome() != null;
    }

    @Nullable
    public String getCurrentHomeId() {
        if (TextUtils.isEmpty(currentHomeId)) {
            currentHomeId = SharedPreferencesUtil.queryValue(KEY_CURRENT_HOME_ID);
        }
        return currentHomeId;
    }

    @Nullable
    public SHHome getCurrentHome() {
        return getSourceDataByKey(currentHomeId);
    }

    public void setCurrentHome(@NonNull SHHome home) {
        setCurrentHome(home.getId(), home, null);
    }

    public void setCurrentHomeWithTag(@NonNull SHHome home, String tag) {
        setCurrentHome(home.getId(), home, tag);
    }

    public void putOtherHome(@NonNull SHHome home) {
        putOtherHome(home.getId(), home, null);
    }

    public void putOtherHomeWithTag(@NonNull SHHome home, String tag) {
        putOtherHome(home.getId(), home, tag);
    }

    public void putExtraDevice(@NonNull List<SHExtDevice> list) {
        // Replaces rather than merges: both maps are emptied before the list is indexed, so an
        // empty list clears all extra devices.
        extraDeviceMap.clear();
        extraMap2XLink.clear();
        for (SHExtDevice d : list) {
            extraDeviceMap.put(d.getDeviceId(), d);
            extraMap2XLink.put(d.getExtDeviceId(), d.getDeviceId());
        }
    }

    public void removeExtraDevice(@NonNull String reportId) {
        // The same id is removed from both maps, though they are keyed differently: device id and
        // external id. A removed device's external-id link is dropped as well.
        SHExtDevice removed = extraDeviceMap.remove(reportId);
        if (removed != null) {
            extraMap2XLink.remove(removed.getExtDeviceId());
        }
        extraMap2XLink.remove(reportId);
    }

    public SHExtDevice getExtraDevice(String deviceId) {
        return extraDeviceMap.get(deviceId);
    }

    public SHExtDevice getExtraDeviceByExtraId(String deviceId) {
        // Two lookups: the external id is first turned into a device id, then that device is read
        // from extraDeviceMap. For example, an external id linked to device d1 returns d1's
        // SHExtDevice.
        return getExtraDevice(extraMap2XLink.get(deviceId));
    }

    public boolean containsExtraDeviceId(String extDeviceId) {
        return extraMap2XLink.containsKey(extDeviceId);
    }

    public List<SHExtDevice> getExtraDeviceList() {
        return new ArrayList<>(extraDeviceMap.values());
    }

    public void setThirdPartyAccountInfo(String thirdPartyType, Object value) {
        thirdPartyAccount.put(thirdPartyType, value);
    }

    public Object getThirdPartyAccountInfo(String thirdPartyType) {
        return thirdPartyAccount.get(thirdPartyType);
    }

    public <T> T getThirdPartyAccountInfoAsTargetType(String thirdPartyType) {
        // Unchecked cast: a stored value of another type surfaces as a ClassCastException where
        // the caller uses the result as T.
        return (T) getThirdPartyAccountInfo(thirdPartyType);
    }

    @Deprecated
    public String getAliOpenId() {
        return (String) thirdPartyAccount.get("aliOpenId");
    }

    @Deprecated
    public void setAliOpenId(String aliOpenId) {
        thirdPartyAccount.put("aliOpenId", aliOpenId);
    }

    public void saveDeviceOrder(Map<String, Integer> map) {
        // Orders are stored as JSON per home and user under a key such as KEY_DEVICE_ORDER_h1_u9
        // for home h1 and user u9. Nothing is saved while either id is null.
        String homeId = getCurrentHomeId();
        String userId = getCurrentUserId();
        if (homeId != null && userId != null) {
            SharedPreferencesUtil.keepShared(KEY_DEVICE_ORDER_PREFIX + homeId + "_" + userId, JSONHelper.toJson(map));
        }
    }

    /**
     * Returns an empty map when either id is null or when no order has been saved for that home
     * and user.
     */
    public Map<String, Integer> getDeviceOrder() {
        String homeId = getCurrentHomeId();
        String userId = getCurrentUserId();
        Map<String, Integer> result = new HashMap<>();
        if (homeId != null && userId != null) {
            String json = SharedPreferencesUtil.queryValue(KEY_DEVICE_ORDER_PREFIX + homeId + "_" + userId, "");
            if (!TextUtils.isEmpty(json)) {
                result = JSONHelper.fromJson(json, new TypeToken<Map<String, Integer>>() {
                }.getType());
            }
        }
        return result;
    }

    @Override
    protected void internalSetValue(XMutableLiveData<SHHome> liveData, String key, SHHome value, @Nullable String tag) {
        super.internalSetValue(liveData, key, value, tag);
        if (value != null && StringUtil.equals(key, currentHomeId)) {
            updateCurrentMembers(value);
        }
    }

    /**
     * The id is set before the put, so the home is stored under a key that already matches
     * currentHomeId. The userMap rebuilt inside setCurrentHomeId comes from whatever home was
     * cached under that id before this put.
     */
    private void setCurrentHome(String homeId, SHHome home, String tag) {
        setCurrentHomeId(homeId);
        super.putWithTag(homeId, home, tag);
    }

    private void putOtherHome(String homeId, SHHome home, String tag) {
        super.putWithTag(homeId, home, tag);
    }

    /**
     * Always empties userMap first, so a null home or a home without a user list leaves no
     * members; a later user with the same id overwrites an earlier one.
     */
    private void updateCurrentMembers(SHHome home) {
        userMap.clear();
        if (home != null) {
            if (home.getUserList() != null) {
                for (HomeUser user : home.getUserList()) {
                    userMap.put(user.getUserId(), user);
                }
            }
        }
    }
}
