/*
 * Records first-select likes in the shared ObjectBox store, one row per pair of userId and
 * loginUserId. saveLike and removeLike both locate the row through findLike. findByUserId searches
 * by userId alone, across every account.
 */
package app.db.dao;

import android.text.TextUtils;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.FirstSelectLikeEntity;
import com.lansator.needou.commonsdk.db.entity.FirstSelectLikeEntity_;

import io.objectbox.Box;

public class FirstSelectLikeDao {

    public static FirstSelectLikeDao instance;

    public static FirstSelectLikeDao getInstance() {
        if (instance == null) {
            synchronized (FirstSelectLikeDao.class) {
                if (instance == null) {
                    instance = new FirstSelectLikeDao();
                }
            }
        }
        return instance;
    }

    public final Box<FirstSelectLikeEntity> getLikeBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(FirstSelectLikeEntity.class);
    }

    /**
     * Matches on userId only, so when several accounts hold rows for this userId it returns
     * whichever one findFirst yields; findLike narrows the search to one account.
     */
    public FirstSelectLikeEntity findByUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return getLikeBox().query()
                .equal(FirstSelectLikeEntity_.userId, userId)
                .build()
                .findFirst();
    }

    /**
     * The duplicate check uses both userId and loginUserId, so each account keeps its own row
     * for the same userId.
     */
    public void saveLike(FirstSelectLikeEntity firstSelectLikeEntity) {
        // A found row lends its _id, so put replaces it; an empty userId makes findLike return
        // null, so a new row is added.
        FirstSelectLikeEntity oldEntity = findLike(firstSelectLikeEntity.userId, firstSelectLikeEntity.loginUserId);
        if (oldEntity != null) {
            firstSelectLikeEntity._id = oldEntity._id;
        }
        getLikeBox().put(firstSelectLikeEntity);
    }

    /**
     * Does nothing when the pair has no row, including for an empty userId.
     */
    public void removeLike(String userId, String loginUserId) {
        FirstSelectLikeEntity firstSelectLikeEntity = findLike(userId, loginUserId);
        if (firstSelectLikeEntity != null) {
            getLikeBox().remove(firstSelectLikeEntity);
        }
    }

    /**
     * A null or empty userId returns null without querying.
     */
    public FirstSelectLikeEntity findLike(String userId, String loginUserId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return getLikeBox().query()
                .equal(FirstSelectLikeEntity_.userId, userId).and()
                .equal(FirstSelectLikeEntity_.loginUserId, loginUserId)
                .build()
                .findFirst();
    }
}
