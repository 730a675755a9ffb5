/*
 * Fills two registries that the caller hands in. One maps each component service interface to a
 * ready instance, and the other maps each page display interface to the class that implements it.
 * Only the passed maps are touched, so the caller owns them and decides when they are filled.
 */
package cn.aldevia.application.adapter;

import cn.aldevia.application.main.service.MainActivityServiceImpl;
import cn.aldevia.base.BaseConfigAdapter;
import cn.aldevia.component.base.IComponentProvider;
import cn.aldevia.component.base.ILoginActivityService;
import cn.aldevia.component.base.IMainActivityService;
import cn.aldevia.component.base.IMineFragmentService;
import cn.aldevia.component.contract.ComponentAdapterContract;
import cn.aldevia.component.display.IPageDisplay;
import cn.aldevia.component.tools.IH5ActivityService;
import cn.aldevia.login.displayinterface.login.ILoginPageDisplay;
import cn.aldevia.login.service.LoginActivityServiceImpl;
import cn.aldevia.login.view.display.DisplayLoginPage;
import cn.aldevia.mine.displayinterface.mine.IDisplayMine;
import cn.aldevia.mine.minepage.display.DisplayStandardMine;
import cn.aldevia.mine.minepage.service.MinePageFragmentService;
import cn.aldevia.tools.helper.h5.H5ActivityServiceImpl;

import java.util.Map;

/*
 * 编写组件加载相关配置
 */
public abstract class BaseComponentConfigAdapter extends BaseConfigAdapter implements ComponentAdapterContract {

    @Override
    public void createComponentProvider(Map<Class<? extends IComponentProvider>,IComponentProvider> providerMap) {
        // A new instance is built for each key on every call. Map.put replaces any entry already
        // stored under that interface, so whichever registration runs last wins.
        providerMap.put(ILoginActivityService.class, new LoginActivityServiceImpl());
        providerMap.put(IMainActivityService.class,new MainActivityServiceImpl());
        providerMap.put(IMineFragmentService.class,new MinePageFragmentService());
        providerMap.put(IH5ActivityService.class,new H5ActivityServiceImpl());
    }

    @Override
    public void createPageProvider(Map<Class<? extends IPageDisplay>, Class<? extends IPageDisplay>> providerMap) {
        // Classes rather than instances are stored, so no display object is created here.
        providerMap.put(ILoginPageDisplay.class, DisplayLoginPage.class);
        providerMap.put(IDisplayMine.class, DisplayStandardMine.class);
    }
}
