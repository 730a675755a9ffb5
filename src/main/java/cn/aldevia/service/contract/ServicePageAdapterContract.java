/*
 * Adds service-grid settings to the base adapter contract: the column count and an icon resource
 * looked up by router.
 */
package cn.aldevia.service.contract;

import cn.aldevia.base.IBaseConfigAdapterContract;

public interface ServicePageAdapterContract extends IBaseConfigAdapterContract {
    int getServiceSpanCount();

    int getServiceIcon(String router);
}
