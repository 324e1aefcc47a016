/*
 * Keeps one row per pair of logged-in user and other user, holding a separate timestamp for each
 * invite type. saveInviteTime stamps the field chosen by type, and isInviteValid compares that
 * same field with the current time to decide whether an invite still counts. hasInvited simply
 * returns isInviteValid. Both paths find the row through findInvite, which needs both ids to be
 * non-empty.
 */
package app.db.dao;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.InviteEntity;
import com.lansator.needou.commonsdk.db.entity.InviteEntity_;

import io.objectbox.Box;

public class InviteDao {
    public static InviteDao instance;

    public static InviteDao getInstance() {
        if (instance == null) {
            synchronized (InviteDao.class) {
                if (instance == null) {
                    instance = new InviteDao();
                }
            }
        }
        return instance;
    }

    public final Box<InviteEntity> getInviteBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(InviteEntity.class);
    }

    /**
     * Removes every invite row for all accounts, not only the current user's.
     */
    public void clearAll() {
        getInviteBox().removeAll();
    }

    /**
     * 根据当前登录用户Id和用户Id查询邀请记录
     *
     * @param myUserId 当前登录用户ID
     * @param userId   用户Id
     * @return 邀请记录
     */
    @Nullable
    public InviteEntity findInvite(String myUserId, String userId) {
        // Empty ids return null, so saving treats the pair as new and the validity check reports
        // false.
        if (TextUtils.isEmpty(myUserId)) {
            return null;
        }
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return getInviteBox().query()
                .equal(InviteEntity_.userId, userId).and()
                .equal(InviteEntity_.myUserId, myUserId)
                .build()
                .findFirst();
    }

    /**
     * 本地缓存保存当前的邀请时间
     *
     * @param type     邀请类型
     * @param myUserId 当前登录用户ID
     * @param userId   用户ID
     */
    public void saveInviteTime(String type, String myUserId, String userId) {
        // The existing row is reused so that saving one type keeps the timestamps already stored
        // for the other types in the same row.
        InviteEntity inviteEntity = findInvite(myUserId, userId);
        if (inviteEntity == null) {
            inviteEntity = new InviteEntity();
            inviteEntity.myUserId = myUserId;
            inviteEntity.userId = userId;
        }
        // Only the field that matches type gets the current time. An unrecognised or null type
        // stamps nothing, yet the row is still put, which stores an unstamped row for a new pair.
        if (TextUtils.equals(type, "info")) {
            inviteEntity.inviteInfoTime = System.currentTimeMillis();
        } else if (TextUtils.equals(type, "real")) {
            inviteEntity.inviteRealTime = System.currentTimeMillis();
        } else if (TextUtils.equals(type, "voice")) {
            inviteEntity.inviteVoiceTime = System.currentTimeMillis();
        } else if (TextUtils.equals(type, "album")) {
            inviteEntity.inviteAlbumTime = System.currentTimeMillis();
        } else if (TextUtils.equals(type, "dynamic")) {
            inviteEntity.inviteDynamicTime = System.currentTimeMillis();
        } else if (TextUtils.equals(type, "intro")) {
            inviteEntity.inviteIntroTime = System.currentTimeMillis();
        } else if (TextUtils.equals(type, "label")) {
            inviteEntity.inviteLabelTime = System.currentTimeMillis();
        } else if (TextUtils.equals(type, "hobby")) {
            //兴趣标签
            inviteEntity.inviteHobbyTime = System.currentTimeMillis();
        } else if (TextUtils.equals(type, "family")) {
            //组局
            inviteEntity.inviteGroupTime = System.currentTimeMillis();
        }
        getInviteBox().put(inviteEntity);
    }

    /**
     * 判断邀请记录是否在有效期范围之内
     *
     * @param type     邀请类型
     * @param myUserId 当前登录用户ID
     * @param userId   用户ID
     * @return 是否在有效期范围之内
     */
    public boolean isInviteValid(String type, String myUserId, String userId) {
        // A pair with no row has never been stamped, so no type is valid.
        InviteEntity inviteEntity = findInvite(myUserId, userId);
        if (inviteEntity == null) {
            return false;
        }
        // Each branch checks the elapsed milliseconds against that type's window. 3,600,000 ms is
        // one hour, so a stamp 3,599,999 ms old is valid and one 3,600,000 ms old is not. "family"
        // uses 120,000 ms, which is two minutes.
        if (TextUtils.equals(type, "info")) {
            return (System.currentTimeMillis() - inviteEntity.inviteInfoTime) < 3600000L;
        } else if (TextUtils.equals(type, "real")) {
            return (System.currentTimeMillis() - inviteEntity.inviteRealTime) < 3600000L;
        } else if (TextUtils.equals(type, "voice")) {
            return (System.currentTimeMillis() - inviteEntity.inviteVoiceTime) < 3600000L;
        } else if (TextUtils.equals(type, "album")) {
            return (System.currentTimeMillis() - inviteEntity.inviteAlbumTime) < 3600000L;
        } else if (TextUtils.equals(type, "dynamic")) {
            return (System.currentTimeMillis() - inviteEntity.inviteDynamicTime) < 3600000L;
        } else if (TextUtils.equals(type, "intro")) {
            return (System.currentTimeMillis() - inviteEntity.inviteIntroTime) < 3600000L;
        } else if (TextUtils.equals(type, "label")) {
            return (System.currentTimeMillis() - inviteEntity.inviteLabelTime) < 3600000L;
        } else if (TextUtils.equals(type, "hobby")) {
            //兴趣标签
            return (System.currentTimeMillis() - inviteEntity.inviteHobbyTime) < 3600000L;
        } else if (TextUtils.equals(type, "family")) {
            //组局
            return (System.currentTimeMillis() - inviteEntity.inviteGroupTime) < 120000L;
        }
        // Reached only for a type outside the nine that are handled, including null, so such types
        // never count as valid.
        return false;
    }

    /**
     * 判断是否已邀请过(邀请记录在有效期范围之内)
     *
     * @param type     邀请类型
     * @param myUserId 当前登录用户ID
     * @param userId   用户ID
     * @return 是否已邀请过
     */
    public boolean hasInvited(String type, String myUserId, String userId) {
        // Gives exactly the isInviteValid result, so an invite whose window has run out reports
        // false.
        return isInviteValid(type, myUserId, userId);
    }
}
