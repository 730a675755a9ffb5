/*
 * Contract for router-provided business services with an init, start and stop lifecycle.
 */
package cn.aldevia.lib.android.core.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IBusinessService extends IProvider {

    @Override
    void init(Context context);
    void start();
    void stop();
}
