/*
 * Base type for one backend platform: a subclass implements every repository interface listed on
 * the class and is looked up by the string its platform() returns. XGHomeSDKManager's constructor
 * calls init with the shared config before storing an adapter.
 */
package cn.aldevia.home.sdk.adapter;

import cn.aldevia.home.sdk.XGHomeConfig;
import cn.aldevia.home.sdk.module.auth.AuthRepository;
import cn.aldevia.home.sdk.module.device.DeviceRepository;
import cn.aldevia.home.sdk.module.geo.GeographyRepository;
import cn.aldevia.home.sdk.module.home.HomeRepository;
import cn.aldevia.home.sdk.module.house.HouseRepository;
import cn.aldevia.home.sdk.module.scene.SceneRepository;
import cn.aldevia.home.sdk.module.update.UpdateRepository;
import cn.aldevia.home.sdk.module.user.UserRepository;

/**
 * 描述 DOM 跨平台适配器，提供各种平台实现
 * <p>
 */
public abstract class XGHomeAdapter implements AuthRepository, UserRepository, HomeRepository, HouseRepository, SceneRepository, DeviceRepository, GeographyRepository,UpdateRepository {

    /**
     * 平台
     *
     * @return
     */
    public abstract String platform();

    public abstract void init(XGHomeConfig config);
}
