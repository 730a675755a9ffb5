/*
 * Extends the config-provider contract for service items with disable and certificate-exemption
 * checks, plus a release hook.
 */
package cn.aldevia.service.bridge;

import cn.aldevia.base.provider.IConfigProvider;
import cn.aldevia.service.model.ParkService;

public interface IServiceProvider extends IConfigProvider<ParkService> {

    boolean isDisableService(ParkService service);

    boolean isUnnecessaryCertificateService(ParkService service);

    void release();

}
