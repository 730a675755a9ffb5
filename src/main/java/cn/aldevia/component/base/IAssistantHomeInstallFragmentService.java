/*
 * Fragment provider that also takes house id, name, address, display name and status updates.
 */
package cn.aldevia.component.base;

public interface IAssistantHomeInstallFragmentService extends IFragmentService {

    void onUpdateHouseInfo(String homeId, String homeName, String homeAddress, String displayName, int status);
}
