/*
 * Caches one info card per userId in the shared ObjectBox store. saveCard looks the userId up
 * through findCard and overwrites the matching row instead of adding another.
 */
package app.db.dao;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.UserInfoCardEntity;
import com.lansator.needou.commonsdk.db.entity.UserInfoCardEntity_;

import io.objectbox.Box;

public class UserInfoCardDao {
    public static UserInfoCardDao instance;

    public static UserInfoCardDao getInstance() {
        if (instance == null) {
            synchronized (UserInfoCardDao.class) {
                if (instance == null) {
                    instance = new UserInfoCardDao();
                }
            }
        }
        return instance;
    }

    public final Box<UserInfoCardEntity> getCardBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(UserInfoCardEntity.class);
    }

    public void saveCard(UserInfoCardEntity userInfoCardEntity) {
        // A found row lends its _id so put replaces it.
        UserInfoCardEntity oldEntity = findCard(userInfoCardEntity.userId);
        if (oldEntity != null) {
            userInfoCardEntity._id = oldEntity._id;
        }
        getCardBox().put(userInfoCardEntity);
    }

    /**
     * No guard on userId: a null or empty value still runs the query, and the first match, if any,
     * is returned.
     */
    public UserInfoCardEntity findCard(String userId) {
        return getCardBox().query()
                .equal(UserInfoCardEntity_.userId, userId)
                .build()
                .findFirst();
    }
}
