/*
 * Caches user card details in ObjectBox, one row per userId. save looks up the userId through
 * findByUserId and reuses that row's _id, so put replaces the cached card instead of adding
 * another.
 */
package app.db.dao;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.UserDetailCardEntity;
import com.lansator.needou.commonsdk.db.entity.UserDetailCardEntity_;

import io.objectbox.Box;

/*
| 名片详情数据
 */
public class UserDetailCardDao {

    public static UserDetailCardDao instance = null;

    public static UserDetailCardDao getInstance() {
        if (instance == null) {
            synchronized (UserDetailCardDao.class) {
                if (instance == null) {
                    instance = new UserDetailCardDao();
                }
            }
        }
        return instance;
    }

    public final Box<UserDetailCardEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(UserDetailCardEntity.class);
    }

    public void save(UserDetailCardEntity entity) {
        UserDetailCardEntity dbEntity = findByUserId(entity.userId);
        if (dbEntity != null) {
            // Without this copy put would insert, and findByUserId would then see two cards for
            // one user and return only the first.
            entity._id = dbEntity._id;
        }
        getBox().put(entity);
    }

    public UserDetailCardEntity findByUserId(String userId) {
        // userId goes into the query unchecked, and findFirst returns null when no card is stored
        // for it.
        UserDetailCardEntity entity = getBox().query()
                .equal(UserDetailCardEntity_.userId, userId)
                .build()
                .findFirst();
        return entity;
    }
}
