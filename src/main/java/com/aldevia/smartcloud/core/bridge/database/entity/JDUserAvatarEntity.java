/*
 * Describes one row of jd_user_avatar. JDUserAvatarDao_Impl builds it through the no-argument
 * constructor and the three setters when reading, and reads the getters back when writing.
 */
package com.aldevia.smartcloud.core.bridge.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A cached JD user name and avatar, keyed by uid; two entities are equal when their uids are.
 */
@Entity(tableName = "jd_user_avatar")
public class JDUserAvatarEntity {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "uid")
    private String uid = "";

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "avatar_url")
    private String avatarUrl;

    public JDUserAvatarEntity() {
    }

    @Ignore
    public JDUserAvatarEntity(@NonNull String uid) {
        this.uid = uid;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    public void setUid(@NonNull String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(uid, ((JDUserAvatarEntity) o).uid);
    }

    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }
}
