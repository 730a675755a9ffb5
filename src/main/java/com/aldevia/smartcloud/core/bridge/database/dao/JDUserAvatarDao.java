/*
 * Room DAO over the jd_user_avatar table: it looks up avatars by a list of uids, inserts them in
 * bulk, replacing rows that clash on a key, or updates existing rows in place.
 */
package com.aldevia.smartcloud.core.bridge.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.aldevia.smartcloud.core.bridge.database.entity.JDUserAvatarEntity;

import java.util.List;

@Dao
public interface JDUserAvatarDao {

    @Query("SELECT * FROM jd_user_avatar WHERE uid IN (:uids)")
    List<JDUserAvatarEntity> loadAllByIds(List<String> uids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<JDUserAvatarEntity> entities);

    @Update
    void updateAll(List<JDUserAvatarEntity> entities);
}
