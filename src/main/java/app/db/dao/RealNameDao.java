/*
 * Caches real-name data per userId in the shared ObjectBox store. saveRealName overwrites the
 * userId's existing row, while update puts the entity directly.
 */
package app.db.dao;

import androidx.annotation.Nullable;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.RealNameEntity;
import com.lansator.needou.commonsdk.db.entity.RealNameEntity_;

import io.objectbox.Box;

public class RealNameDao {

    public static RealNameDao instance;

    public static RealNameDao getInstance() {
        if (instance == null) {
            synchronized (RealNameDao.class) {
                if (instance == null) {
                    instance = new RealNameDao();
                }
            }
        }
        return instance;
    }

    public final Box<RealNameEntity> getRealNameBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(RealNameEntity.class);
    }

    public void saveRealName(RealNameEntity entity) {
        // The lookup runs even for a null or empty userId, unlike the guarded lookups elsewhere
        // here. A match lends its _id, so put replaces that row.
        RealNameEntity oldEntity = findRealName(entity.userId);
        if (oldEntity != null) {
            entity._id = oldEntity._id;
        }
        getRealNameBox().put(entity);
    }

    @Nullable
    public RealNameEntity findRealName(String userId) {
        return getRealNameBox().query()
                .equal(RealNameEntity_.userId, userId)
                .build()
                .findFirst();
    }

    /**
     * Skips the lookup, so whether put replaces a row or adds one depends only on the entity's own
     * _id.
     */
    public void update(RealNameEntity entity) {
        getRealNameBox().put(entity);
    }
}
