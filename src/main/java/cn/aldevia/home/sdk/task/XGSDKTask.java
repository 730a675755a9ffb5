/*
 * Adapts an SDK Task to XGTask. start launches the SDK if it is not yet running, then hands the
 * task to it. A null task makes start and cancel do nothing, and isCanceled reports true.
 */
package cn.aldevia.home.sdk.task;

import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

public class XGSDKTask extends XGTask {

    private final Task task;

    public XGSDKTask(Task task) {
        this.task = task;
    }

    @Override
    public final void start() {
        if (task != null) {
            if (!XLinkSDK.isStarted()) {
                XLinkSDK.start();
            }
            XLinkSDK.startTask(task);
        }
    }

    @Override
    public final void cancel() {
        if (task != null && !task.isCanceled()) {
            task.cancel();
        }
    }

    @Override
    public final boolean isCanceled() {
        return task == null || task.isCanceled();
    }
}
