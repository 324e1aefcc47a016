/*
 * Stores play car entities in ObjectBox, one row per userId and loginUserId pair. save looks up
 * that pair and copies the stored _id onto the entity, so put overwrites the existing row instead
 * of adding another.
 */
package app.db.dao;

import android.text.TextUtils;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.PlayCarEntity;
import com.lansator.needou.commonsdk.db.entity.PlayCarEntity_;

import io.objectbox.Box;

public class PlayCarDao {

    public static PlayCarDao instance = null;

    public static PlayCarDao getInstance() {
        if (instance == null) {
            synchronized (PlayCarDao.class) {
                if (instance == null) {
                    instance = new PlayCarDao();
                }
            }
        }
        return instance;
    }

    public final Box<PlayCarEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(PlayCarEntity.class);
    }

    public void save(PlayCarEntity entity) {
        // With an empty userId the lookup returns null and the entity is put with the _id it
        // already has.
        PlayCarEntity dbEntity = findByUserAndLogin(entity.userId, entity.loginUserId);
        if (dbEntity != null) {
            entity._id = dbEntity._id;
        }
        getBox().put(entity);
    }

    public PlayCarEntity findByUserAndLogin(String userId, String loginUserId) {

        // Only userId is checked; a null or empty loginUserId still goes into the query.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        // Both conditions must hold, and the result is null when no row matches.
        PlayCarEntity entity = getBox().query()
                .equal(PlayCarEntity_.userId, userId)
                .and()
                .equal(PlayCarEntity_.loginUserId, loginUserId)
                .build()
                .findFirst();

        return entity;
    }
}
