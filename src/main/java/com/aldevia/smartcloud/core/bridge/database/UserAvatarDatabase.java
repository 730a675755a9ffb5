package com.aldevia.smartcloud.core.bridge.database;

import androidx.room.RoomDatabase;

import com.aldevia.smartcloud.core.bridge.database.dao.JDUserAvatarDao;

/**
 * Room database holding the cached avatar table.
 */
public abstract class UserAvatarDatabase extends RoomDatabase {
    public abstract JDUserAvatarDao jdUserAvatarDao();
}
