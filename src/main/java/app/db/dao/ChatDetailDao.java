/*
 * Stores chat detail entities in an ObjectBox box, one row per pair of self and other user ids. A
 * single shared instance is created lazily. save first looks up any row with the same pair so that
 * put overwrites it instead of adding a second one.
 */
package app.db.dao;

import androidx.annotation.Nullable;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.ChatDetailEntity;
import com.lansator.needou.commonsdk.db.entity.ChatDetailEntity_;

import io.objectbox.Box;

public class ChatDetailDao {

    public static ChatDetailDao instance = null;

    /**
     * Creates the shared instance on the first call, checking again inside the class lock so that
     * two threads racing here do not both construct one.
     */
    public static ChatDetailDao getInstance() {
        if (instance == null) {
            synchronized (ChatDetailDao.class) {
                if (instance == null) {
                    instance = new ChatDetailDao();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the box from the shared BoxStore on every call, so every method here works on
     * whatever store ObjectBoxManager holds at that moment.
     */
    public final Box<ChatDetailEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(ChatDetailEntity.class);
    }

    public void save(ChatDetailEntity entity) {
        ChatDetailEntity dbEntity = findBySelfAndOther(entity.selfUserId, entity.otherUserId);
        if (dbEntity != null) {
            // Copying the stored _id makes put replace that row; with no match the entity keeps
            // its own _id, and put inserts when that is zero.
            entity._id = dbEntity._id;
        }
        getBox().put(entity);
    }

    @Nullable
    public ChatDetailEntity findBySelfAndOther(String selfUserId, String otherUserId) {
        // Both equal conditions must hold; findFirst gives null when no row matches.
        ChatDetailEntity entity = getBox().query()
                .equal(ChatDetailEntity_.selfUserId, selfUserId)
                .equal(ChatDetailEntity_.otherUserId, otherUserId)
                .build()
                .findFirst();
        return entity;
    }
}
