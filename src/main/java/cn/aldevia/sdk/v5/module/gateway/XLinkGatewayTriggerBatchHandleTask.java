/*
 * Adds, updates or removes a batch of triggers on a gateway device through local sub-tasks, with
 * the chosen action and the trigger data held in the Builder. onStart validates the Builder and,
 * for removal, fills in whichever of the trigger list or the id list is missing, writing it back
 * into the Builder. doLocal then dispatches on the action to one of three sub-task factories,
 * whose listeners turn the sub-task results into a trigger-list result or an error. The task reads
 * and changes the Builder's fields directly and sets ids and actions on the caller's trigger
 * objects, so a reused Builder or trigger list carries those changes.
 */
package cn.aldevia.sdk.v5.module.gateway;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalTriggerBatchAddTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalTriggerBatchRemoveTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalTriggerBatchUpdateTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkTrigger;
import cn.aldevia.sdk.core.model.XLinkTriggerLinkageAction;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.module.XLinkGatewaySendPolicyTask;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XLinkGatewayTriggerBatchHandleTask extends XLinkGatewaySendPolicyTask<List<XLinkTrigger>> {
    private static final String TAG = "XLinkGatewayTriggerBatchHandleTask";

    /**
     * Shared with the Builder: onStart may replace its trigger or id list, and the listeners read
     * it after a sub-task completes.
     */
    Builder mBuiler;

    public XLinkGatewayTriggerBatchHandleTask(Builder builder) {
        super(builder);

        mBuiler = builder;
        setTaskName(TAG);
    }

    @Override
    public void onStart(Task<List<XLinkTrigger>> task) {
        super.onStart(task);
        // A missing action fails with 400602; otherwise the input for that action is checked, and
        // bad input fails with the same code.
        if(mBuiler.mAction == null) {
            setError(new XLinkCoreException("handle action can not be null", 400602));
        } else {
            if(mBuiler.mAction == HandleTriggerAction.UPDATE || mBuiler.mAction == HandleTriggerAction.ADD) {
                checkTriggersForUpdateOrAdd();
            } else if(mBuiler.mAction == HandleTriggerAction.REMOVE) {
                checkTriggersForRemove();
            }
        }
    }

    @Override
    protected Task doLocal(@NotNull XLinkCoreDevice device) {
        // A null action would throw on this switch, so this depends on onStart having rejected it;
        // an action outside the three cases yields no sub-task.
        switch (mBuiler.mAction) {
            case ADD:
                return doAddList(device);
            case UPDATE:
                return doUpdateList(device);
            case REMOVE:
                return doRemoveList(device);
        }
        return null;
    }

    private Task doAddList(XLinkCoreDevice device) {
        XLog.d(TAG, "add trigger list=" + Arrays.toString(mBuiler.mTriggers.toArray()));
        return XLinkGatewayLocalTriggerBatchAddTask.newBuilder()
                .setCoreDevice(device)
                .setTriggers(mBuiler.mTriggers)
                .setTriggerType(mBuiler.mIsAutoLinkage ? (byte) 1 : (byte) 0)
                .setListener(new TaskListenerAdapter<List<Integer>>(){
                    @Override
                    public void onError(Task<List<Integer>> task, Throwable throwable) {
                        setError(throwable);
                    }

                    @Override
                    public void onComplete(Task<List<Integer>> task, List<Integer> triggerIds) {
                        // Ids are matched to triggers by position; a null list or one whose size
                        // differs from the request fails with 400601, and no ids are assigned.
                        if(triggerIds != null && (triggerIds.size() == mBuiler.mTriggers.size())) {
                            for (int idx=0; idx<triggerIds.size(); idx++) {
                                mBuiler.mTriggers.get(idx).setId(triggerIds.get(idx));
                            }
                            // with auto linkage, each trigger fires the one that follows it
                            if(mBuiler.mTriggers.size() > 1 && mBuiler.mIsAutoLinkage) {
                                XLinkTriggerLinkageAction action;
                                // For triggers A, B, C given ids 5, 6, 7, A gets an action holding
                                // id 6 and B one holding 7, while C, the last, gets none; the ids
                                // must already be set, which is why this follows the loop above.
                                for (int idx=1; idx<mBuiler.mTriggers.size(); idx++) {
                                    action = new XLinkTriggerLinkageAction();
                                    action.addTriggerId(mBuiler.mTriggers.get(idx).getId());
                                    mBuiler.mTriggers.get(idx - 1).addAction(action);
                                }
                            }
                            setResult(mBuiler.mTriggers);
                        } else {
                            setError(new XLinkCoreException("result trigger cout is not the same with params", 400601));
                        }
                    }
                })
                .build();
    }

    private Task doUpdateList(XLinkCoreDevice device) {
        XLog.d(TAG, "update trigger list=" + Arrays.toString(mBuiler.mTriggers.toArray()));
        return XLinkGatewayLocalTriggerBatchUpdateTask.newBuilder()
                .setCoreDevice(device)
                .setTriggers(mBuiler.mTriggers)
                .setListener(new TaskListenerAdapter<List<Boolean>>(){
                    @Override
                    public void onError(Task<List<Boolean>> task, Throwable throwable) {
                        setError(throwable);
                    }

                    @Override
                    public void onComplete(Task<List<Boolean>> task, List<Boolean> updateSuccess) {
                        // Flags are matched to triggers by position; a count mismatch fails with
                        // 400601.
                        if(updateSuccess.size() == mBuiler.mTriggers.size()) {
                            List<XLinkTrigger> triggers = new ArrayList<>();
                            for (int idx = 0; idx < updateSuccess.size(); idx++) {
                                // Only triggers whose flag is true are kept, in order: flags
                                // [true, false, true] for A, B, C yield [A, C], and an all-false
                                // list still succeeds with an empty result.
                                if(updateSuccess.get(idx)) {
                                    triggers.add(mBuiler.mTriggers.get(idx));
                                }
                            }
                            setResult(triggers);
                        } else {
                            setError(new XLinkCoreException("result trigger count is not the same with params", 400601));
                        }

                    }
                })
                .build();
    }

    private Task doRemoveList(XLinkCoreDevice device) {
        // When only triggers were given, mTriggerIds was filled by checkTriggersForRemove, so this
        // depends on onStart having run first.
        XLog.d(TAG, "remove trigger list=" + Arrays.toString(mBuiler.mTriggerIds.toArray()));
        return XLinkGatewayLocalTriggerBatchRemoveTask.newBuilder()
                .setCoreDevice(device)
                .setTriggerIds(mBuiler.mTriggerIds)
                .setListener(new TaskListenerAdapter<Integer>(){
                    @Override
                    public void onError(Task<Integer> task, Throwable throwable) {
                        setError(throwable);
                    }

                    @Override
                    public void onComplete(Task<Integer> task, Integer triggerId) {
                        // Reports the trigger list that onStart left in the Builder, either the
                        // caller's triggers or id-only ones built from mTriggerIds; the sub-task's
                        // Integer is ignored.
                        setResult(mBuiler.mTriggers);
                    }
                })
                .build();
    }

    @Override
    protected Task doCloud(@NotNull XLinkCoreDevice device) {
        // No cloud sub-task is built for batch trigger handling.
        return null;
    }

    private void checkTriggersForUpdateOrAdd() {
        // ADD and UPDATE both need at least one trigger; the entries themselves are not checked
        // here.
        if(mBuiler.mTriggers == null || mBuiler.mTriggers.size() <= 0) {
            setError(new XLinkCoreException("triggers can not be empty", 400602));
        }
    }

    private void checkTriggersForRemove() {
        // Fails only when both lists are null or empty; if ids are given, they take precedence
        // over triggers.
        if((mBuiler.mTriggerIds == null || mBuiler.mTriggerIds.size() <= 0) && (mBuiler.mTriggers == null || mBuiler.mTriggers.size() <= 0)) {
            setError(new XLinkCoreException("triggers or triggerIds can not be empty", 400602));
        } else if(mBuiler.mTriggerIds != null && mBuiler.mTriggerIds.size() > 0) {
            // Builds one placeholder trigger per non-null id, holding only that id, and replaces
            // the Builder's trigger list with them so doRemoveList has triggers to report.
            List<XLinkTrigger> triggers = new ArrayList<>(mBuiler.mTriggerIds.size());
            XLinkTrigger trigger;
            for (Integer id : mBuiler.mTriggerIds) {
                if(id != null) {
                    trigger = XLinkTrigger.newBuilder().build();
                    trigger.setId(id);
                    triggers.add(trigger);
                }
            }
            mBuiler.mTriggers = triggers;
        } else {
            List<Integer> triggerIds = new ArrayList<>(mBuiler.mTriggers.size());
            for (XLinkTrigger trigger1 : mBuiler.mTriggers) {
                if(trigger1 != null) {
                    triggerIds.add(trigger1.getId());
                }
            }
            // If every trigger was null, no ids were collected and removal fails with 400602.
            if(triggerIds.size() > 0) {
                mBuiler.mTriggerIds = triggerIds;
            } else {
                setError(new XLinkCoreException("triggers has no ids for removing", 400602));
            }
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends XLinkGatewaySendPolicyTask.Builder<XLinkGatewayTriggerBatchHandleTask, Builder, List<XLinkTrigger>> {
        private List<XLinkTrigger> mTriggers;
        /**
         * Used only for REMOVE, where it takes precedence over mTriggers when both are set.
         */
        private List<Integer> mTriggerIds;
        private HandleTriggerAction mAction;
        /**
         * Off by default; when on, a successful add chains the triggers through linkage actions,
         * and the add request carries trigger type 1.
         */
        private boolean mIsAutoLinkage;

        private Builder() {}

        public Builder setAutoLinkage(boolean isAutoLinkage) {
            mIsAutoLinkage = isAutoLinkage;
            return this;
        }

        public Builder setHandleTriggerAction(HandleTriggerAction action) {
            mAction = action;
            return this;
        }

        public Builder setTriggerIds(List<Integer> triggerIds) {
            mTriggerIds = triggerIds;
            return this;
        }

        public Builder setTriggers(List<XLinkTrigger> triggers) {
            mTriggers = triggers;
            return this;
        }

        @Override
        public XLinkGatewayTriggerBatchHandleTask build() {
            return new XLinkGatewayTriggerBatchHandleTask(this);
        }
    }

}
