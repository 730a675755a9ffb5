/*
 * Adds devices to a gateway category, removes devices from it, or refreshes its device list, using
 * a local or cloud subtask chosen through the gateway send-policy base class. onStart validates
 * the inputs, and then doLocal or doCloud routes the stored action to a builder for the matching
 * subtask. Device-list sync always builds the cloud task. Each subtask's listener either reports
 * the error or updates the category's MAC-to-product-id map in place and completes with that same
 * category object. The category, target list and action are fixed from the builder and shared by
 * the subtask builders and listeners.
 */
package cn.aldevia.sdk.v5.module.gateway;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudCategoryAddDeviceTask;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudCategoryGetDeviceListTask;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudCategoryRemoveDeviceTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalCategoryAddDeviceTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalCategoryRemoveDeviceTask;
import cn.aldevia.sdk.core.java.model.gateway.CategoryDeviceInfoFrame;
import cn.aldevia.sdk.core.model.XLinkCategory;
import cn.aldevia.sdk.core.model.XLinkCategoryDeviceInfo;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.XLinkGatewaySendPolicyTask;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class XLinkGatewayCategoryDeviceHandleTask extends XLinkGatewaySendPolicyTask<XLinkCategory> {
    private static final String TAG = "XLinkGatewayCategoryDeviceHandleTask";

    /**
     * Chosen once; doLocal and doCloud both dispatch on it, so the local and cloud paths perform
     * the same action.
     */
    private HandleDeviceCategoryAction mAction;
    /**
     * Mutated in place by the result handlers and returned as this task's result.
     */
    private XLinkCategory mCategory;
    /**
     * Sent to the add and remove subtasks and reused afterwards to update the map; sync does not
     * use it, so it may be null for that action.
     */
    private List<XDevice> mTargetDevices;

    public XLinkGatewayCategoryDeviceHandleTask(XLinkGatewayCategoryDeviceHandleTask.Builder builder) {
        super(builder);
        mCategory = builder.mCategory;
        mTargetDevices = builder.mTargetDevices;
        mAction = builder.mAction;
        setTaskName(TAG);
    }

    @Override
    public void onStart(Task<XLinkCategory> task) {
        super.onStart(task);
        // Checks run in order, so a missing target list is reported (400405) before a missing
        // category (400602); SYNC_LIST is exempt from the target check because its subtask takes
        // no targets.
        if (mAction != HandleDeviceCategoryAction.SYNC_LIST && mTargetDevices == null) {
            setError(new XLinkCoreException("target device is null", 400405));
            return;
        }
        if (mCategory == null) {
            setError(new XLinkCoreException("param category is null", 400602));
            return;
        }
    }

    @Override
    protected Task doLocal(@NotNull XLinkCoreDevice device) {
        return dispatchAction(device, mAction, true);
    }

    @Override
    protected Task doCloud(@NotNull XLinkCoreDevice device) {
        return dispatchAction(device, mAction, false);
    }

    private Task dispatchAction(XLinkCoreDevice device, @NotNull HandleDeviceCategoryAction action, boolean isLocal) {
        XLog.d(TAG, action + "device into category=" + mCategory.getName() + " from gateway = " + device.getDeviceTag());
        switch (action) {
            case ADD:
                return doAdd(isLocal);
            case REMOVE:
                return doRemove(isLocal);
            case SYNC_LIST:
                return doSyncList(isLocal);
        }
        // All three constants are handled above, so null is reached only if the enum gains a
        // constant.
        return null;
    }

    private Task doAdd(boolean isLocal) {
        // The local and cloud builders get the same core device, category id, targets and ADD
        // listener; the built task is returned without being started here.
        return (isLocal ? XLinkGatewayLocalCategoryAddDeviceTask.newBuilder().setCoreDevice(getDevice()).setCategoryId(mCategory.getCategoryId()).setTargetDevices(mTargetDevices).setListener(new CategoryDeviceModifyTaskListener(HandleDeviceCategoryAction.ADD)) :
                XLinkGatewayCloudCategoryAddDeviceTask.newBuilder().setCoreDevice(getDevice()).setCategoryId(mCategory.getCategoryId()).setTargetDevices(mTargetDevices).setListener(new CategoryDeviceModifyTaskListener(HandleDeviceCategoryAction.ADD)))
                .build();
    }

    private Task doRemove(boolean isLocal) {
        // Same shape as doAdd, with the remove subtasks and a REMOVE listener.
        return (isLocal ? XLinkGatewayLocalCategoryRemoveDeviceTask.newBuilder().setCoreDevice(getDevice()).setCategoryId(mCategory.getCategoryId()).setTargetDevices(mTargetDevices).setListener(new CategoryDeviceModifyTaskListener(HandleDeviceCategoryAction.REMOVE)) :
                XLinkGatewayCloudCategoryRemoveDeviceTask.newBuilder().setCoreDevice(getDevice()).setCategoryId(mCategory.getCategoryId()).setTargetDevices(mTargetDevices).setListener(new CategoryDeviceModifyTaskListener(HandleDeviceCategoryAction.REMOVE)))
                .build();
    }

    // the device list is always synced through the cloud task
    private Task doSyncList(boolean isLocal) {
        return (isLocal ? XLinkGatewayCloudCategoryGetDeviceListTask.newBuilder().setCoreDevice(getDevice()).setCategoryId(mCategory.getCategoryId()).setListener(new CategoryDeviceSyncListener()) :
                XLinkGatewayCloudCategoryGetDeviceListTask.newBuilder().setCoreDevice(getDevice()).setCategoryId(mCategory.getCategoryId()).setListener(new CategoryDeviceSyncListener()))
                .build();
    }

    /**
     * Merges the added devices into the map without overwriting: with {A→1} and targets A (pid 2)
     * and B (pid 3), the map becomes {A→1, B→3}.
     */
    private void handleAddDeviceResult(Integer integer) {
        mCategory.checkIfDeviceMapExist(true);
        for (XDevice xDevice : mTargetDevices) {
            String macAddress = xDevice.getMacAddress();
            if (!mCategory.getDeviceMacPidMap().containsKey(macAddress)) {
                mCategory.getDeviceMacPidMap().put(macAddress, xDevice.getProductId());
            }
        }
    }

    private void handleRemoveDeviceResult(Integer integer) {
        // Called with false, and its result is used as a guard, so when it reports no map the
        // removal is skipped; removing a MAC that is not in the map has no effect.
        if (mCategory.checkIfDeviceMapExist(false)) {
            for (XDevice xDevice : mTargetDevices) {
                mCategory.getDeviceMacPidMap().remove(xDevice.getMacAddress());
            }
        }
    }

    /**
     * Replaces the map with the server's list rather than merging: the map is cleared first, so an
     * empty list leaves an empty map, and a MAC listed twice keeps the later product id.
     */
    private void handleSyncDeviceListResult(@NotNull List<XLinkCategoryDeviceInfo> deviceInfos) {
        mCategory.checkIfDeviceMapExist(true);
        mCategory.getDeviceMacPidMap().clear();
        for (XLinkCategoryDeviceInfo deviceInfo : deviceInfos) {
            // Keys come from ByteUtil.bytesToHex on the MAC bytes, while add and remove key by
            // XDevice.getMacAddress(); the two forms have to agree for those paths to reach the
            // same entries.
            String mac = ByteUtil.bytesToHex(deviceInfo.mac);
            mCategory.getDeviceMacPidMap().put(mac, deviceInfo.pid);
        }
    }

    @NotNull
    private List<XLinkCategoryDeviceInfo> parseCategoryDeviceInfo(List<CategoryDeviceInfoFrame> categoryDeviceInfoFrames) {
        List<XLinkCategoryDeviceInfo> deviceInfos = new ArrayList<>();
        if (categoryDeviceInfoFrames != null) {
            for (CategoryDeviceInfoFrame categoryDeviceInfoFrame : categoryDeviceInfoFrames) {
                deviceInfos.add(XLinkCategoryDeviceInfo.fromCategoryDeviceInfo(categoryDeviceInfoFrame));
            }
        }
        return deviceInfos;
    }

    /**
     * Handles only ADD and REMOVE, the two actions doAdd and doRemove pass in; for any other
     * action it would set neither an error nor a result.
     */
    private class CategoryDeviceModifyTaskListener extends TaskListenerAdapter<Integer> {

        /**
         * Shadows the outer mAction and holds the action this listener was built for.
         */
        private HandleDeviceCategoryAction mAction;

        public CategoryDeviceModifyTaskListener(@NotNull HandleDeviceCategoryAction action) {
            mAction = action;
        }

        @Override
        public void onError(Task<Integer> task, Throwable throwable) {
            switch (mAction) {
                case ADD:
                    XLog.d(TAG, "add device fail:" + throwable);
                    setError(throwable);
                    break;
                case REMOVE:
                    XLog.d(TAG, "remove device fail:" + throwable);
                    setError(throwable);
                    break;
            }
        }

        @Override
        public void onComplete(Task<Integer> task, Integer integer) {
            switch (mAction) {
                case ADD:
                    XLog.d(TAG, "add device success");
                    handleAddDeviceResult(integer);
                    // The result is the same category instance, now holding the updated map.
                    setResult(mCategory);
                    break;
                case REMOVE:
                    XLog.d(TAG, "remove device success");
                    handleRemoveDeviceResult(integer);
                    setResult(mCategory);
                    break;
            }
        }
    }

    /**
     * Listener for the sync subtask, whose result is a list of raw frames that are parsed before
     * the map is rebuilt.
     */
    private class CategoryDeviceSyncListener extends TaskListenerAdapter<List<CategoryDeviceInfoFrame>> {
        @Override
        public void onError(Task<List<CategoryDeviceInfoFrame>> task, Throwable throwable) {
            XLog.d(TAG, "sync device list fail:" + throwable);
            setError(throwable);
        }

        @Override
        public void onComplete(Task<List<CategoryDeviceInfoFrame>> task, List<CategoryDeviceInfoFrame> categoryDeviceInfoFrames) {
            XLog.d(TAG, "sync device list success:" + categoryDeviceInfoFrames.size());
            List<XLinkCategoryDeviceInfo> deviceInfos = parseCategoryDeviceInfo(categoryDeviceInfoFrames);
            handleSyncDeviceListResult(deviceInfos);
            setResult(mCategory);
        }
    }

    public static XLinkGatewayCategoryDeviceHandleTask.Builder newBuilder() {
        return new XLinkGatewayCategoryDeviceHandleTask.Builder();
    }


    /**
     * No defaults are set: category, targets and action stay null unless set, and onStart reports
     * a missing category or target list.
     */
    public static final class Builder extends XLinkGatewaySendPolicyTask.Builder<XLinkGatewayCategoryDeviceHandleTask, XLinkGatewayCategoryDeviceHandleTask.Builder, XLinkCategory> {

        private XLinkCategory mCategory;
        private List<XDevice> mTargetDevices;
        private HandleDeviceCategoryAction mAction;

        private Builder() {
        }

        public XLinkGatewayCategoryDeviceHandleTask.Builder setTargetDevices(List<XDevice> targetDevices) {
            this.mTargetDevices = targetDevices;
            return this;
        }

        public XLinkGatewayCategoryDeviceHandleTask.Builder setAction(HandleDeviceCategoryAction action) {
            this.mAction = action;
            return this;
        }

        public XLinkGatewayCategoryDeviceHandleTask.Builder setCategory(XLinkCategory category) {
            this.mCategory = category;
            return this;
        }

        @Override
        public XLinkGatewayCategoryDeviceHandleTask build() {
            return new XLinkGatewayCategoryDeviceHandleTask(this);
        }
    }
}
