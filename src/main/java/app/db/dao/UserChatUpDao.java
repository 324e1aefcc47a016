package app.db.dao;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.UserChatUpEntity;
import com.lansator.needou.commonsdk.db.entity.UserChatUpEntity_;

import io.objectbox.Box;

/**
 * Stores one chat-up flag per pair of myUserId and userId in the shared ObjectBox store.
 * saveChatUp loads or creates the pair's row, sets the ids and the flag, and hands it to
 * saveEntity, which looks the pair up again to reuse its _id. isChatUpOut reads the flag back.
 */
public class UserChatUpDao {
    public static UserChatUpDao instance;

    public static UserChatUpDao getInstance() {
        if (instance == null) {
            synchronized (UserChatUpDao.class) {
                if (instance == null) {
                    instance = new UserChatUpDao();
                }
            }
        }
        return instance;
    }

    public final Box<UserChatUpEntity> getChatUpBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(UserChatUpEntity.class);
    }

    /**
     * Empties the box for every account.
     */
    public void clearAll() {
        getChatUpBox().removeAll();
    }

    @Nullable
    public UserChatUpEntity findChatUp(String myUserId, String userId) {
        // Both ids must be non-empty; otherwise no query runs and the result is null.
        if (TextUtils.isEmpty(myUserId)) {
            return null;
        }
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return getChatUpBox().query()
                .equal(UserChatUpEntity_.myUserId, myUserId).and()
                .equal(UserChatUpEntity_.userId, userId)
                .build()
                .findFirst();
    }

    /**
     * Returns false both when the pair has no row and when its flag is false; findChatUp tells the
     * two cases apart.
     */
    public boolean isChatUpOut(String myUserId, String userId) {
        UserChatUpEntity userChatUpEntity = findChatUp(myUserId, userId);
        if (userChatUpEntity != null) {
            return userChatUpEntity.isOut;
        }
        return false;
    }

    public void saveEntity(UserChatUpEntity userChatUpEntity) {
        // With an empty id the lookup returns null, so no stored _id is copied and put adds a row
        // instead of replacing one.
        UserChatUpEntity oldEntity = findChatUp(userChatUpEntity.myUserId, userChatUpEntity.userId);
        if (oldEntity != null) {
            userChatUpEntity._id = oldEntity._id;
        }
        getChatUpBox().put(userChatUpEntity);
    }

    public void saveChatUp(String myUserId, String userId, boolean isOut) {
        // Loading the existing row first keeps the other fields it already holds; only the ids and
        // isOut are overwritten.
        UserChatUpEntity userChatUpEntity = findChatUp(myUserId, userId);
        if (userChatUpEntity == null) {
            userChatUpEntity = new UserChatUpEntity();
        }
        userChatUpEntity.myUserId = myUserId;
        userChatUpEntity.userId = userId;
        userChatUpEntity.isOut = isOut;
        saveEntity(userChatUpEntity);
    }
}
