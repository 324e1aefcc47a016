/*
 * Stores intimate friend entities in ObjectBox, scoped to the logged-in user, so that rows are
 * keyed by the pair of friend userId and loginUserId. save and deleteByUserAndLogin both go
 * through findByUserAndLogin to locate the existing row. findByUserIds fetches a batch for one
 * login with a single in query.
 */
package app.db.dao;

import android.text.TextUtils;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.IntimateFriendEntity;
import com.lansator.needou.commonsdk.db.entity.IntimateFriendEntity_;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class IntimateFriendDao {

    public static IntimateFriendDao instance = null;

    public static IntimateFriendDao getInstance() {
        if (instance == null) {
            synchronized (IntimateFriendDao.class) {
                if (instance == null) {
                    instance = new IntimateFriendDao();
                }
            }
        }
        return instance;
    }

    public final Box<IntimateFriendEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(IntimateFriendEntity.class);
    }

    /**
     * Upsert keyed on userId and loginUserId. Saving a friend under another login adds a separate
     * row for that login.
     */
    public void save(IntimateFriendEntity entity) {
        // An empty userId makes the lookup return null, so such an entity skips the match and put
        // uses whatever _id it already carries.
        IntimateFriendEntity dbEntity = findByUserAndLogin(entity.userId, entity.loginUserId);
        if (dbEntity != null) {
            entity._id = dbEntity._id;
        }
        getBox().put(entity);
    }

    public IntimateFriendEntity findByUserId(String userId) {

        // A null or empty userId returns null without querying. loginUserId is ignored, so a
        // friend stored under two logins comes back as whichever row the query finds first.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        IntimateFriendEntity entity = getBox().query()
                .equal(IntimateFriendEntity_.userId, userId)
                .build()
                .findFirst();
        return entity;
    }

    /*
    | 通过用户Id 与 当前登录用户Id 查询亲友
     */
    public IntimateFriendEntity findByUserAndLogin(String userId, String loginUserId) {

        // Only userId is checked here; loginUserId goes into the query as given.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        IntimateFriendEntity entity = getBox().query()
                .equal(IntimateFriendEntity_.userId, userId)
                .and()
                .equal(IntimateFriendEntity_.loginUserId, loginUserId)
                .build()
                .findFirst();
        return entity;
    }

    public void deleteByUserAndLogin(String userId, String loginUserId) {
        // Removes at most one row, the first match for the pair, and does nothing when no row
        // matches.
        IntimateFriendEntity dbEntity = findByUserAndLogin(userId, loginUserId);
        if (dbEntity != null) {
            Box box = getBox();
            box.remove(dbEntity);
        }
    }

    public List<IntimateFriendEntity> findByUserIds(ArrayList<String> userIds, String loginUserId) {

        // A null list returns null rather than an empty list, so callers see two kinds of empty
        // result.
        if (userIds == null) {
            return null;
        }

        // 转数组
        String[] strings = new String[userIds.size()];
        // toArray fills the presized array; ids [a, b] become a two-element String array for the
        // in condition.
        String[] userIdToStrings = userIds.toArray(strings);

        // Returns rows whose userId is any of the given ids and whose loginUserId equals the one
        // given.
        List<IntimateFriendEntity> result = getBox().query()
                .in(IntimateFriendEntity_.userId, userIdToStrings)
                .and()
                .equal(IntimateFriendEntity_.loginUserId, loginUserId)
                .build()
                .find();
        return result;
    }
}
