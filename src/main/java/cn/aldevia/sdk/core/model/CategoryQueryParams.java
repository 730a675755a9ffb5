/*
 * Gives a chained builder view over the category fields of one GatewayQueryParams. Every setter,
 * adder and clearer writes straight into that shared object, and asGatewayQueryParams hands the
 * same object back. Id, name, type, parent-id, device and pid criteria are kept as sets. A boolean
 * chooses whether devices or pids are the query target, and bits 0 and 1 of categoryFlag hold the
 * and/or relation between criteria.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CategoryQueryParams {
    /**
     * Shared with the caller and never copied, so changes made here show up wherever else this
     * GatewayQueryParams is held.
     */
    private GatewayQueryParams params;

    CategoryQueryParams(@NotNull GatewayQueryParams params) {
        init(params);
    }

    void init(@NotNull GatewayQueryParams params) {
        this.params = params;
        if (params.categoryIds == null) {
            params.categoryIds = new HashSet<>();
        }
        if (params.categoryNames == null) {
            params.categoryNames = new HashSet<>();
        }
        if (params.categoryParentIds == null) {
            params.categoryParentIds = new HashSet<>();
        }
        if (params.categoryTypes == null) {
            params.categoryTypes = new HashSet<>();
        }
        if (params.categoryDevs == null) {
            params.categoryDevs = new HashSet<>();
        }
        if (params.categoryPids == null) {
            params.categoryPids = new HashSet<>();
        }
    }

    public GatewayQueryParams asGatewayQueryParams() {
        return params;
    }

    /**
     *
     * @return {@link cn.aldevia.sdk.core.model.GatewayQueryParams#categoryFlag} 
     */
    public int getCategoryFlag() {
        return params.categoryFlag;
    }

    public boolean isCategoryQueryPid() {
        return params.categoryQueryPid;
    }

    /**
     * 查询条件之间的关系
     * @param bit flag位的序号
     * @return 对应flag位是否为or操作
     * @see #getCategoryFlag() getCategoryFlag
     */
    public boolean isCategoryQueryByOrOperation(int bit) {
        // Reads one bit of the shared categoryFlag. The two operation setters below change only
        // bits 0 and 1 and always change them together.
        return ByteUtil.getBit(params.categoryFlag, bit);
    }

    @NotNull
    public Set<Integer> getCategoryIds() {
        // Returns the live set, so changes made through it change the query itself.
        return params.categoryIds;
    }

    @NotNull
    public Set<String> getCategoryNames() {
        return params.categoryNames;
    }

    @NotNull
    public Set<Integer> getCategoryParentIds() {
        return params.categoryParentIds;
    }

    @NotNull
    public Set<Integer> getCategoryTypes() {
        return params.categoryTypes;
    }

    @NotNull
    public Set<Map.Entry<String, String>> getCategoryDevices() {
        return params.categoryDevs;
    }

    @NotNull
    public Set<String> getCategoryPids() {
        return params.categoryPids;
    }

    /**
     * Sets categoryQueryPid to false. addQueryDevice also does this, so the last call among these
     * methods and the add methods decides the target.
     */
    public CategoryQueryParams setQueryTargetAsDevices() {
        params.categoryQueryPid = false;
        return this;
    }

    public CategoryQueryParams setQueryTargetAsPids() {
        params.categoryQueryPid = true;
        return this;
    }

    /**
     * A null collection leaves the set unchanged. Nothing here clears the set first, so call
     * clearQueryIds before this to replace the ids instead of adding to them.
     */
    public CategoryQueryParams setQueryIds(@Nullable Collection<Integer> categoryIds) {
        if (categoryIds != null) {
            params.addNotNullCollectionValue(categoryIds, params.categoryIds);
        }
        return this;
    }

    public CategoryQueryParams setQueryNames(@Nullable Collection<String> categoryNames) {
        if (categoryNames != null) {
            params.addNotNullCollectionValue(categoryNames, params.categoryNames);
        }
        return this;
    }

    public CategoryQueryParams setQueryTypes(@Nullable Collection<Integer> categoryTypes) {
        if (categoryTypes != null) {
            params.addNotNullCollectionValue(categoryTypes, params.categoryTypes);
        }
        return this;
    }

    public CategoryQueryParams setQueryParentIds(@Nullable Collection<Integer> categoryParentIds) {
        if (categoryParentIds != null) {
            params.addNotNullCollectionValue(categoryParentIds, params.categoryParentIds);
        }
        return this;
    }

    /**
     * Clears bits 0 and 1 of categoryFlag together and leaves every other bit as it was.
     */
    public CategoryQueryParams setQueryDevsOrPidsOperation2And() {
        params.categoryFlag = ByteUtil.setBit(params.categoryFlag, 0, false);
        params.categoryFlag = ByteUtil.setBit(params.categoryFlag, 1, false);
        return this;
    }

    /**
     * Sets bits 0 and 1 of categoryFlag together and leaves every other bit as it was.
     */
    public CategoryQueryParams setQueryDevsOrPidsOperation2Or() {
        params.categoryFlag = ByteUtil.setBit(params.categoryFlag, 0, true);
        params.categoryFlag = ByteUtil.setBit(params.categoryFlag, 1, true);
        return this;
    }

    public CategoryQueryParams addQueryId(int categoryId) {
        params.categoryIds.add(categoryId);
        return this;
    }

    public CategoryQueryParams addQueryName(@NotNull String name) {
        params.categoryNames.add(name);
        return this;
    }

    public CategoryQueryParams addQueryType(int categoryType) {
        params.categoryTypes.add(categoryType);
        return this;
    }

    /**
     * SimpleEntry compares both key and value, so adding the same mac and pid pair twice keeps one
     * entry. Adding a device also switches the target to devices.
     */
    public CategoryQueryParams addQueryDevice(@NotNull String mac, @NotNull String pid) {
        Map.Entry<String, String> dev = new AbstractMap.SimpleEntry<>(mac, pid);
        params.categoryDevs.add(dev);
        setQueryTargetAsDevices();
        return this;
    }

    /**
     * Adding a pid switches the target to pids, which overrides any earlier addQueryDevice.
     */
    public CategoryQueryParams addQueryPid(@NotNull String pid) {
        params.categoryPids.add(pid);
        setQueryTargetAsPids();
        return this;
    }

    /**
     * The clear methods empty only their own set. They do not reset the target or categoryFlag.
     */
    public CategoryQueryParams clearQueryIds() {
        params.categoryIds.clear();
        return this;
    }

    public CategoryQueryParams clearQueryNames() {
        params.categoryNames.clear();
        return this;
    }

    public CategoryQueryParams clearQueryTypes() {
        params.categoryTypes.clear();
        return this;
    }

    public CategoryQueryParams clearQueryDevices() {
        params.categoryDevs.clear();
        return this;
    }

    public CategoryQueryParams clearQueryPids() {
        params.categoryPids.clear();
        return this;
    }
}
