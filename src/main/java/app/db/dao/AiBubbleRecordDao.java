/*
 * Stores AI bubble records in the shared ObjectBox store, keyed by the pair of userId and
 * loginUserId. Saving first looks up the pair, so one pair keeps a single row that is overwritten.
 */
package app.db.dao;

import android.text.TextUtils;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.AiBubbleRecordEntity;
import com.lansator.needou.commonsdk.db.entity.AiBubbleRecordEntity_;

import io.objectbox.Box;

public class AiBubbleRecordDao {
    public static AiBubbleRecordDao instance;

    public static AiBubbleRecordDao getInstance() {
        if (instance == null) {
            synchronized (AiBubbleRecordDao.class) {
                if (instance == null) {
                    instance = new AiBubbleRecordDao();
                }
            }
        }
        return instance;
    }

    public final Box<AiBubbleRecordEntity> getRecordBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(AiBubbleRecordEntity.class);
    }

    /**
     * Copying the found row's _id onto the incoming entity makes put overwrite that row instead of
     * adding a second one; with no match the entity goes in under its own _id.
     */
    public void saveRecord(AiBubbleRecordEntity recordEntity) {
        AiBubbleRecordEntity record = findRecord(recordEntity.userId, recordEntity.loginUserId);
        if (record != null) {
            recordEntity._id = record._id;
        }
        getRecordBox().put(recordEntity);
    }

    /**
     * A null or empty userId returns null before any query runs, so saving such a record skips the
     * match and adds a row.
     */
    public AiBubbleRecordEntity findRecord(String userId, String loginUserId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return getRecordBox().query()
                .equal(AiBubbleRecordEntity_.userId, userId).and()
                .equal(AiBubbleRecordEntity_.loginUserId, loginUserId)
                .build()
                .findFirst();
    }
}
