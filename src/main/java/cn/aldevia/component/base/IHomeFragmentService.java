/*
 * Fragment provider for a home screen that takes house, user, message-count and house-list
 * updates. It also answers queries for the current home id and for a device name built from
 * product key, name and MAC. A further query returns an Observable of the last scene log name for
 * a home.
 */
package cn.aldevia.component.base;

import io.reactivex.Observable;

public interface IHomeFragmentService extends IFragmentService {

    void onUpdateHouseInfo(String homeId, String homeName, boolean isCurrentHome, String address);

    void onUpdateUserInfo(String userId, String username, String phoneNumber, String avatarKey);

    void onMessageStateRefresh(int count, String msgType);

    void onUpdateHouseList();

    String getCurrentHomeId();

    Observable<String> getLastSceneLogName(String home_id);

    String getDeviceNameOrDefaultMac(String productKey, String deviceName, String mac);

}
