/*
 * Tracks the like state of trends for each user in ObjectBox, one row per myUserId and trendId
 * pair. save upserts on that pair. A row can hold isLike false, so isLiked checks the flag and not
 * just whether the row exists.
 */
package app.db.dao;

import android.text.TextUtils;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.TrendsLikeEntity;
import com.lansator.needou.commonsdk.db.entity.TrendsLikeEntity_;

import io.objectbox.Box;

public class TrendsLikeDao {

    public static TrendsLikeDao instance = null;

    public static TrendsLikeDao getInstance() {
        if (instance == null) {
            synchronized (TrendsLikeDao.class) {
                if (instance == null) {
                    instance = new TrendsLikeDao();
                }
            }
        }
        return instance;
    }

    public final Box<TrendsLikeEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(TrendsLikeEntity.class);
    }

    public TrendsLikeEntity findByUserAndTrend(String myUserId, String trendId) {
        // Neither argument is checked for emptiness; both are used in the query as given, and null
        // comes back when no row matches.
        TrendsLikeEntity entity = getBox().query()
                .equal(TrendsLikeEntity_.myUserId, myUserId)
                .and()
                .equal(TrendsLikeEntity_.trendId, trendId)
                .build()
                .findFirst();
        return entity;
    }

    /*
    | 动态列表:判断当前动态是否为喜欢状态
    */
    public boolean isLiked(String myUserId, String trendId) {

        // An empty id of either kind counts as not liked, without a query.
        if (TextUtils.isEmpty(myUserId) || TextUtils.isEmpty(trendId)) {
            return false;
        }

        TrendsLikeEntity entity = findByUserAndTrend(myUserId, trendId);
        // A stored row is not enough on its own: isLike must be true, so a row saved with isLike
        // false reads as not liked.
        if (entity != null && entity.isLike == true) {
            return true;
        }
        return false;
    }

    /*
     | 动态： 点赞
     */
    public void save(TrendsLikeEntity entity) {
        // Reusing the stored _id makes put overwrite the like state for this user and trend rather
        // than add a second row.
        TrendsLikeEntity dbEntity = findByUserAndTrend(entity.myUserId, entity.trendId);
        if (dbEntity != null) {
            entity._id = dbEntity._id;
        }
        getBox().put(entity);
    }
}
