/*
 * Chooses which house-identification screen to open. Both methods read the house flag from the
 * module config on every call. When the register-without-identify-verify flag is absent they build
 * an intent for the unitary screens; when it is present they build one for the business screens. A
 * config change therefore takes effect on the next intent built.
 */
package cn.aldevia.mine.router;

import android.content.Intent;

import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.component.base.IHouseIdentifyActivityService;
import cn.aldevia.mine.MineApplication;
import cn.aldevia.mine.MineConfig;
import cn.aldevia.mine.house.view.BusinessHouseIdentifyActivity;
import cn.aldevia.mine.house.view.BusinessHouseIdentifyListActivity;
import cn.aldevia.mine.house.view.HouseIdentifyListActivity;
import cn.aldevia.mine.house.view.UnitaryHouseIdentifyActivity;

public class HouseIdentifyActivityServiceImpl implements IHouseIdentifyActivityService {
    @Override
    public Intent createTargetIntent() {
        if (!CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_CERTIFICATE_MODEL_REGISTER_WITHOUT_IDENTIFY_VERIFY)) {
            return UnitaryHouseIdentifyActivity.buildIntent(CommonUtil.getContext());
        }
        return BusinessHouseIdentifyActivity.buildIntent(CommonUtil.getContext());
    }

    @Override
    public Intent createHouseIdentifyListIntent() {
        // Same flag test as createTargetIntent, so the list screen and the single screen always
        // come from the same variant.
        if (!CommonUtil.containsFlag(MineApplication.getMineConfig().getHouseFlag(), MineConfig.Builder.FLAG_HOUSE_CERTIFICATE_MODEL_REGISTER_WITHOUT_IDENTIFY_VERIFY)) {
            return HouseIdentifyListActivity.buildIntent(CommonUtil.getContext());
        }
        return BusinessHouseIdentifyListActivity.buildIntent(CommonUtil.getContext());
    }
}
