/*
 * Wraps a GatewayQueryParams and edits its trigger filter in place: the id, name, action-type and
 * condition-type sets, and the bits of triggerFlag. The constructor runs init, which swaps any
 * null set for an empty HashSet, so every later getter, add and clear method can rely on non-null
 * sets. The setters return this for chaining, and asGatewayQueryParams hands back the same wrapped
 * object, so every change made here shows in it directly. By use in the setters, flag bit 0 holds
 * the action AND/OR choice, bit 1 the condition AND/OR choice, bit 2 the filter switch and bit 3
 * the type switch.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;

import org.jetbrains.annotations.NotNull;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class TriggerQueryParams {

    /**
     * Held by reference, not copied, so edits made through this class land in the caller's
     * GatewayQueryParams.
     */
    GatewayQueryParams params;

    TriggerQueryParams(@NotNull GatewayQueryParams params) {
        this.init(params);
    }

    /**
     * Only null sets are replaced; sets already present, including ones a caller still holds, are
     * kept and edited later.
     */
    void init(@NotNull GatewayQueryParams params) {
        this.params = params;
        if (params.triggerIds == null) {
            params.triggerIds = new HashSet<>();
        }
        if (params.triggerNames == null) {
            params.triggerNames = new HashSet<>();
        }
        if (params.actionTypes == null) {
            params.actionTypes = new HashSet<>();
        }
        if (params.conditionTypes == null) {
            params.conditionTypes = new HashSet<>();
        }
    }

    public GatewayQueryParams asGatewayQueryParams() {
        return params;
    }

    public int getTriggerFlag() {
        return params.triggerFlag;
    }

    /**
     * Reads any bit index; the setters below store the action operator in bit 0 and the condition
     * operator in bit 1, with a set bit meaning OR and a clear bit meaning AND.
     */
    public boolean isTriggerQueryByOrOperation(int bitIndex) {
        return ByteUtil.getBit(params.triggerFlag, bitIndex);
    }

    public boolean isTriggerQueryFilterEnable() {
        return ByteUtil.getBit(params.triggerFlag, 2);
    }

    public boolean isTriggerQueryEnableType() {
        return ByteUtil.getBit(params.triggerFlag, 3);
    }

    @NotNull
    public Set<Integer> getTriggerIds() {
        return params.triggerIds;
    }

    @NotNull
    public Set<String> getTriggerNames() {
        return params.triggerNames;
    }

    @NotNull
    public Set<Integer> getTriggerActionTypes() {
        return params.actionTypes;
    }

    @NotNull
    public Set<Integer> getTriggerConditionTypes() {
        return params.conditionTypes;
    }

    /**
     * Turns bit 2 on whatever enabled is, and copies enabled into bit 3.
     */
    public TriggerQueryParams setQueryEnabled(boolean enabled) {
        params.triggerFlag = ByteUtil.setBit(params.triggerFlag, 2, true);
        params.triggerFlag = ByteUtil.setBit(params.triggerFlag, 3, enabled);
        return this;
    }

    /**
     * A null collection is ignored; values go to the params helper for the trigger id set and
     * nothing is cleared first, so call clearQueryIds beforehand to replace rather than extend the
     * ids.
     */
    public TriggerQueryParams setQueryIds(Collection<Integer> ids) {
        if (ids != null) {
            params.addNotNullCollectionValue(ids, params.triggerIds);
        }
        return this;
    }

    /**
     * Same null handling and no clearing as setQueryIds, applied to the name set.
     */
    public TriggerQueryParams setQueryNames(Collection<String> names) {
        if (names != null) {
            params.addNotNullCollectionValue(names, params.triggerNames);
        }
        return this;
    }

    public TriggerQueryParams setQueryActionTypes(Collection<Integer> types) {
        if (types != null) {
            params.addNotNullCollectionValue(types, params.actionTypes);
        }
        return this;
    }

    public TriggerQueryParams setQueryConditionTypes(Collection<Integer> types) {
        if (types != null) {
            params.addNotNullCollectionValue(types, params.conditionTypes);
        }
        return this;
    }

    public TriggerQueryParams setQueryActionOperation2And() {
        params.triggerFlag = ByteUtil.setBit(params.triggerFlag, 0, false);
        return this;
    }

    public TriggerQueryParams setQueryActionOperation2Or() {
        params.triggerFlag = ByteUtil.setBit(params.triggerFlag, 0, true);
        return this;
    }

    public TriggerQueryParams setQueryConditionOperation2And() {
        params.triggerFlag = ByteUtil.setBit(params.triggerFlag, 1, false);
        return this;
    }

    public TriggerQueryParams setQueryConditionOperation2Or() {
        params.triggerFlag = ByteUtil.setBit(params.triggerFlag, 1, true);
        return this;
    }

    /**
     * Adds to the live set; a duplicate id is absorbed by the HashSet.
     */
    public TriggerQueryParams addQueryId(int id) {
        params.triggerIds.add(id);
        return this;
    }

    public TriggerQueryParams addQueryName(@NotNull String name) {
        params.triggerNames.add(name);
        return this;
    }

    public TriggerQueryParams addQueryActionType(int type) {
        params.actionTypes.add(type);
        return this;
    }

    public TriggerQueryParams addQueryConditionType(int type) {
        params.conditionTypes.add(type);
        return this;
    }

    /**
     * Clears only bit 2; bit 3 keeps whatever setQueryEnabled last wrote.
     */
    public TriggerQueryParams cancelQueryEnabled() {
        params.triggerFlag = ByteUtil.setBit(params.triggerFlag, 2, false);
        return this;
    }

    /**
     * Empties the set in place, which also empties any reference earlier obtained from
     * getTriggerIds.
     */
    public TriggerQueryParams clearQueryIds() {
        params.triggerIds.clear();
        return this;
    }

    public TriggerQueryParams clearQueryNames() {
        params.triggerNames.clear();
        return this;
    }

    public TriggerQueryParams clearQueryActionTypes() {
        params.actionTypes.clear();
        return this;
    }

    public TriggerQueryParams clearQueryConditionTypes() {
        params.conditionTypes.clear();
        return this;
    }
}
