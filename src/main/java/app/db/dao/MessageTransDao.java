/*
 * Caches message translation entities in ObjectBox, keyed on the combination of id, text and url.
 * save looks for a row that matches all three and reuses its _id, so put overwrites that row
 * rather than storing a duplicate.
 */
package app.db.dao;

import android.text.TextUtils;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.MessageTransEntity;
import com.lansator.needou.commonsdk.db.entity.MessageTransEntity_;

import io.objectbox.Box;

public class MessageTransDao {

    public static MessageTransDao instance = null;

    public static MessageTransDao getInstance() {
        if (instance == null) {
            synchronized (MessageTransDao.class) {
                if (instance == null) {
                    instance = new MessageTransDao();
                }
            }
        }
        return instance;
    }

    public final Box<MessageTransEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(MessageTransEntity.class);
    }

    public void save(MessageTransEntity entity) {
        // A change in any one of id, text or url makes the lookup miss, so put then stores a
        // separate row for that combination.
        MessageTransEntity dbEntity = findByIdTextUrl(entity.id, entity.text, entity.url);
        if (dbEntity != null) {
            entity._id = dbEntity._id;
        }
        getBox().put(entity);
    }

    public MessageTransEntity findByIdTextUrl(String id, String text, String url) {

        // An empty id returns null without querying, even if text and url would match.
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        // The chained equal calls combine with AND, so all three fields must match exactly.
        MessageTransEntity entity = getBox().query()
                .equal(MessageTransEntity_.id, id)
                .equal(MessageTransEntity_.text, text)
                .equal(MessageTransEntity_.url, url)
                .build()
                .findFirst();
        return entity;
    }
}
