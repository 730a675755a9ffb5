/*
 * Fragment provider that is notified of user info, message counts, house-list refreshes by tab
 * index, houses entering and leaving identify, and PjSip service listening-state changes.
 */
package cn.aldevia.component.base;

public interface IIndexFragmentService extends IFragmentService {

    void onUpdateUserInfo(String userId, String username);

    void onMessageStateRefresh(int count, String msgType);

    void onRefreshHouseList(int tabIndex);

    void onIdentifyNewHouse(String homeId);

    void onExitHouseIdentify(String homeId);

    void onRefreshPjSipServiceListenState(boolean isListening);
}
