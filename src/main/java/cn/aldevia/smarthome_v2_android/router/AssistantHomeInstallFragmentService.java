/*
 * Hands the assistant home-install screen to callers and copies the house details it is given into
 * the DataSource cache.
 */
package cn.aldevia.smarthome_v2_android.router;

import androidx.fragment.app.Fragment;

import cn.aldevia.component.base.IAssistantHomeInstallFragmentService;
import cn.aldevia.smarthome_v2_android.data.DataSource;
import cn.aldevia.smarthome_v2_android.ui.assistant.fragment.AssistantHomeInstallFragment;

public class AssistantHomeInstallFragmentService implements IAssistantHomeInstallFragmentService {
    @Override
    public void onUpdateHouseInfo(String projectName, String projectId, String houseAddr, String familyId, int userArchivesStage) {
        // The project id is stored under DATA_KEY_HOUSE_ID and the family id under
        // DATA_KEY_HOME_ID, so readers must use these keys.
        DataSource.getInstance().putCache("DATA_KEY_PROJECT_NAME", projectName)
                .putCache("DATA_KEY_HOUSE_ID", projectId)
                .putCache("DATA_KEY_COMPLETED_HOUSE_NAME", houseAddr)
                .putCache("DATA_KEY_HOME_ID", familyId)
                .putCache("DATA_KEY_INSTALL_STATUS", userArchivesStage);
    }

    /**
     * productTarget is not consulted; the same factory call serves every target.
     */
    @Override
    public Fragment getFragment(String productTarget) {
        return AssistantHomeInstallFragment.newInstance();
    }
}
