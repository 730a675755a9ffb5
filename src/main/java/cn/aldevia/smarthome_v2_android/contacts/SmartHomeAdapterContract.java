package cn.aldevia.smarthome_v2_android.contacts;

import cn.aldevia.base.IBaseConfigAdapterContract;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.fragment.BaseNativeDetailFragment;

/**
 * 管理员、小主人 OwnerHome版的Base适应器。
 */

public interface SmartHomeAdapterContract extends IBaseConfigAdapterContract {

    /**
     * 获得{@link ProductConfig}的json配置文件名
     */
    String getProductConfigJsonFileName(String name);

    /**
     * 根据分类获取详情界面
     */
    Class<BaseNativeDetailFragment> getDevicePageByCategoryId(ProductConfig productConfig);

    /**
     * 产品分类是否显示在产品列表页上
     */
    boolean isDisallowShowOnProductCategory(String categoryId);

    /**
     * 增加此方法，为了 在删除产品设备的时候，由于涂鸦设备结构有所不同，所以放在这里进行判断
     */
    boolean isDisallowDeleteProductDevice(String categoryId);

    /**
     * 增加此方法，为了 在场景内部，对于复杂设备（主要是涂鸦）的一些设备不需要显示给用户
     */
    boolean isDisallowShowOnSceneConditions(String productId, String categoryId);
}
