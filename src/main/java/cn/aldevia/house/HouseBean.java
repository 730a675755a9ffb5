/*
 * Holds one of the user's houses, from its project down through area, building, unit and floor,
 * plus the user's role there. Instances come from JSON and from Android parcels, and the parcel
 * write order and read order must match. Static helpers store the current house and the current
 * house list as JSON in shared preferences. They also keep a process-wide map from project id to
 * contact phone, which HouseModel refills after each coordinate lookup. generateHouseName builds a
 * dash-joined display name from the location parts and caches it.
 */
package cn.aldevia.house;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.sdk.common.StringUtil;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseBean implements Parcelable {
    private static final long serialVersionUID = -2322181357119386597L;
    private static final String CURRENT_HOUSE_INFO = "CURRENT_HOUSE_INFO";
    private static final String CURRENT_HOUSE_LIST = "CURRENT_HOUSE_LIST";
    /**
     * Created on the first save, and removeProjectContactPhone only empties it and never resets it
     * to null; it lives only in memory.
     */
    private static transient Map<String, String> PROJECT_CONTACT_PHONES;
    /**
     * Required by Parcelable; each call builds a bean through the protected Parcel constructor.
     */
    public static final Creator<HouseBean> CREATOR = new Creator<HouseBean>() {
        @Override
        public HouseBean createFromParcel(Parcel source) {
            return new HouseBean(source);
        }

        @Override
        public HouseBean[] newArray(int size) {
            return new HouseBean[size];
        }
    };

    public static final int LEVEL = 1;

    /**
     * The JSON key houseId maps to this field, so stored preferences use houseId rather than id.
     */
    @SerializedName("houseId")
    private String id;
    @SerializedName("houseName")
    private String name;
    /**
     * Cache for generateHouseName; transient keeps it out of JSON, and it is not parceled either,
     * so restored copies rebuild it on first use.
     */
    private transient String fullName;
    private int role;
    // 0 表示无空间
    private int homeRole;
    /**
     * Filled from the JSON key addressUnit.
     */
    @SerializedName("addressUnit")
    private String unitId;
    private String unitName;
    private String projectName;
    private String projectId;
    private String floorName;
    private String floorId;
    private String buildingName;
    private String topSpaceId;
    private String houseFullName;
    /**
     * Carried through both JSON and parcels, so a restored bean keeps its selected state.
     */
    private boolean isSelected;
    private String areaId;
    private String areaName;
    private String buildingId;
    private String projectProvince;
    private String projectCity;
    /**
     * 小区经纬度
     */
    private long[] projectCoordinate;
    /**
     * 门禁对讲设备UC
     */
    private String talkBackDeviceUc;
    private String projectAddress;
    private String homeId;

    private boolean isTransferred;

    /**
     * 实名认证状态
     */
    private int identifyStatus = 0;

    public HouseBean(String id, String name) {
        super();
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Maps role 1, 2 and 3 to fixed display labels; any other value, including the default 0, gets
     * the fallback label.
     */
    public String getRoleText() {
        switch (role) {
            case 1:
                return "业主";

            case 2:
                return "亲属";

            case 3:
                return "租户";

            default:
                return "未知";
        }
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getHomeRole() {
        return homeRole;
    }

    public void setHomeRole(int homeRole) {
        this.homeRole = homeRole;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTopSpaceId() {
        return topSpaceId;
    }

    public void setTopSpaceId(String topSpaceId) {
        this.topSpaceId = topSpaceId;
    }

    public String getHouseFullName() {
        return houseFullName;
    }

    public void setHouseFullName(String houseFullName) {
        this.houseFullName = houseFullName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public int getIdentifyStatus() {
        return identifyStatus;
    }

    public void setIdentifyStatus(int identifyStatus) {
        this.identifyStatus = identifyStatus;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public boolean isTransferred() {
        return isTransferred;
    }

    public void setTransferred(boolean transferred) {
        isTransferred = transferred;
    }

    /**
     * True only for role 1 together with homeRole 0, the value the field comment marks as having
     * no space; for example, role 1 with homeRole 2 gives false.
     */
    public boolean isWholeRent() {
        return this.role == 1 && this.homeRole == 0;
    }

    /**
     * Any non-zero homeRole counts as having a home, including negative values.
     */
    public boolean hasHome() {
        return this.homeRole != 0;
    }

    public String getProjectProvince() {
        return projectProvince;
    }

    public void setProjectProvince(String projectProvince) {
        this.projectProvince = projectProvince;
    }

    public String getProjectCity() {
        return projectCity;
    }

    public void setProjectCity(String projectCity) {
        this.projectCity = projectCity;
    }

    /**
     * @return 小区坐标
     */
    public long[] getProjectCoordinate() {
        return projectCoordinate;
    }

    public void setProjectCoordinate(long[] projectCoordinate) {
        this.projectCoordinate = projectCoordinate;
    }

    public String getTalkBackDeviceUc() {
        return talkBackDeviceUc;
    }

    public void setTalkBackDeviceUc(String talkBackDeviceUc) {
        this.talkBackDeviceUc = talkBackDeviceUc;
    }

    /**
     * Creates the map on first use; saving an existing projectId again overwrites the earlier
     * phone.
     */
    public static void saveProjectContactPhone(String projectId, String contactPhone) {
        if (PROJECT_CONTACT_PHONES == null) {
            PROJECT_CONTACT_PHONES = new HashMap<>();
        }
        PROJECT_CONTACT_PHONES.put(projectId, contactPhone);
    }

    /**
     * Empties the map but keeps the instance, so later saves reuse it.
     */
    public static void removeProjectContactPhone() {
        if (PROJECT_CONTACT_PHONES != null) {
            PROJECT_CONTACT_PHONES.clear();
        }
    }

    /**
     * Returns null both before any save and for an unknown projectId.
     */
    public static String getProjectContactPhone(String projectId) {
        if (PROJECT_CONTACT_PHONES != null) {
            return PROJECT_CONTACT_PHONES.get(projectId);
        }

        return null;
    }

    /**
     * Serializes the whole bean with JSONHelper, so the keys follow the SerializedName annotations
     * and the transient fullName is left out; each call replaces the stored value.
     */
    public static void saveCurrentHouseBean(HouseBean bean) {
        SharedPreferencesUtil.keepShared(CURRENT_HOUSE_INFO, JSONHelper.toJson(bean));
    }

    /**
     * Reads back the text saved by saveCurrentHouseBean; the result is whatever
     * JSONHelper.fromJson yields for that text.
     */
    public static HouseBean getCurrentHouseBean() {
        String json = SharedPreferencesUtil.queryValue(CURRENT_HOUSE_INFO);
        return JSONHelper.fromJson(json, HouseBean.class);
    }

    public static void removeCurrentHouseBean() {
        SharedPreferencesUtil.deleteValue(CURRENT_HOUSE_INFO);
    }

    public static void saveCurrentHouseList(List<HouseBean> list) {
        SharedPreferencesUtil.keepShared(CURRENT_HOUSE_LIST, JSONHelper.toJson(list));
    }

    /**
     * When JSONHelper.fromJson yields null, a new empty ArrayList is returned instead, so callers
     * never get null.
     */
    public static List<HouseBean> getCurrentHouseList() {
        String json = SharedPreferencesUtil.queryValue(CURRENT_HOUSE_LIST);
        // The anonymous TypeToken subclass keeps the generic element type, so the elements come
        // back as HouseBean objects.
        List<HouseBean> list = JSONHelper.fromJson(json, new TypeToken<List<HouseBean>>() {}.getType());

        if (list == null) {
            list = new ArrayList<>();
        }

        return list;
    }

    public static void removeCurrentHouseList() {
        SharedPreferencesUtil.deleteValue(CURRENT_HOUSE_LIST);
    }

    /**
     * Scans in order and returns the first bean whose id matches under StringUtil.equals, or null
     * when none does; null entries are skipped, but the list itself must not be null.
     */
    public static HouseBean findHouseById(List<HouseBean> list, String houseId) {
        for (HouseBean bean : list) {
            if (bean == null) {
                continue;
            }

            if (StringUtil.equals(houseId, bean.getId())) {
                return bean;
            }
        }

        return null;
    }

    /**
     * Prefixes generateHouseName with projectName; for example, project "P" and name "A-B-3F-301"
     * give "P-A-B-3F-301".
     */
    public String generateHouseAddress() {
        return projectName + '-' + generateHouseName();
    }

    public String generateHouseName() {
        // The name is built only while the cache is empty, so setter calls made after the first
        // build leave it unchanged.
        if (TextUtils.isEmpty(fullName)) {
            StringBuilder builder = new StringBuilder(200);

            // Area, unit and floor are optional and are dropped along with their dash when empty,
            // while building and name are always appended; for example, area "A", building "B",
            // empty unit, floor "3F" and name "301" give "A-B-3F-301".
            if (!TextUtils.isEmpty(areaName)) {
                builder.append(areaName);
                builder.append('-');
            }

            builder.append(buildingName);
            builder.append('-');

            if (!TextUtils.isEmpty(unitName)) {
                builder.append(unitName);
                builder.append('-');
            }

            if (!TextUtils.isEmpty(floorName)) {
                builder.append(floorName);
                builder.append('-');
            }

            builder.append(name);
            fullName = builder.toString();
        }

        return fullName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.houseFullName);
        dest.writeInt(this.role);
        dest.writeInt(this.homeRole);
        dest.writeString(this.projectId);
        dest.writeString(this.projectName);
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.buildingId);
        dest.writeString(this.buildingName);
        dest.writeString(this.unitId);
        dest.writeString(this.unitName);
        dest.writeString(this.floorId);
        dest.writeString(this.floorName);
        dest.writeString(this.projectAddress);
        dest.writeString(this.homeId);
        dest.writeString(this.projectProvince);
        dest.writeString(this.projectCity);
        // writeLongArray and createLongArray also carry a null array, which reads back as null.
        dest.writeLongArray(this.projectCoordinate);
        dest.writeString(this.talkBackDeviceUc);
        // Each flag goes out as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isTransferred ? 1 : 0));
        dest.writeString(this.topSpaceId);
        dest.writeInt(this.identifyStatus);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; fullName is not restored and is
     * rebuilt by generateHouseName on demand.
     */
    protected HouseBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.houseFullName = in.readString();
        this.role = in.readInt();
        this.homeRole = in.readInt();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.buildingId = in.readString();
        this.buildingName = in.readString();
        this.unitId = in.readString();
        this.unitName = in.readString();
        this.floorId = in.readString();
        this.floorName = in.readString();
        this.projectAddress = in.readString();
        this.homeId = in.readString();
        this.projectProvince = in.readString();
        this.projectCity = in.readString();
        this.projectCoordinate = in.createLongArray();
        this.talkBackDeviceUc = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isTransferred = in.readByte() != 0;
        this.topSpaceId = in.readString();
        this.identifyStatus = in.readInt();
    }
}
