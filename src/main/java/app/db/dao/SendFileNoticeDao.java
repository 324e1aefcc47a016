/*
 * Records send-file notices in ObjectBox, one row per userId as far as save goes. findByUserId is
 * the shared lookup: existsByUserId turns it into a boolean, and save uses it to reuse an existing
 * row's _id so that put updates rather than inserts.
 */
package app.db.dao;

import androidx.annotation.Nullable;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.SendFileNoticeEntity;
import com.lansator.needou.commonsdk.db.entity.SendFileNoticeEntity_;

import io.objectbox.Box;

public class SendFileNoticeDao {

    public static SendFileNoticeDao instance = null;

    public static SendFileNoticeDao getInstance() {
        if (instance == null) {
            synchronized (SendFileNoticeDao.class) {
                if (instance == null) {
                    instance = new SendFileNoticeDao();
                }
            }
        }
        return instance;
    }

    public final Box<SendFileNoticeEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(SendFileNoticeEntity.class);
    }

    @Nullable
    public SendFileNoticeEntity findByUserId(String userId) {
        // userId goes into the query as given, with no empty check, and null comes back when
        // nothing matches.
        return getBox().query().equal(SendFileNoticeEntity_.userId, userId).build().findFirst();
    }

    public boolean existsByUserId(String userId) {
        // True exactly when some row has this userId.
        SendFileNoticeEntity entity = findByUserId(userId);
        if (entity != null) {
            return true;
        } else {
            return false;
        }
    }

    public void save(SendFileNoticeEntity entity) {
        SendFileNoticeEntity dbEntity = findByUserId(entity.userId);
        if (dbEntity != null) {
            // Copying the stored _id makes put overwrite the earlier notice for this user.
            entity._id = dbEntity._id;
        }
        getBox().put(entity);
    }

}
