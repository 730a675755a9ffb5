/*
 * Router provider that creates one XExecutor in init and hands it out; before init the getter
 * returns null.
 */
package cn.aldevia.lib.android.core.service;

import android.content.Context;

import cn.aldevia.lib.android.rx.executor.XExecutor;

import com.alibaba.android.arouter.facade.template.IProvider;

public class ExecutorService implements IProvider {

    private XExecutor xExecutor;

    @Override
    public void init(Context context) {
        xExecutor = new XExecutor();
    }

    public XExecutor getXExecutor() {
        return xExecutor;
    }
}
