/*
 * Stores a video's first-frame entity in ObjectBox, keyed by its url. `save` looks for an existing
 * row with `findByUrl` and reuses that row's id, so saving the same url again overwrites the row
 * instead of adding a second one.
 */
package core.module.common.support.db.dao;

import android.text.TextUtils;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.VideoPhotoEntity;
import com.lansator.needou.commonsdk.db.entity.VideoPhotoEntity_;

import io.objectbox.Box;

/**
 * Keeps one first frame per video address.
 */
public class VideoPhotoDao {
    private static final VideoPhotoDao INSTANCE = new VideoPhotoDao();

    public static VideoPhotoDao getInstance() {
        return INSTANCE;
    }

    public final Box<VideoPhotoEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(VideoPhotoEntity.class);
    }

    public void save(VideoPhotoEntity entity) {
        VideoPhotoEntity dbEntity = findByUrl(entity.url);
        if (dbEntity != null) {
            // Taking the stored id makes put replace that row rather than write another one for
            // the same url.
            entity._id = dbEntity._id;
        }
        getBox().put(entity);
    }

    public VideoPhotoEntity findByUrl(String url) {
        // A null or empty url finds nothing, so save with such a url puts the entity under its own
        // id unchanged.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return getBox().query()
                .equal(VideoPhotoEntity_.url, url)
                .build()
                .findFirst();
    }
}
