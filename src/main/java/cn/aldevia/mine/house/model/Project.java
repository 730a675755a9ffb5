/*
 * Project entry for an indexed, searchable list; the name is handed to AbsIndexSearchEntity and is
 * also reported as the item content.
 */
package cn.aldevia.mine.house.model;

import cn.aldevia.base.interfaces.AbsIndexSearchEntity;

import java.io.Serializable;

/**
 * 项目信息，按项目名称索引和搜索
 */
public class Project extends AbsIndexSearchEntity implements Serializable {
    private String id;
    private String name;
    private String address;

    public Project(String id, String name) {
        // The two-argument form leaves the address null.
        this(id, name, null);
    }

    public Project(String id, String name, String address) {
        super(name);
        this.id = id;
        this.name = name;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String getItemContent() {
        // Only the name is reported as content, not the id or the address.
        return name;
    }
}
