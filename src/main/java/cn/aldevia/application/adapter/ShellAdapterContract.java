/*
 * Lists the settings a shell adapter must provide beyond the base contract: tab tint mode, its
 * component adapter, sub-module setup and guide images.
 */
package cn.aldevia.application.adapter;

import cn.aldevia.base.BaseApp;
import cn.aldevia.base.IBaseConfigAdapterContract;
import cn.aldevia.component.contract.ComponentAdapterContract;

import java.util.List;

public interface ShellAdapterContract extends IBaseConfigAdapterContract {

    boolean isTabRenderWithoutColorTint();

    ComponentAdapterContract getComponentAdapterContract();

    void initSubModuleApp(BaseApp baseApp);

    List<Integer> getGuideImages();
}
