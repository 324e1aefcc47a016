/*
 * Decides whether a quick-reply tip shows between two users, from the time it was last recorded
 * for that pair. saveTips stamps the current time into the pair's single row, and shouldShowTips
 * reads it back through query to allow the tip again after one day.
 */
package app.db.dao;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.HotQuickReplyTipsEntity;
import com.lansator.needou.commonsdk.db.entity.HotQuickReplyTipsEntity_;

import io.objectbox.Box;

public class HotQuickReplyTipsDao {
    public static HotQuickReplyTipsDao instance;

    public static HotQuickReplyTipsDao getInstance() {
        if (instance == null) {
            synchronized (HotQuickReplyTipsDao.class) {
                if (instance == null) {
                    instance = new HotQuickReplyTipsDao();
                }
            }
        }
        return instance;
    }

    public final Box<HotQuickReplyTipsEntity> getTipsBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(HotQuickReplyTipsEntity.class);
    }

    /**
     * Returns true when the pair has no row or its stamp is more than 86,400,000 ms (24 hours)
     * old. For example, a stamp 86,400,001 ms old gives true and one 86,400,000 ms old gives
     * false. Either id being empty gives false.
     */
    public boolean shouldShowTips(String myUserId, String toUserId) {
        if (TextUtils.isEmpty(myUserId) || TextUtils.isEmpty(toUserId)) {
            return false;
        }
        HotQuickReplyTipsEntity tipsEntity = query(myUserId, toUserId);
        return tipsEntity == null || System.currentTimeMillis() - tipsEntity.timestamp > 24 * 60 * 60 * 1000;
    }

    @Nullable
    public HotQuickReplyTipsEntity query(String myUserId, String toUserId) {
        return getTipsBox().query()
                .equal(HotQuickReplyTipsEntity_.myUserId, myUserId).and()
                .equal(HotQuickReplyTipsEntity_.toUserId, toUserId)
                .build()
                .findFirst();
    }

    /**
     * Builds a fresh entity with the current time. When the pair already has a row, its _id is
     * reused, so put overwrites that row and the 24-hour window restarts.
     */
    public void saveTips(String myUserId, String toUserId) {
        if (TextUtils.isEmpty(myUserId) || TextUtils.isEmpty(toUserId)) {
            return;
        }

        HotQuickReplyTipsEntity tipsEntity = new HotQuickReplyTipsEntity();
        tipsEntity.myUserId = myUserId;
        tipsEntity.toUserId = toUserId;
        tipsEntity.timestamp = System.currentTimeMillis();

        HotQuickReplyTipsEntity oldEntity = query(myUserId, toUserId);
        if (oldEntity != null) {
            tipsEntity._id = oldEntity._id;
        }

        getTipsBox().put(tipsEntity);
    }
}
