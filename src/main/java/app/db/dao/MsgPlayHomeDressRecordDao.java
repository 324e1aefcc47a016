/*
 * Stores home-dress play records in the shared ObjectBox store, keyed by the pair of userId and
 * loginUserId. saveRecord looks the pair up through findRecord and overwrites the row it finds
 * instead of adding another.
 */
package app.db.dao;

import android.text.TextUtils;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.MsgPlayHomeDressRecordEntity;
import com.lansator.needou.commonsdk.db.entity.MsgPlayHomeDressRecordEntity_;

import io.objectbox.Box;

public class MsgPlayHomeDressRecordDao {
    public static MsgPlayHomeDressRecordDao instance;

    public static MsgPlayHomeDressRecordDao getInstance() {
        if (instance == null) {
            synchronized (IntimateFriendDao.class) {
                if (instance == null) {
                    instance = new MsgPlayHomeDressRecordDao();
                }
            }
        }
        return instance;
    }

    public final Box<MsgPlayHomeDressRecordEntity> getRecordBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(MsgPlayHomeDressRecordEntity.class);
    }

    /**
     * Taking the found row's _id turns put into an overwrite; when nothing matches, the entity is
     * stored under whatever _id it already carries.
     */
    public void saveRecord(MsgPlayHomeDressRecordEntity recordEntity) {
        MsgPlayHomeDressRecordEntity record = findRecord(recordEntity.userId, recordEntity.loginUserId);
        if (record != null) {
            recordEntity._id = record._id;
        }
        getRecordBox().put(recordEntity);
    }

    /**
     * A null or empty userId returns null with no query, so saves for it never match an existing
     * row.
     */
    public MsgPlayHomeDressRecordEntity findRecord(String userId, String loginUserId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return getRecordBox().query()
                .equal(MsgPlayHomeDressRecordEntity_.userId, userId).and()
                .equal(MsgPlayHomeDressRecordEntity_.loginUserId, loginUserId)
                .build()
                .findFirst();
    }
}
