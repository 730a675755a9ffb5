/*
 * Router implementation that builds an Intent targeting EditServicesActivity. It uses the
 * application context held by ServicePageDelegate, so callers need not supply a context.
 */
package cn.aldevia.service.router;

import android.content.Intent;

import cn.aldevia.component.service.IServicePageActivityService;
import cn.aldevia.service.ServicePageDelegate;
import cn.aldevia.service.view.EditServicesActivity;

public class ServicePageActivityService implements IServicePageActivityService {
    @Override
    public Intent createTargetIntent() {
        return new Intent(ServicePageDelegate.getInstance().getApplicationContext(), EditServicesActivity.class);
    }
}
