/*
 * Node in a selection tree of projects, areas, buildings, units, floors and houses, built on the
 * library's BaseContactEntity. Each node records its own level type and its parent's id and type.
 * It also holds two install counters, an install status and a home id, which only have plain
 * setters here.
 */
package cn.aldevia.mine.house.model;

import francis.ciruy.com.infinitefoldingview.entity.BaseContactEntity;

public class BusinessContactEntity extends BaseContactEntity {
    /**
     * Level codes stored in type and parentType; they do not follow tree order, since floor is 5
     * while house is 4.
     */
    public static final int TYPE_PROJECT = 0;
    public static final int TYPE_AREA = 1;
    public static final int TYPE_BUILDING = 2;
    public static final int TYPE_UNIT = 3;
    public static final int TYPE_HOUSE = 4;
    public static final int TYPE_FLOOR = 5;
    private String parentId;
    private int type;
    /**
     * Level code of the parent node; the four-argument constructor leaves it at 0, which equals
     * TYPE_PROJECT.
     */
    private int parentType;//父type
    private int installStatus;
    private int uninstallNum;
    private int installingNum;
    private String homeId;

    /**
     * Builds a root project node: parentId is null, type is TYPE_PROJECT, and parentType becomes 0
     * through the chained constructors.
     */
    public BusinessContactEntity(String id, String name) {
        this(id, name, null, TYPE_PROJECT);
    }

    public BusinessContactEntity(String id, String name, String parentId, int type) {
        this(id, name, parentId, type,0);
    }

    public BusinessContactEntity(String id, String name, String parentId, int type,int parentType) {
        // id and name are fields inherited from BaseContactEntity and are assigned directly; the
        // getters below override that class's accessors.
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.type = type;
        this.parentType = parentType;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getParentType() {
        return parentType;
    }

    public void setParentType(int parentType) {
        this.parentType = parentType;
    }

    public int getInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(int installStatus) {
        this.installStatus = installStatus;
    }

    public int getUninstallNum() {
        return uninstallNum;
    }

    public void setUninstallNum(int uninstallNum) {
        this.uninstallNum = uninstallNum;
    }

    public int getInstallingNum() {
        return installingNum;
    }

    public void setInstallingNum(int installingNum) {
        this.installingNum = installingNum;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }
}
