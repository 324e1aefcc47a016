/*
 * Stores video info entities in ObjectBox keyed by url. save looks up any existing row for the url
 * and copies its _id onto the entity, so put updates that row and each url keeps a single row.
 */
package app.db.dao;

import android.text.TextUtils;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.VapVideoInfoEntity;
import com.lansator.needou.commonsdk.db.entity.VapVideoInfoEntity_;

import io.objectbox.Box;

public class VapVideoInfoDao {

    public static VapVideoInfoDao instance = null;

    public static VapVideoInfoDao getInstance() {
        if (instance == null) {
            synchronized (VapVideoInfoDao.class) {
                if (instance == null) {
                    instance = new VapVideoInfoDao();
                }
            }
        }
        return instance;
    }

    public final Box<VapVideoInfoEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(VapVideoInfoEntity.class);
    }

    public void save(VapVideoInfoEntity entity) {
        // With an empty url the lookup returns null, and put uses the entity's own _id.
        VapVideoInfoEntity dbEntity = findByUrl(entity.url);
        if (dbEntity != null) {
            entity._id = dbEntity._id;
        }
        getBox().put(entity);
    }

    public VapVideoInfoEntity findByUrl(String url) {

        // A null or empty url returns null without querying.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // Matches the url exactly, and gives null when nothing is stored for it.
        VapVideoInfoEntity entity = getBox().query()
                .equal(VapVideoInfoEntity_.url, url)
                .build()
                .findFirst();

        return entity;
    }
}
