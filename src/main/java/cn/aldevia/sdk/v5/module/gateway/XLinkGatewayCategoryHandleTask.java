/*
 * Runs one create, read, update or delete operation on a gateway's device categories, either over
 * the local link or through the cloud. The builder collects the action, the category, a flag for
 * including member devices and query parameters. onStart rejects a missing action, and rejects a
 * missing category for every action except GET. The base send-policy task then calls doLocal or
 * doCloud, and both go through dispatchAction to one of four methods, each of which wraps a
 * lower-level local or cloud task. That inner task's listener reports back through this task's
 * setResult or setError, so a success arrives as a list of categories.
 */
package cn.aldevia.sdk.v5.module.gateway;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudAddCategoryTask;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudGetCategoryTask;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudRemoveCategoryTask;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudUpdateCategoryTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalAddCategoryTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalGetCategoryTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalRemoveCategoryTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalUpdateCategoryTask;
import cn.aldevia.sdk.core.model.GatewayQueryParams;
import cn.aldevia.sdk.core.model.XLinkCategory;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.module.XLinkGatewaySendPolicyTask;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class XLinkGatewayCategoryHandleTask extends XLinkGatewaySendPolicyTask<List<XLinkCategory>> {

    private static final String TAG = "XLinkGatewayCategoryHandleTask";
    /**
     * Chosen in the builder; selects which of the four operations dispatchAction builds, and both
     * checks in onStart read it.
     */
    private HandleCategoryAction mAction;
    /**
     * Holds the same object that was passed to the builder. ADD writes the returned id into it,
     * and REMOVE and UPDATE return it as their result.
     */
    private XLinkCategory mCategory;
    /**
     * When true, add and update send the category's device MAC/PID map; when false they pass null
     * in its place.
     */
    private boolean mIsModifyWithDevices;
    /**
     * Read only by GET, which forwards it unchanged to the lower-level get task.
     */
    private GatewayQueryParams mQueryParams;

    public XLinkGatewayCategoryHandleTask(Builder builder) {
        super(builder);
        mCategory = builder.mCategory;
        mAction = builder.mAction;
        mIsModifyWithDevices = builder.mIsModifyWithDevices;
        mQueryParams = builder.mQueryParams;
        setTaskName(TAG);
    }

    @Override
    public void onStart(Task<List<XLinkCategory>> task) {
        super.onStart(task);
        // Both checks use error code 400602. GET is exempt from the category check because doGet
        // accepts a null category and then sends no category id list.
        if (mAction == null) {
            setError(new XLinkCoreException("action can't be null", 400602));
        } else if (mCategory == null && !mAction.equals(HandleCategoryAction.GET)) {
            setError(new XLinkCoreException("param category is null", 400602));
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

    /**
     * Shared by both transport paths: isLocal picks the local or cloud variant of the same
     * operation. The default branch returns null, so only the four listed actions produce a task.
     */
    private Task dispatchAction(@NotNull XLinkCoreDevice device, @NotNull HandleCategoryAction action, boolean isLocal) {
        // The null check on mCategory keeps this log line working for a GET with no category.
        XLog.d(TAG, action + " category=" + (mCategory != null ? mCategory.getName() : "null") + " info from gateway=" + device.getDeviceTag());
        switch (action) {
            case ADD:
                return doAdd(isLocal);
            case GET:
                return doGet(isLocal);
            case UPDATE:
                return doUpdate(isLocal);
            case REMOVE:
                return doRemove(isLocal);
            default:
                break;
        }
        return null;
    }

    /**
     * Builds the add request from the category's name, type, extend data and parent id. No
     * category id is sent; the new id comes back in CategoryModifyListener.onComplete.
     */
    private Task doAdd(boolean useLocal) {
        Task task;
        if (useLocal) {
            // The byte cast keeps only the low 8 bits of the type, so a type of 300 would be sent
            // as 44.
            task = XLinkGatewayLocalAddCategoryTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setCategoryName(mCategory.getName())
                    .setCategoryType(((byte) mCategory.getType()))
                    .setExtendData(mCategory.getExtendData())
                    .setParentCategoryId(mCategory.getParentCategoryId())
                    .setDevices(mIsModifyWithDevices ? mCategory.getDeviceMacPidMap() : null)
                    .setListener(new CategoryModifyListener(HandleCategoryAction.ADD))
                    .build();
        } else {
            task = XLinkGatewayCloudAddCategoryTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setCategoryName(mCategory.getName())
                    .setCategoryType(((byte) mCategory.getType()))
                    .setExtendData(mCategory.getExtendData())
                    .setParentCategoryId(mCategory.getParentCategoryId())
                    .setDevices(mIsModifyWithDevices ? mCategory.getDeviceMacPidMap() : null)
                    .setListener(new CategoryModifyListener(HandleCategoryAction.ADD))
                    .build();
        }
        return task;
    }

    /**
     * Removal sends only the category id, so mCategory must already carry it, for example from an
     * earlier ADD or GET.
     */
    private Task doRemove(boolean useLocal) {
        Task task;
        if (useLocal) {
            task = XLinkGatewayLocalRemoveCategoryTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setCategoryId(mCategory.getCategoryId())
                    .setListener(new CategoryModifyListener(HandleCategoryAction.REMOVE))
                    .build();
        } else {
            task = XLinkGatewayCloudRemoveCategoryTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setCategoryId(mCategory.getCategoryId())
                    .setListener(new CategoryModifyListener(HandleCategoryAction.REMOVE))
                    .build();
        }
        return task;
    }

    /**
     * The category id list is null when there is no category and is the category's children ids
     * otherwise. mQueryParams is forwarded in both cases.
     */
    private Task doGet(boolean useLocal) {
        Task task;
        if (useLocal) {
            task = XLinkGatewayLocalGetCategoryTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setCategoryIdList(mCategory == null ? null : mCategory.getChildrenCategoryId())
                    .setQueryParams(mQueryParams)
                    .setListener(new CategorySyncListener())
                    .build();
        } else {
            task = XLinkGatewayCloudGetCategoryTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setCategoryIdList(mCategory == null ? null : mCategory.getChildrenCategoryId())
                    .setQueryParams(mQueryParams)
                    .setListener(new CategorySyncListener())
                    .build();
        }
        return task;
    }

    /**
     * Unlike add, update sends the category id and does not send the category type.
     */
    private Task doUpdate(boolean useLocal) {
        Task task;
        if (useLocal) {
            task = XLinkGatewayLocalUpdateCategoryTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setParentCategoryId(mCategory.getParentCategoryId())
                    .setCategoryId(mCategory.getCategoryId())
                    .setCategoryName(mCategory.getName())
                    .setExtendData(mCategory.getExtendData())
                    .setDevices(mIsModifyWithDevices ? mCategory.getDeviceMacPidMap() : null)
                    .setListener(new CategoryModifyListener(HandleCategoryAction.UPDATE))
                    .build();
        } else {
            task = XLinkGatewayCloudUpdateCategoryTask.newBuilder()
                    .setCoreDevice(getDevice())
                    .setParentCategoryId(mCategory.getParentCategoryId())
                    .setCategoryId(mCategory.getCategoryId())
                    .setCategoryName(mCategory.getName())
                    .setExtendData(mCategory.getExtendData())
                    .setDevices(mIsModifyWithDevices ? mCategory.getDeviceMacPidMap() : null)
                    .setListener(new CategoryModifyListener(HandleCategoryAction.UPDATE))
                    .build();
        }
        return task;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Created only through newBuilder. Fields left unset stay null or false, and onStart checks
     * the action and the category.
     */
    public static final class Builder extends XLinkGatewaySendPolicyTask.Builder<XLinkGatewayCategoryHandleTask, Builder, List<XLinkCategory>> {
        private HandleCategoryAction mAction;
        private XLinkCategory mCategory;
        private boolean mIsModifyWithDevices;
        private GatewayQueryParams mQueryParams;

        private Builder() {
        }


        public Builder setAction(HandleCategoryAction action) {
            mAction = action;
            return this;
        }

        public Builder setCategory(XLinkCategory category) {
            mCategory = category;
            return this;
        }

        public Builder setModifyWithDevices(boolean isModifyWithDevices) {
            mIsModifyWithDevices = isModifyWithDevices;
            return this;
        }

        public Builder setQueryParams(GatewayQueryParams queryParams) {
            mQueryParams = queryParams;
            return this;
        }

        @Override
        public XLinkGatewayCategoryHandleTask build() {
            return new XLinkGatewayCategoryHandleTask(this);
        }
    }

    /**
     * Attached to ADD, REMOVE and UPDATE inner tasks. Its action chooses the log message and
     * decides whether the returned Integer is stored as the category id.
     */
    private class CategoryModifyListener extends TaskListenerAdapter<Integer> {
        private HandleCategoryAction mAction;

        public CategoryModifyListener(@NotNull HandleCategoryAction action) {
            mAction = action;
        }

        @Override
        public void onError(Task<Integer> task, Throwable e) {
            // Each of the three actions forwards the inner task's error unchanged to this task.
            switch (mAction) {
                case ADD:
                    XLog.d(TAG, "add category error = " + e);
                    setError(e);
                    break;
                case REMOVE:
                    XLog.d(TAG, "remove category error = " + e);
                    setError(e);
                    break;
                case UPDATE:
                    XLog.d(TAG, "update category error = " + e);
                    setError(e);
                    break;
            }
        }

        @Override
        public void onComplete(Task<Integer> task, Integer categoryId) {
            switch (mAction) {
                case ADD:
                    XLog.d(TAG, "add category success");
                    // The returned Integer becomes the new category's id. It is written into the
                    // object given to the builder, so the caller's reference sees it too.
                    mCategory.setCategoryId(categoryId);
                    setResult(Collections.singletonList(mCategory));
                    break;
                case REMOVE:
                    XLog.d(TAG, "remove category success");
                    // For REMOVE and UPDATE the returned Integer is ignored, and the category is
                    // reported exactly as it was sent.
                    setResult(Collections.singletonList(mCategory));
                    break;
                case UPDATE:
                    XLog.d(TAG, "update category success");
                    setResult(Collections.singletonList(mCategory));
            }
        }
    }

    /**
     * Attached only to GET inner tasks; the list they return becomes this task's result as it is.
     */
    private class CategorySyncListener extends TaskListenerAdapter<List<XLinkCategory>> {

        @Override
        public void onError(Task<List<XLinkCategory>> task, Throwable e) {
            XLog.d(TAG, "sync category info error = " + e);
            setError(e);
        }

        @Override
        public void onComplete(Task<List<XLinkCategory>> task, List<XLinkCategory> categoryList) {
            XLog.d(TAG, "sync category list success:" + categoryList.size());
            // Converting to an array lets Arrays.toString log each category's own toString.
            XLog.d(TAG, "sync category list:" + Arrays.toString(categoryList.toArray()));
            setResult(categoryList);
        }
    }
}
