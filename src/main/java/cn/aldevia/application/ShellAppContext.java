/*
 * Both lifecycle hooks are left empty, so starting or stopping it adds nothing beyond what
 * AppContext itself does.
 */
package cn.aldevia.application;

import cn.aldevia.base.core.base.AppContext;

/**
 * The app's context, served at {@code /AppContext/AppContext}; starting it initialises the
 * application's modules.
 */
public class ShellAppContext extends AppContext {

    @Override
    protected void onInit() {
    }

    @Override
    protected void onStop() {
    }
}
