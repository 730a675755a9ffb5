/*
 * Models one node of a category tree, typed as home, room or zone, holding its id, parent id,
 * name, opaque extension bytes, child node ids and a map from device mac to product id. Nodes are
 * filled by chainable setters, by the deprecated Builder, or from JSON through generateInstance,
 * and are written back by putJson using the same keys. Each list is written only when non-null, so
 * null and empty child or device lists stay distinct across a write and read. copy, isFieldEquals
 * and generateHashCode override AbsTransmitModel hooks for copying, equality and hashing.
 */
package cn.aldevia.sdk.core.model;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.json.JSONArray;
import cn.aldevia.sdk.common.json.JSONObject;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 主信息设备分类实体类
 */
public class XLinkCategory extends AbsTransmitModel<XLinkCategory> {

    ////////////////////json key////////////////////
    /***
     * 设备分类ID
     */
    private static final String JSON_FIELD_CATEGORY_ID = "category_id";

    /***
     * 设备分类名称
     */
    private static final String JSON_FIELD_CATEGORY_NAME = "category_name";

    /***
     * 设备分类类型
     */
    private static final String JSON_FIELD_CATEGORY_TYPE = "category_type";

    /***
     * 父设备分类ID
     */
    private static final String JSON_FIELD_PARENT_CATEGORY_ID = "parent_category_id";

    /***
     * 扩展信息
     */
    private static final String JSON_FIELD_EXTEND_DATA = "extend_data";

    /***
     * 包含子类节点ID
     */
    private static final String JSON_FIELD_CHILD_CATEGORY_IDS = "child_category_ids";

    /***
     * 包含设备mac地址和pid
     */
    private static final String JSON_FIELD_DEVICES = "devices";

    /***
     * 未知类型
     */
    public static final int CATEGORY_TYPE_UNKNOWN = 0x00;

    /***
     * 家的节点 根节点
     */
    public static final int CATEGORY_TYPE_HOME = 0x01;

    /***
     * 房间类型 第二层节点
     */
    public static final int CATEGORY_TYPE_ROOM = 0x02;

    /***
     * 区域节点 第三层节点
     */
    public static final int CATEGORY_TYPE_ZONE = 0x03;

    /////////////////////成员变量/////////////////////
    /***
     * 设备分类ID
     */
    private int mCategoryId = 0;

    /***
     * 设备分类名称
     */
    private String mName = "";

    /***
     * 设备分类类型
     */
    private int mType = 0;

    /***
     * 父设备分类ID
     */
    private int mParentCategoryId;

    /***
     * 扩展信息
     */
    private byte[] mExtendData;

    /***
     * 包含子类节点ID
     */
    private List<Integer> mChildrenCategoryId = null;

    /***
     * 包含设备mac地址和pid
     */
    private Map<String , String> mDeviceMacPidMap;

    /**
     * Leaves fields at their declared defaults: id, type and parent id 0, name empty, and extend
     * data, child ids and device map null.
     */
    public XLinkCategory() {
        super();
    }

    /**
     * Takes the builder's references as they are, with no copying or null filtering, so later
     * changes to the builder's list, map or array show in this node.
     */
    protected XLinkCategory(Builder builder) {
        super();
        mCategoryId = builder.mCategoryId;
        mName = builder.mName;
        mType = builder.mType;
        mParentCategoryId = builder.mParentId;
        mExtendData = builder.mExtendData;
        mChildrenCategoryId = builder.mChildrenId;
        mDeviceMacPidMap = builder.mDeviceMacPidMap;
    }

    /***
     * 设置设备分类名称
     * @param name 设备分类名称
     * @return  XLinkCategory对象
     */
    public XLinkCategory setName(String name) {
        mName = name;
        return this;
    }

    /***
     * 设置设备分类类型
     * @param type 设备分类类型
     * @return  XLinkCategory对象
     */
    public XLinkCategory setType(int type) {
        mType = type;
        return this;
    }

    /***
     * 设置父设备分类ID
     * @param parentId 父设备分类ID
     * @return  XLinkCategory对象
     */
    public XLinkCategory setParentCategoryId(int parentId) {
        mParentCategoryId = parentId;
        return this;
    }

    /***
     * 设置扩展信息
     * @param extendData 扩展信息
     * @return  XLinkCategory对象
     */
    public XLinkCategory setExtendData(byte[] extendData) {
        mExtendData = extendData;
        return this;
    }

    /***
     * 设置子分类ID列表
     * @param categoryIds 子分类ID列表
     * @return  XLinkCategory对象
     */
    public XLinkCategory setChildrenCategoryId(List<Integer> categoryIds) {
        // Stores whatever CommonUtil.filterColletionExceptNotNull returns rather than the argument
        // itself, unlike the Builder, which keeps the caller's list.
        mChildrenCategoryId = CommonUtil.filterColletionExceptNotNull(categoryIds);
        return this;
    }

    /***
     * 设置设备mac和pid的键值对
     * @param macProductIdMap 设备mac和pid的键值对
     * @return  XLinkCategory对象
     */
    public XLinkCategory setDeviceMacPidMap(Map<String, String> macProductIdMap) {
        mDeviceMacPidMap = CommonUtil.filterMapExceptNotNull(macProductIdMap);
        return this;
    }

    /***
     * 设置设备分类ID
     * @param categoryId 设备分类ID
     * @return  XLinkCategory对象
     */
    public XLinkCategory setCategoryId(int categoryId) {
        mCategoryId = categoryId;
        return this;
    }

    /***
     * 添加设备mac和productId
     * @param mac 设备mac地址
     * @param pid 设备productId
     * @return XLinkCategory对象
     */
    public XLinkCategory addDeviceMacPid(@NotNull String mac, @NotNull String pid) {
        // Creates the map on first use; a second pid for the same mac replaces the first, as
        // HashMap.put does.
        if (mDeviceMacPidMap == null) {
            mDeviceMacPidMap = new HashMap<>();
        }
        mDeviceMacPidMap.put(mac, pid);
        return this;
    }

    /***
     * 获取扩展信息
     * @return 扩展信息
     */
    public byte[] getExtendData() {
        return mExtendData;
    }

    /***
     * 获取设备分类ID
     * @return 设备分类ID
     */
    public int getCategoryId() {
        return mCategoryId;
    }

    /***
     * 获取设备分类名称
     * @return 设备分类名称
     */
    public String getName() {
        return mName;
    }

    /***
     * 获取设备分类类型
     * @return 设备分类类型
     */
    public int getType() {
        return mType;
    }

    /***
     * 设备分类父类ID
     * @return 设备分类父类ID
     */
    public int getParentCategoryId() {
        return mParentCategoryId;
    }

    /***
     * 获取设备mac地址和productId对应的关系表
     * @return 设备mac地址和productId对应的关系表
     */
    public Map<String, String> getDeviceMacPidMap() {
        return mDeviceMacPidMap;
    }

    /***
     * 获取子分类节点id
     * @return 子分类节点id列表
     */
    public List<Integer> getChildrenCategoryId() {
        return mChildrenCategoryId;
    }

    /***
     * 判断子设备节点id列表是否存在，如果不存在，且参数为true，则生成子设备节点列表对象，方便操作。
     * @param isCreateIfNotExist 子设备节点id列表是否存在，如果不存在，且参数为true，则生成子设备节点列表对象，方便操作。
     * @return 子设备节点id列表是否存在，如果不存在，且参数为true，则生成子设备节点列表对象，方便操作。
     */
    public boolean checkIfChildrenCategoryIdsExist(boolean isCreateIfNotExist) {
        // Returns false only when the list is null and creation was not requested; whenever true
        // comes back, getChildrenCategoryId is non-null.
        if (mChildrenCategoryId == null) {
            if (!isCreateIfNotExist) {
                return false;
            }

            mChildrenCategoryId = new ArrayList<>();
        }

        return true;
    }

    /***
     * 判断mac和product键值对列表是否存在，如果不存在，且参数为true，则生成mac和product键值对列表对象，方便操作。
     * @param isCreateIfNotExist 如果mac和product键值对列表不存在，是否生成该列表对象
     * @return mac地址和productId键值对列表是否存在，如果不存在，且参数为true，则生成mac和product键值对列表对象，方便操作。
     */
    public boolean checkIfDeviceMapExist(boolean isCreateIfNotExist) {
        // Same rule as the child id check: after a true result getDeviceMacPidMap is non-null.
        if (mDeviceMacPidMap == null) {
            if (!isCreateIfNotExist) {
                return false;
            }

            mDeviceMacPidMap = new HashMap<>();
        }

        return true;
    }

    @Override
    protected void copy(@NotNull XLinkCategory destination, @NotNull XLinkCategory source,
            boolean isDeepCopy) {

        // Reference fields are first shared with the source; a shallow copy stops here, so both
        // nodes then edit the same list, map and byte array.
        destination.mCategoryId = source.mCategoryId;
        destination.mParentCategoryId = source.mParentCategoryId;
        destination.mType = source.mType;
        destination.mName = source.mName;
        destination.mChildrenCategoryId = source.mChildrenCategoryId;
        destination.mDeviceMacPidMap = source.mDeviceMacPidMap;
        destination.mExtendData = source.mExtendData;

        // A deep copy swaps in new containers; their Integer and String elements are immutable, so
        // copying the containers is enough to separate the nodes.
        if (isDeepCopy) {
            if (source.mExtendData != null) {
                byte[] copyExtendData = new byte[source.mExtendData.length];
                System.arraycopy(source.mExtendData, 0, copyExtendData, 0, source.mExtendData.length);
                destination.mExtendData = copyExtendData;
            }

            if (source.mChildrenCategoryId != null) {
                destination.mChildrenCategoryId = new ArrayList<>(source.mChildrenCategoryId);
            }

            if (source.mDeviceMacPidMap != null) {
                destination.mDeviceMacPidMap = new HashMap<>(source.mDeviceMacPidMap);
            }
        }
    }

    @NotNull
    @Override
    protected XLinkCategory generateInstance(JSONObject json) {
        // A null json yields a default node; otherwise the ids and type are read with getLong and
        // getInt, while name, extend data and both arrays use opt reads that default to null.
        XLinkCategory xLinkCategory = new XLinkCategory();

        if (json != null) {
            // The JSON long is narrowed to the int field through longSubLastInt; putJson widens it
            // back with unintToLong.
            xLinkCategory.mCategoryId = ByteUtil.longSubLastInt(json.getLong(JSON_FIELD_CATEGORY_ID));
            xLinkCategory.mParentCategoryId = ByteUtil.longSubLastInt(json.getLong(JSON_FIELD_PARENT_CATEGORY_ID));
            // A missing name leaves null here, not the empty string that a new instance starts
            // with.
            xLinkCategory.mName = json.optString(JSON_FIELD_CATEGORY_NAME,null);
            xLinkCategory.mType = json.getInt(JSON_FIELD_CATEGORY_TYPE);
            xLinkCategory.mExtendData = ByteUtil.hexToBytesNullDefault(json.optString(JSON_FIELD_EXTEND_DATA,null));

            JSONArray childCategoryIdsJsonArr = null;
            JSONArray devicesJsonArr = null;
            childCategoryIdsJsonArr = json.optJSONArray(JSON_FIELD_CHILD_CATEGORY_IDS);
            devicesJsonArr = json.optJSONArray(JSON_FIELD_DEVICES);

            if (childCategoryIdsJsonArr != null) {
                xLinkCategory.mChildrenCategoryId = new ArrayList<>(childCategoryIdsJsonArr.length());

                // Each child id must be a JSON string of digits, since it is cast to String and
                // parsed with Long.parseLong; a numeric element fails the cast, and null elements
                // are skipped.
                for (Object categoryIdStr : childCategoryIdsJsonArr) {
                    if (categoryIdStr != null) {
                        xLinkCategory.mChildrenCategoryId
                                .add(ByteUtil.longSubLastInt(Long.parseLong((String)categoryIdStr)));
                    }
                }
            }

            if (devicesJsonArr != null) {
                xLinkCategory.mDeviceMacPidMap = new HashMap<>();

                // The raw cast treats every element as a JSONObject; each must carry mac and
                // product_id read with getString, and a repeated mac keeps the last product id.
                for (JSONObject deviceJson : (Iterable<JSONObject>) (Iterable) devicesJsonArr) {
                    xLinkCategory.mDeviceMacPidMap
                            .put(deviceJson.getString("mac"),
                                    deviceJson.getString("product_id"));
                }
            }
        }

        return xLinkCategory;
    }

    @Override
    protected void putJson(@NotNull JsonBuilder builder) {
        // Ids are widened with unintToLong and passed through StringUtil.wrapEmptyString, matching
        // the reader that parses child ids from strings; the name is added only through
        // putNotNull, and extend data goes out as hex, which generateInstance decodes with
        // hexToBytesNullDefault.
        builder.put(JSON_FIELD_CATEGORY_ID,
                StringUtil.wrapEmptyString(ByteUtil.unintToLong(mCategoryId)))
                .put(JSON_FIELD_CATEGORY_TYPE,StringUtil.wrapEmptyString(mType))
                .put(JSON_FIELD_PARENT_CATEGORY_ID,
                        StringUtil.wrapEmptyString(ByteUtil.unintToLong(mParentCategoryId)))
                .putNotNull(JSON_FIELD_CATEGORY_NAME,StringUtil.wrapNullString(mName))
                .putNotNullBytesToHex(JSON_FIELD_EXTEND_DATA,mExtendData);

        // A null list writes no key and an empty list writes an empty array, which
        // generateInstance reads back as null and as an empty list; null entries are dropped.
        if (mChildrenCategoryId != null) {
            JSONArray categoyrIdsJsonArr = new JSONArray();

            for (Integer id : mChildrenCategoryId) {
                if (id != null) {
                    categoyrIdsJsonArr.put(StringUtil.wrapEmptyString(ByteUtil.unintToLong(id)));
                }
            }

            builder.put(JSON_FIELD_CHILD_CATEGORY_IDS,categoyrIdsJsonArr);
        }

        if (mDeviceMacPidMap != null) {
            JSONArray devicesJsonArr = new JSONArray();

            for (Map.Entry<String, String> macPros : mDeviceMacPidMap.entrySet()) {
                // Entries whose product id is null are left out, so they disappear from the
                // written JSON.
                if (macPros.getValue() != null) {
                    JSONObject deviceJson = new JSONObject();
                    deviceJson.put("mac",macPros.getKey());
                    deviceJson.put("product_id",macPros.getValue());
                    devicesJsonArr.put(deviceJson);
                }
            }

            builder.put(JSON_FIELD_DEVICES,devicesJsonArr);
        }
    }

    @Override
    protected boolean isFieldEquals(@NotNull XLinkCategory comparator) {
        // Compares every stored field: primitives by value, the name through StringUtil.equals
        // with its flag set to true, and the array, list and map through CommonUtil.isObjEquals.
        return comparator.mCategoryId == mCategoryId
                && comparator.mType == mType
                && comparator.mParentCategoryId == mParentCategoryId
                && StringUtil.equals(comparator.mName,mName,true)
                && CommonUtil.isObjEquals(comparator.mExtendData,mExtendData)
                && CommonUtil.isObjEquals(comparator.mChildrenCategoryId,mChildrenCategoryId)
                && CommonUtil.isObjEquals(comparator.mDeviceMacPidMap,mDeviceMacPidMap);
    }

    @Override
    protected int generateHashCode(int baseHashCode) {
        // Ignores baseHashCode; by precedence this is mCategoryId | (mType >> (mParentCategoryId +
        // 4)), e.g. id 5, type 1, parent 0 gives 5 | (1 >> 4) = 5 | 0 = 5. All three fields are
        // compared with == in isFieldEquals, so equal nodes hash alike.
        return mCategoryId | mType >> mParentCategoryId+4;
    }

    @Deprecated
    public static Builder newBuilder() {
        return new Builder();
    }

    @Deprecated
    public static class Builder {
        private int mCategoryId = 0;
        private String mName;
        private int mType;
        private int mParentId;
        private byte[] mExtendData;
        private List<Integer> mChildrenId;
        /**
         * Starts non-null, so a built node has an empty device map unless setDeviceMacPidMap(null)
         * was called, whereas the plain constructor leaves it null.
         */
        private Map<String,String> mDeviceMacPidMap = new HashMap<>();

        public Builder setName(String name) {
            // Null becomes the empty string; if setName is never called, mName stays null and the
            // built node gets a null name.
            if (name == null) {
                mName = "";
            } else {
                mName = name;
            }

            return this;
        }

        public Builder setDeviceMacPidMap(Map<String,String> macPidMap) {
            mDeviceMacPidMap = macPidMap;
            return this;
        }

        public Builder setCategoryId(int id) {
            mCategoryId = id;
            return this;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }

        public Builder setExtendData(byte[] data) {
            mExtendData = data;
            return this;
        }

        public Builder setParentCategoryId(int id) {
            mParentId = id;
            return this;
        }

        public Builder setChildrenId(List<Integer> idList) {
            mChildrenId = idList;
            return this;
        }

        /**
         * Each call makes a new node sharing the builder's current list, map and array references.
         */
        public XLinkCategory build() {
            return new XLinkCategory(this);
        }
    }
}
