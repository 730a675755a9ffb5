/*
 * MineApplication is rebuilt on the running application with extra flags. Its new config reuses
 * the current config's adapter and setting provider on top of a fresh builder from the app config,
 * and the caller adds flags before it is built. Because module state is replaced, build must run
 * before the app logs in. In install mode it also registers the assistant house fragment service
 * that the installer tab needs.
 */
package cn.aldevia.mine;

import cn.aldevia.base.BaseApp;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.component.ComponentServiceFactory;
import cn.aldevia.component.base.IAssistantHouseFragmentService;
import cn.aldevia.mine.assistant.service.AssistantHouseFragmentService;
import cn.aldevia.mine.utils.MineCommonUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

/**
 * Builds the mine module again as OwnerShellAdapter does, with flags that MineConfig.Builder offers
 * and the owner app leaves off (call before the app is launched).
 */
final class MineFlags {

    private MineFlags() {
    }

    static void build(Consumer<MineConfig.Builder> flags) {
        MineConfig owner = MineApplication.getMineConfig();
        MineConfig.Builder builder = new MineConfig.Builder(BaseApplication.getInstance().getAppConfig().createNewBuilder())
                .setConfigAdapter(owner.getConfigAdapter())
                .setMineSettingProvider(owner.getMineSettingProvider());
        // The caller's flags are added after the copied adapter and provider, just before build.
        flags.accept(builder);
        new MineApplication(builder.build()).initModuleApp((BaseApp) RuntimeEnvironment.getApplication());
        // The service is registered only when the rebuilt config is in install mode.
        if (MineCommonUtil.isInstallMode()) {
            ComponentServiceFactory.getInstance().setComponentService(IAssistantHouseFragmentService.class, new AssistantHouseFragmentService());
        }
    }
}
