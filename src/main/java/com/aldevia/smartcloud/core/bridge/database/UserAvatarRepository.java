package com.aldevia.smartcloud.core.bridge.database;

import androidx.room.Room;

import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.foundation.utils.XUtils;

import com.aldevia.smartcloud.core.bridge.database.dao.JDUserAvatarDao;
import com.aldevia.smartcloud.core.bridge.database.entity.JDUserAvatarEntity;
import com.aldevia.smartcloud.core.common.bean.JDUserAvatar;

/**
 * Process-wide holder of the avatar database, created lazily on first getInstance.
 */
public class UserAvatarRepository {
    private static final String DB_NAME = "user_avatar.db";
    private static UserAvatarRepository sUserAvatarRepository;
    private final UserAvatarDatabase db;

    private UserAvatarRepository() {
        // Built against the application context, so the database is not tied to any single screen.
        db = Room.databaseBuilder(XUtils.getApp(), UserAvatarDatabase.class, DB_NAME).build();
    }

    public static UserAvatarRepository getInstance() {
        // Double-checked lock without volatile on sUserAvatarRepository; the database is opened
        // only once.
        if (sUserAvatarRepository == null) {
            synchronized (UserAvatarRepository.class) {
                if (sUserAvatarRepository == null) {
                    sUserAvatarRepository = new UserAvatarRepository();
                }
            }
        }

        return sUserAvatarRepository;
    }

    public JDUserAvatarDao jdUserAvatarDao(){
        return db.jdUserAvatarDao();
    }

    /**
     * A null on either side counts as different, so callers then overwrite the row. Otherwise all
     * of uid, name and avatar URL must match.
     */
    public static boolean equalsAvatar(JDUserAvatar newJdUserAvatar, JDUserAvatarEntity value){
        if(newJdUserAvatar == null || value == null) return false;

        if(!XObjectUtils.equals(newJdUserAvatar.getUid(),  value.getUid())) return false;
        if(!XObjectUtils.equals(newJdUserAvatar.getName(), value.getName())) return false;
        if(!XObjectUtils.equals(newJdUserAvatar.getAvatarUrl(),  value.getAvatarUrl())) return false;

        return true;
    }

    /**
     * Copies the three fields one by one; a null jdUserAvatar throws here.
     */
    public static JDUserAvatarEntity getJDUserAvatarEntity(JDUserAvatar jdUserAvatar){
        JDUserAvatarEntity jd = new JDUserAvatarEntity();
        jd.setUid(jdUserAvatar.getUid());
        jd.setName(jdUserAvatar.getName());
        jd.setAvatarUrl(jdUserAvatar.getAvatarUrl());
        return jd;
    }
}
