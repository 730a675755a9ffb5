/*
 * Holds paging, flag and filter settings for gateway queries and turns them into a compact JSON
 * object keyed by short field names, and back. Setters change the instance and return it for
 * chaining. createJson writes oft, lim, cred (in seconds) and f at the top level. It then builds a
 * par object with category and trigger filters and moves any par fields named in notsParams into a
 * separate not object. generateInstance reverses this, reading par first and then not, so a filter
 * array present in both ends up with the value from not.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONArray;
import cn.aldevia.sdk.common.json.JSONObject;

import org.jetbrains.annotations.NotNull;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import lombok.Getter;

/**
 * Subclass hooks for AbsTransmitModel: copy, generateInstance, putJson, isFieldEquals and
 * generateHashCode each handle the fields declared here, and putJson always writes both the
 * category and the trigger sections.
 */
public class GatewayQueryParams extends AbsTransmitModel<GatewayQueryParams> {

    /**
     * Bit indexes into flag, passed to ByteUtil.getBit and setBit; the four indexes are distinct,
     * so each option has its own position in the word.
     */
    public static final int BIT_COMPLETED_DATA_QUERY = 2;
    public static final int BIT_OPERATION_QUERY = 3;
    public static final int BIT_CREATE_TIME_QUERY = 0;
    public static final int BIT_CREATE_TIME_BEFORE_QUERY = 1;

    public static final int BIT_CATEGORY_DEVICE_QUERY_OPERATION = 0;
    public static final int BIT_CATEGORY_PRODUCT_QUERY_OPERATION = 1;
    public static final int BIT_TRIGGER_ACTION_QUERY_OPERATION = 0;
    public static final int BIT_TRIGGER_CONDITION_QUERY_OPERATION = 1;
    public static final int BIT_TRIGGER_FILTER_ENABLE_QUERY = 2;
    public static final int BIT_TRIGGER_ENABLE_QUERY = 3;

    /**
     * Short keys of the top-level JSON object; par and not hold nested objects built from the
     * category and trigger keys below.
     */
    public static final String FIELD_OFFSET = "oft";
    public static final String FIELD_LIMIT = "lim";
    public static final String FIELD_FLAG = "f";
    /**创建时间比较查询条件, 时间单位为秒, 具体见 BIT_CREATE_TIME_BEFORE_QUERY **/
    public static final String FIELD_CREATE_DATE = "cred";
    public static final String FIELD_PARAMS = "par";
    public static final String FIELD_NOTS = "not";

    /**
     * Keys inside the par object for category filters; cf is written whenever the category section
     * is built, even when categoryFlag is 0.
     */
    public static final String FIELD_CATEGORY_FLAG = "cf";
    public static final String FIELD_CATEGORY_IDS = "cid";
    public static final String FIELD_CATEGORY_NAMES = "cnm";
    public static final String FIELD_CATEGORY_PIDS = "cpid";
    public static final String FIELD_PARENT_IDS = "parid";
    public static final String FIELD_CATEGORY_TYPES = "typ";
    public static final String FIELD_CATEGORY_DEVICES = "dev";

    /**
     * Keys inside par for trigger filters; tf, like cf, is written whenever the trigger section is
     * built.
     */
    public static final String FIELD_TRIGGER_FLAG = "tf";
    public static final String FIELD_TRIGGER_IDS = "tid";
    public static final String FIELD_TRIGGER_NAMES = "tnm";
    public static final String FIELD_ACTION_TYPES = "actp";
    public static final String FIELD_CONDITION_TYPES = "cotp";

    /**
     * Page start; only values above 0 are written, so 0 or a negative value is left out of the
     * JSON.
     */
    @Getter
    private int offset;
    @Getter
    private int limit;
    @Getter
    private int flag;
    /**
     * Stored in milliseconds but written as whole seconds under cred, so 1500999 ms is sent as
     * 1500 and reads back as 1500000; it is written only while the create-time bit of flag is set.
     */
    @Getter
    private long createTime; // in milliseconds

    /**
     * Names of par fields to move into the not object on output; it starts as an empty set, and
     * getNotsParams returns this same set, so callers can edit it directly.
     */
    private Set<String> notsParams = new HashSet<>();

    // Category filter args.
    Set<String> devPids;
    /**
     * Chooses, for the category-only JSON, whether categoryPids or categoryDevs is written;
     * generateInstance sets it whenever par or not carried a non-empty cpid array.
     */
    boolean categoryQueryPid;

    /**
     * Category filter values; each set may be null, and a null set and an empty set are both left
     * out of the JSON.
     */
    int categoryFlag;
    Set<Integer> categoryIds;
    Set<String> categoryNames;
    Set<Integer> categoryParentIds;
    Set<Integer> categoryTypes;
    /**
     * Device filter pairs, written as a flat array of key, value, key, value; entries with a null
     * key or value are skipped.
     */
    Set<Entry<String, String>> categoryDevs;
    Set<String> categoryPids;
    /**
     * View created lazily by asCategoryQueryParams; reset leaves it in place, and copy hands the
     * same instance to the target.
     */
    CategoryQueryParams categoryParams;

    public CategoryQueryParams asCategoryQueryParams() {
        // Created on the first call and cached, so every later call returns the same object built
        // around this instance.
        if (categoryParams == null) {
            categoryParams = new CategoryQueryParams(this);
        }
        return categoryParams;
    }

    // Trigger filter args.
    int triggerFlag;
    /**
     * Trigger filter values; like the category sets, they may be null and are written only when
     * non-empty.
     */
    Set<Integer> triggerIds;
    Set<String> triggerNames;

    Set<Integer> actionTypes;   // 触发器动作列表
    Set<Integer> conditionTypes;    // 触发器条件表达式列表

    /**
     * Cached view from asTriggerQueryParams, created with this instance on the first call.
     */
    TriggerQueryParams triggerParams;

    public TriggerQueryParams asTriggerQueryParams() {
        if (triggerParams == null) {
            triggerParams = new TriggerQueryParams(this);
        }
        return triggerParams;
    }

    /**
     * Returns every scalar to 0 or false and empties the filter sets in place rather than
     * replacing them. A shallow copy that shares those sets is therefore emptied too. Null sets
     * stay null, and the cached category and trigger views are kept.
     */
    public GatewayQueryParams reset() {
        offset = 0;
        limit = 0;
        flag = 0;
        createTime = 0;
        clearCollection(notsParams);

        // Clear category filter args.
        clearCollection(devPids);

        categoryQueryPid = false;

        categoryFlag = 0;
        clearCollection(categoryIds);
        clearCollection(categoryNames);
        clearCollection(categoryParentIds);
        clearCollection(categoryTypes);
        clearCollection(categoryDevs);
        clearCollection(categoryPids);

        // Clear trigger filter args.
        triggerFlag = 0;
        clearCollection(triggerIds);
        clearCollection(triggerNames);
        clearCollection(actionTypes);
        clearCollection(conditionTypes);

        return this;
    }

    @NotNull
    public Set<String> getNotsParams() {
        return notsParams;
    }

    /**
     * Reads bit 3 of flag, which setQueryOperation2Or sets and setQueryOperation2And clears.
     */
    public boolean isParamsQueryByOrOperation() {
        return ByteUtil.getBit(flag, BIT_OPERATION_QUERY);
    }

    /**
     * Reads bit 2 of flag, which setQueryCompletedResult sets and setQueryBasicResult clears.
     */
    public boolean isParamsQueryCompletedData() {
        return ByteUtil.getBit(flag, BIT_COMPLETED_DATA_QUERY);
    }

    /**
     * Bit 0 of flag marks an active create-time filter; bit 1, read by the next method, tells
     * before from after only while bit 0 is set.
     */
    public boolean isParamsQueryCreateTime() {
        return ByteUtil.getBit(flag, BIT_CREATE_TIME_QUERY);
    }

    public boolean isParamsQueryCreateTimeBefore() {
        return ByteUtil.getBit(flag, BIT_CREATE_TIME_BEFORE_QUERY);
    }

    public GatewayQueryParams setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public GatewayQueryParams setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Replaces the whole flag word, so any create-time, completed-data or operation bits set
     * earlier are overwritten.
     */
    public GatewayQueryParams setQueryFlag(int flag) {
        this.flag = flag;
        return this;
    }

    public GatewayQueryParams setQueryCompletedResult() {
        this.flag = ByteUtil.setBit(this.flag, BIT_COMPLETED_DATA_QUERY, true);
        return this;
    }

    public GatewayQueryParams setQueryBasicResult() {
        this.flag = ByteUtil.setBit(this.flag, BIT_COMPLETED_DATA_QUERY, false);
        return this;
    }

    public GatewayQueryParams setQueryOperation2And() {
        this.flag = ByteUtil.setBit(this.flag, BIT_OPERATION_QUERY, false);
        return this;
    }

    public GatewayQueryParams setQueryOperation2Or() {
        this.flag = ByteUtil.setBit(this.flag, BIT_OPERATION_QUERY, true);
        return this;
    }

    /**
     * Stores the time in milliseconds and sets both create-time bits, so createJson writes cred as
     * this value divided by 1000.
     */
    public GatewayQueryParams setQueryCreateTimeBefore(long beforeTime) {
        this.createTime = beforeTime;
        setQueryCreateTime(true, true);
        return this;
    }

    public GatewayQueryParams setQueryCreateTimeAfter(long afterTime) {
        this.createTime = afterTime;
        setQueryCreateTime(true, false);
        return this;
    }

    /**
     * Adding a name has an effect on output only if the same key is present in par; a top-level
     * field such as oft or lim is never moved, because only par fields are searched.
     */
    public GatewayQueryParams setQueryNot(@NotNull String field) {
        notsParams.add(field);
        return this;
    }

    public GatewayQueryParams cancelQueryNot(@NotNull String field) {
        notsParams.remove(field);
        return this;
    }

    public GatewayQueryParams cancelQueryOffset() {
        offset = 0;
        return this;
    }

    public GatewayQueryParams cancelQueryLimit() {
        limit = 0;
        return this;
    }

    /**
     * Clears only the create-time bit; createTime and the before bit keep their values, but cred
     * is no longer written.
     */
    public GatewayQueryParams cancelQueryCreateTime() {
        setQueryCreateTime(false, false);
        return this;
    }

    /**
     * Removes one query part by its wire key; a key not listed, such as par or not, is ignored
     * without error. FIELD_FLAG zeroes the whole flag, which also drops any create-time filter.
     */
    public GatewayQueryParams deleteQuery(@NotNull String field) {
        switch (field) {
            case FIELD_OFFSET: {
                cancelQueryOffset();
                break;
            }
            case FIELD_LIMIT: {
                cancelQueryLimit();
                break;
            }
            case FIELD_FLAG: {
                flag = 0;
                break;
            }
            case FIELD_CATEGORY_FLAG: {
                categoryFlag = 0;
                break;
            }
            case FIELD_TRIGGER_FLAG: {
                triggerFlag = 0;
                break;
            }
            case FIELD_CREATE_DATE: {
                cancelQueryCreateTime();
                break;
            }
            case FIELD_CATEGORY_IDS: {
                clearCollection(categoryIds);
                break;
            }
            case FIELD_CATEGORY_NAMES: {
                clearCollection(categoryNames);
                break;
            }
            case FIELD_PARENT_IDS: {
                clearCollection(categoryParentIds);
                break;
            }
            case FIELD_CATEGORY_TYPES: {
                clearCollection(categoryTypes);
                break;
            }
            case FIELD_CATEGORY_DEVICES: {
                clearCollection(categoryDevs);
                break;
            }
            case FIELD_CATEGORY_PIDS: {
                clearCollection(categoryPids);
                break;
            }
            case FIELD_TRIGGER_IDS: {
                clearCollection(triggerIds);
                break;
            }
            case FIELD_TRIGGER_NAMES: {
                clearCollection(triggerNames);
                break;
            }
            case FIELD_ACTION_TYPES: {
                clearCollection(actionTypes);
                break;
            }
            case FIELD_CONDITION_TYPES: {
                clearCollection(conditionTypes);
                break;
            }
        }

        return this;
    }

    /**
     * Builds JSON with only the category section in par; whether pids or devices are written
     * follows categoryQueryPid.
     */
    public JSONObject toCategoryJson() {
        JSONObject json = null;
        return createJson(json, FIELD_CATEGORY_FLAG);
    }

    /**
     * Builds JSON with only the trigger section in par, plus the shared top-level fields.
     */
    public JSONObject toTriggerJson() {
        JSONObject json = null;
        return createJson(json, FIELD_TRIGGER_FLAG);
    }

    <T> void addNotNullCollectionValue(@NotNull Collection<T> src, @NotNull Set<T> dest) {
        // Copies every element of src and then drops a null, so adding [1, null, 2] to an empty
        // set leaves {1, 2}.
        dest.addAll(src);
        dest.remove(null);
    }

    /**
     * Clear that tolerates null, used by reset and deleteQuery, because filter sets stay null
     * until they are filled.
     */
    private void clearCollection(Collection collection) {
        if (collection != null) {
            collection.clear();
        }
    }

    /**
     * Fills json, or a new object if json is null, with the top-level fields, then builds par from
     * the sections chosen by tag. The tag f selects both category and trigger sections, cf selects
     * only category, and tf only trigger. With f, both cpid and dev are written; with cf only one
     * of them, chosen by categoryQueryPid. Last, fields named in notsParams are moved out of par
     * into not, and an empty par or not object is left out.
     */
    @NotNull
    private JSONObject createJson(JSONObject json, @NotNull String tag) {
        if (json == null) {
            json = new JSONObject();
        }

        if (offset > 0) {
            json.put(FIELD_OFFSET, offset);
        }

        if (limit > 0) {
            json.put(FIELD_LIMIT, limit);
        }

        if (ByteUtil.getBit(flag, BIT_CREATE_TIME_QUERY)) {
            json.put(FIELD_CREATE_DATE, createTime / 1000);
        }

        // f is written even when it is 0, unlike oft and lim.
        json.put(FIELD_FLAG, flag);

        JSONObject jo = null;

        if (FIELD_CATEGORY_FLAG.equals(tag) || FIELD_FLAG.equals(tag)) {
            jo = new JSONObject();

            jo.put(FIELD_CATEGORY_FLAG, categoryFlag);

            putArrayIntoJson(jo, FIELD_CATEGORY_IDS, categoryIds);
            putArrayIntoJson(jo, FIELD_CATEGORY_NAMES, categoryNames);
            putArrayIntoJson(jo, FIELD_PARENT_IDS, categoryParentIds);
            putArrayIntoJson(jo, FIELD_CATEGORY_TYPES, categoryTypes);

            if (FIELD_FLAG.equals(tag)) {
                putEntryIntoJson(jo, FIELD_CATEGORY_DEVICES, categoryDevs);
                putArrayIntoJson(jo, FIELD_CATEGORY_PIDS, categoryPids);
            }
            else {
                if (categoryQueryPid) {
                    putArrayIntoJson(jo, FIELD_CATEGORY_PIDS, categoryPids);
                } else {
                    putEntryIntoJson(jo, FIELD_CATEGORY_DEVICES, categoryDevs);
                }
            }
        }

        if (FIELD_TRIGGER_FLAG.equals(tag) || FIELD_FLAG.equals(tag)) {
            // Reuses the object already holding the category section, so f output carries both
            // sections in one par.
            if (jo == null) {
                jo = new JSONObject();
            }
            jo.put(FIELD_TRIGGER_FLAG, triggerFlag);

            putArrayIntoJson(jo, FIELD_TRIGGER_IDS, triggerIds);
            putArrayIntoJson(jo, FIELD_TRIGGER_NAMES, triggerNames);
            putArrayIntoJson(jo, FIELD_ACTION_TYPES, actionTypes);
            putArrayIntoJson(jo, FIELD_CONDITION_TYPES, conditionTypes);
        }

        // createNotsJson runs before par is attached and removes the moved keys from jo, so a
        // field ends up in either par or not, never both.
        putParamsInfoJson(json, jo, createNotsJson(jo, notsParams));

        return json;
    }

    private void putParamsInfoJson(@NotNull JSONObject json, JSONObject paramsJson, JSONObject notsJson) {
        // An empty object is left out, for example when every par field was moved to not.
        if (paramsJson != null && paramsJson.length() > 0) {
            json.put(FIELD_PARAMS, paramsJson);
        }

        if (notsJson != null && notsJson.length() > 0) {
            json.put(FIELD_NOTS, notsJson);
        }
    }

    private void putArrayIntoJson(@NotNull JSONObject json, @NotNull String field, Collection collection) {
        if (collection != null && collection.size() > 0) {
            json.put(field, new JSONArray(collection));
        }
    }

    private void putEntryIntoJson(@NotNull JSONObject json, @NotNull String field, Collection<Entry<String, String>> entries) {
        if (entries != null && entries.size() > 0) {
            // A capacity of twice the entry count fits the flattened form: {(a,1),(b,2)} becomes
            // [a, 1, b, 2].
            List list = new ArrayList(entries.size() * 2);
            for (Entry<String, String> entry : entries) {
                if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                    list.add(entry.getKey());
                    list.add(entry.getValue());
                }
            }

            // If every entry was skipped, the list is empty and putArrayIntoJson writes nothing.
            putArrayIntoJson(json, field, list);
        }
    }

    /**
     * Returns null when there is no source object or no names. Otherwise it moves each named field
     * for which remove yields a value, so names absent from par are dropped silently. Example:
     * notsParams {cid, xyz} with par {cf:0, cid:[3]} leaves par as {cf:0} and returns {cid:[3]}.
     */
    private JSONObject createNotsJson(JSONObject srcJson, Collection<String> notFields) {
        JSONObject jo = null;

        if (srcJson != null && notFields != null && notFields.size() > 0) {
            jo = new JSONObject();
            for (String field : notFields) {
                Object oo = srcJson.remove(field);
                if (oo != null) {
                    jo.put(field, oo);
                }
            }
        }

        return jo;
    }

    private void setQueryCreateTime(boolean isSetting, boolean before) {
        // Bit 0 follows isSetting, so cancelling clears it while the before bit keeps its value.
        flag = ByteUtil.setBit(flag, BIT_CREATE_TIME_QUERY, isSetting);

        if (isSetting) {
            // The before bit is set for a "before" query and cleared for an "after" query.
            flag = ByteUtil.setBit(flag, BIT_CREATE_TIME_BEFORE_QUERY, before);
        }
    }

    @Override
    protected void copy(@NotNull GatewayQueryParams target, @NotNull GatewayQueryParams source, boolean isDeepCopy) {
        // Every reference field is first shared with source. A deep copy then replaces each
        // non-null set with a new HashSet of the same elements. categoryParams and triggerParams
        // stay the source's instances in both modes.
        target.offset = source.offset;
        target.limit = source.limit;
        target.flag = source.flag;
        target.createTime = source.createTime;
        target.notsParams = source.notsParams;

        target.devPids = source.devPids;
        target.categoryQueryPid = source.categoryQueryPid;

        target.categoryFlag = source.categoryFlag;
        target.categoryIds = source.categoryIds;
        target.categoryNames = source.categoryNames;
        target.categoryParentIds = source.categoryParentIds;
        target.categoryTypes = source.categoryTypes;
        target.categoryDevs = source.categoryDevs;
        target.categoryPids = source.categoryPids;

        target.triggerFlag = source.triggerFlag;
        target.triggerIds = source.triggerIds;
        target.triggerNames = source.triggerNames;
        target.actionTypes = source.actionTypes;
        target.conditionTypes = source.conditionTypes;

        target.categoryParams = source.categoryParams;
        target.triggerParams = source.triggerParams;

        // Elements are not copied: the categoryDevs entries are the same entry objects in both
        // sets.
        if (isDeepCopy) {
            if (source.notsParams != null) {
                target.notsParams = new HashSet<>(source.notsParams);
            }
            if (source.devPids != null) {
                target.devPids = new HashSet<>(source.devPids);
            }
            if (source.categoryIds != null) {
                target.categoryIds = new HashSet<>(source.categoryIds);
            }
            if (source.categoryNames != null) {
                target.categoryNames = new HashSet<>(source.categoryNames);
            }
            if (source.categoryParentIds != null) {
                target.categoryParentIds = new HashSet<>(source.categoryParentIds);
            }
            if (source.categoryTypes != null) {
                target.categoryTypes = new HashSet<>(source.categoryTypes);
            }
            if (source.categoryDevs != null) {
                target.categoryDevs = new HashSet<>(source.categoryDevs);
            }
            if (source.categoryPids != null) {
                target.categoryPids = new HashSet<>(source.categoryPids);
            }
            if (source.triggerIds != null) {
                target.triggerIds = new HashSet<>(source.triggerIds);
            }
            if (source.triggerNames != null) {
                target.triggerNames = new HashSet<>(source.triggerNames);
            }
            if (source.actionTypes != null) {
                target.actionTypes = new HashSet<>(source.actionTypes);
            }
            if (source.conditionTypes != null) {
                target.conditionTypes = new HashSet<>(source.conditionTypes);
            }

        }
    }

    /**
     * Reverses createJson: scalars come from the top level, and cred is multiplied by 1000 back to
     * milliseconds. categoryFlag and triggerFlag are read only from par, so they stay 0 when par
     * is absent.
     */
    @NotNull
    @Override
    protected GatewayQueryParams generateInstance(JSONObject json) {
        GatewayQueryParams gqp = new GatewayQueryParams();

        if (json != null) {
            gqp.offset = json.optInt(FIELD_OFFSET);
            gqp.limit = json.optInt(FIELD_LIMIT);
            gqp.flag = json.optInt(FIELD_FLAG);
            gqp.createTime = json.optLong(FIELD_CREATE_DATE);
            gqp.createTime *= 1000;

            JSONObject jo = json.optJSONObject(FIELD_PARAMS);
            JSONObject nots = json.optJSONObject(FIELD_NOTS);

            if (jo != null) {
                String[] fields = new String[] {
                        FIELD_CATEGORY_IDS,
                        FIELD_CATEGORY_NAMES,
                        FIELD_PARENT_IDS,
                        FIELD_CATEGORY_TYPES,
                        FIELD_CATEGORY_DEVICES,
                        FIELD_CATEGORY_PIDS,

                        FIELD_TRIGGER_IDS,
                        FIELD_TRIGGER_NAMES,
                        FIELD_ACTION_TYPES,
                        FIELD_CONDITION_TYPES
                };

                gqp.categoryFlag = jo.optInt(FIELD_CATEGORY_FLAG);
                gqp.triggerFlag = jo.optInt(FIELD_TRIGGER_FLAG);

                // Each of the ten keys is visited even when absent, and a missing or empty array
                // yields null, so an empty set, which is not written, reads back as null.
                for (String field : fields) {
                    getCollectionValueFromJson(gqp, jo, field);
                }
            }

            if (nots != null) {
                // Every key of not becomes a not-field, including keys this class does not handle.
                // Only non-empty keys are then parsed, and a known key overwrites any value
                // already taken from par.
                gqp.notsParams = new HashSet<>(nots.keySet());
                for (String field : nots.keySet()) {
                    if (!StringUtil.isEmpty(field)) {
                        getCollectionValueFromJson(gqp, nots, field);
                    }
                }

            }

            // Restores the pid-or-device choice: a non-empty cpid set, from par or not, means the
            // category-only output writes cpid.
            if (gqp.categoryPids != null && gqp.categoryPids.size() > 0) {
                gqp.categoryQueryPid = true;
            }
        }

        return gqp;
    }

    @Override
    protected void putJson(@NotNull JsonBuilder builder) {
        // Passes the builder's object with tag f, so this model's JSON includes both the category
        // and the trigger sections.
        createJson(builder.toJsonObj(), FIELD_FLAG);
    }

    @Override
    protected boolean isFieldEquals(@NotNull GatewayQueryParams comparator) {
        System.err.println(offset == comparator.offset);
        System.err.println(limit == comparator.limit);
        System.err.println(flag == comparator.flag);
        System.err.println(createTime == comparator.createTime);
        System.err.println(categoryFlag == comparator.categoryFlag);
        System.err.println(triggerFlag == comparator.triggerFlag);

        System.err.println(CommonUtil.isObjEquals(categoryIds, comparator.categoryIds));
        System.err.println(CommonUtil.isObjEquals(categoryNames, comparator.categoryNames));
        System.err.println(CommonUtil.isObjEquals(categoryTypes, comparator.categoryTypes));
        System.err.println(CommonUtil.isObjEquals(categoryPids, comparator.categoryPids));
        System.err.println(CommonUtil.isObjEquals(categoryDevs, comparator.categoryDevs));
        System.err.println(CommonUtil.isObjEquals(triggerIds, comparator.triggerIds));
        System.err.println(CommonUtil.isObjEquals(triggerNames, comparator.triggerNames));
        System.err.println(CommonUtil.isObjEquals(actionTypes, comparator.actionTypes));
        System.err.println(CommonUtil.isObjEquals(conditionTypes, comparator.conditionTypes));
        System.err.println(CommonUtil.isObjEquals(notsParams, comparator.notsParams));

        // devPids and categoryQueryPid are not compared, so instances that
        // differ only in these fields count as equal.
        return offset == comparator.offset &&
                limit == comparator.limit &&
                flag == comparator.flag &&
                createTime == comparator.createTime &&
                categoryFlag == comparator.categoryFlag &&
                triggerFlag == comparator.triggerFlag &&
                CommonUtil.isObjEquals(categoryIds, comparator.categoryIds) &&
                CommonUtil.isObjEquals(categoryNames, comparator.categoryNames) &&
                CommonUtil.isObjEquals(categoryParentIds, comparator.categoryParentIds) &&
                CommonUtil.isObjEquals(categoryTypes, comparator.categoryTypes) &&
                CommonUtil.isObjEquals(categoryPids, comparator.categoryPids) &&
                CommonUtil.isObjEquals(categoryDevs, comparator.categoryDevs) &&
                CommonUtil.isObjEquals(triggerIds, comparator.triggerIds) &&
                CommonUtil.isObjEquals(triggerNames, comparator.triggerNames) &&
                CommonUtil.isObjEquals(actionTypes, comparator.actionTypes) &&
                CommonUtil.isObjEquals(conditionTypes, comparator.conditionTypes) &&
                CommonUtil.isObjEquals(notsParams, comparator.notsParams);
    }

    /**
     * For example, flag 5, categoryFlag 2 and triggerFlag 1 pack to 5<<24 | 2<<16 | 1<<8 =
     * 84017408 before the set hashes are added.
     */
    @Override
    protected int generateHashCode(int parentHashCode) {
        // Each flag gets its own byte so that small values do not collide. createTime, notsParams
        // and devPids are not hashed, and categoryNames is added twice.
        int hashCode = offset * 31
                + limit * 31
                + (flag << 24 | categoryFlag << 16 | triggerFlag << 8);

        // A null set adds 0, the same as an empty set, whose hash is 0.
        hashCode += categoryIds == null ? 0 : categoryIds.hashCode();
        hashCode += categoryNames == null ? 0 : categoryNames.hashCode();
        hashCode += categoryNames == null ? 0 : categoryNames.hashCode();
        hashCode += categoryParentIds == null ? 0 : categoryParentIds.hashCode();
        hashCode += categoryTypes == null ? 0 : categoryTypes.hashCode();
        hashCode += categoryDevs == null ? 0 : categoryDevs.hashCode();
        hashCode += categoryPids == null ? 0 : categoryPids.hashCode();
        hashCode += triggerIds == null ? 0 : triggerIds.hashCode();
        hashCode += triggerNames == null ? 0 : triggerNames.hashCode();
        hashCode += actionTypes == null ? 0 : actionTypes.hashCode();
        hashCode += conditionTypes == null ? 0 : conditionTypes.hashCode();
        return hashCode;
    }

    /**
     * Sets the one field named by key from the array stored under that key, replacing any earlier
     * value, even with null; keys outside the ten filter keys are ignored.
     */
    private void getCollectionValueFromJson(@NotNull GatewayQueryParams gqp, @NotNull JSONObject json, @NotNull String key) {
        JSONArray ja;

        switch (key) {
            case FIELD_CATEGORY_IDS: {
                ja = json.optJSONArray(key);
                gqp.categoryIds = convertJsonArray2IntSet(ja);
                break;
            }
            case FIELD_CATEGORY_NAMES: {
                ja = json.optJSONArray(key);
                gqp.categoryNames = convertJsonArray2StringSet(ja);
                break;
            }
            case FIELD_PARENT_IDS: {
                ja = json.optJSONArray(key);
                gqp.categoryParentIds = convertJsonArray2IntSet(ja);
                break;
            }
            case FIELD_CATEGORY_TYPES: {
                ja = json.optJSONArray(key);
                gqp.categoryTypes = convertJsonArray2IntSet(ja);
                break;
            }
            case FIELD_CATEGORY_DEVICES: {
                ja = json.optJSONArray(key);
                gqp.categoryDevs = convertJsonArry2EntryStringSet(ja);
                break;
            }
            case FIELD_CATEGORY_PIDS: {
                ja = json.optJSONArray(key);
                gqp.categoryPids = convertJsonArray2StringSet(ja);
                break;
            }
            case FIELD_TRIGGER_IDS: {
                ja = json.optJSONArray(key);
                gqp.triggerIds = convertJsonArray2IntSet(ja);
                break;
            }
            case FIELD_TRIGGER_NAMES: {
                ja = json.optJSONArray(key);
                gqp.triggerNames = convertJsonArray2StringSet(ja);
                break;
            }
            case FIELD_ACTION_TYPES: {
                ja = json.optJSONArray(key);
                gqp.actionTypes = convertJsonArray2IntSet(ja);
                break;
            }
            case FIELD_CONDITION_TYPES: {
                ja = json.optJSONArray(key);
                gqp.conditionTypes = convertJsonArray2IntSet(ja);
                break;
            }
        }
    }

    /**
     * Returns null for a missing or empty array. Elements that optInt cannot read become 0 and
     * duplicates collapse, so a list of 3, 3 and a non-number gives {3, 0}.
     */
    private Set<Integer> convertJsonArray2IntSet(JSONArray ja) {
        Set<Integer> set = null;

        if (ja != null && ja.length() > 0) {
            set = new HashSet<>(ja.length());
            for (int i = 0; i < ja.length(); i++) {
                set.add(ja.optInt(i, 0));
            }
        }

        return set;
    }

    /**
     * Returns null for a missing or empty array; elements are read with optString, and duplicates
     * collapse into one.
     */
    private Set<String> convertJsonArray2StringSet(JSONArray ja) {
        Set<String> set = null;

        if (ja != null && ja.length() > 0) {
            set = new HashSet<>(ja.length());
            for (int i = 0; i < ja.length(); i++) {
                set.add(ja.optString(i));
            }
        }

        return set;
    }

    /**
     * Rebuilds the pairs written by putEntryIntoJson. The array must have an even length, so [a,
     * 1, b] yields null while [a, 1, b, 2] yields {(a,1),(b,2)}; pairs with a missing key or value
     * are skipped.
     */
    private Set<Entry<String, String>> convertJsonArry2EntryStringSet(JSONArray ja) {
        Set<Entry<String, String>> set = null;

        // ja.length() & 1 is 0 only for even lengths, so an odd-length array is rejected as a
        // whole.
        if (ja != null && ja.length() > 0 && 0 == (ja.length() & 1)) {
            set = new HashSet<>(ja.length());
            for (int i = 0; i < ja.length(); i+=2) {
                String key = ja.optString(i, null);
                String value = ja.optString(i + 1, null);
                if (key != null && value != null) {
                    set.add(new AbstractMap.SimpleEntry<>(key, value));
                }
            }
        }

        return set;
    }
}
