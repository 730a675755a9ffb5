/*
 * Host application contract: exposes its Application, initializes modules, restarts.
 */
package cn.aldevia.base;

import android.app.Application;

public interface BaseApp {
  Application getApplication();

  void initModuleApp(BaseApp baseApp);

  void restartApp();
}
