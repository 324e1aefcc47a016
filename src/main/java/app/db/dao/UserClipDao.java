package app.db.dao;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.UserClipEntity;
import com.lansator.needou.commonsdk.db.entity.UserClipEntity_;

import io.objectbox.Box;

/**
 * Stores one clip row per pair of myUserId and userId in the shared ObjectBox store, with an isOut
 * flag. setClipOut loads or creates the pair's row and passes it to saveClip, which finds the pair
 * again and reuses its _id so the row is overwritten. isOut and exists both read through findClip.
 */
public class UserClipDao {
    public static UserClipDao instance;

    public static UserClipDao getInstance() {
        if (instance == null) {
            synchronized (UserClipDao.class) {
                if (instance == null) {
                    instance = new UserClipDao();
                }
            }
        }
        return instance;
    }

    public final Box<UserClipEntity> getClipBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(UserClipEntity.class);
    }

    /**
     * Removes the clip rows of every account, not only the current user's.
     */
    public void clearAll() {
        getClipBox().removeAll();
    }

    /**
     * 根据当前登录用户Id和用户Id查询纸条数据
     *
     * @param myUserId 当前登录用户ID
     * @param userId   用户Id
     * @return 纸条记录
     */
    @Nullable
    public UserClipEntity findClip(String myUserId, String userId) {
        // Both ids must be non-empty, or the method returns null without querying.
        if (TextUtils.isEmpty(myUserId)) {
            return null;
        }
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return getClipBox().query()
                .equal(UserClipEntity_.myUserId, myUserId).and()
                .equal(UserClipEntity_.userId, userId)
                .build()
                .findFirst();
    }

    /**
     * False covers both a missing row and a stored false flag; exists separates the two.
     */
    public boolean isOut(String myUserId, String userId) {
        UserClipEntity userClipEntity = findClip(myUserId, userId);
        if (userClipEntity != null) {
            return userClipEntity.isOut;
        }
        return false;
    }

    public void setClipOut(String myUserId, String userId, boolean isOut) {
        // Starting from the stored row keeps its other fields, and the ids are set again so that a
        // newly created entity can be matched later.
        UserClipEntity userClipEntity = findClip(myUserId, userId);
        if (userClipEntity == null) {
            userClipEntity = new UserClipEntity();
        }
        userClipEntity.myUserId = myUserId;
        userClipEntity.userId = userId;
        userClipEntity.isOut = isOut;
        saveClip(userClipEntity);
    }

    public void saveClip(UserClipEntity userClipEntity) {
        // When either id is empty the lookup returns null, so no stored _id is copied and put
        // stores it as a separate row.
        UserClipEntity oldEntity = findClip(userClipEntity.myUserId, userClipEntity.userId);
        if (oldEntity != null) {
            userClipEntity._id = oldEntity._id;
        }
        getClipBox().put(userClipEntity);
    }

    /**
     * True only when both ids are non-empty and the pair has a row, whatever its flag.
     */
    public boolean exists(String myUserId, String userId) {
        UserClipEntity entity = findClip(myUserId, userId);
        return entity != null;
    }
}
