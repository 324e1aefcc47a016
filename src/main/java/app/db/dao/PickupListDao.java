/*
 * Stores pickup list entities in ObjectBox, one row per pair of myUserId and userId. save upserts
 * through findByUserAndMyUser, existsByUserAndMyUser answers presence through the same lookup, and
 * clearAll empties the whole list.
 */
package app.db.dao;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.PickupListEntity;
import com.lansator.needou.commonsdk.db.entity.PickupListEntity_;

import io.objectbox.Box;

/*
| 类描述:拾取列表
*/
public class PickupListDao {

    public static PickupListDao instance = null;

    public static PickupListDao getInstance() {
        if (instance == null) {
            synchronized (PickupListDao.class) {
                if (instance == null) {
                    instance = new PickupListDao();
                }
            }
        }
        return instance;
    }

    public final Box<PickupListEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(PickupListEntity.class);
    }

    /*
    | 数据更新:清空拾取列表数据
    */
    public void clearAll() {
        // Removes the rows of every myUserId, not only the current one.
        Box box = getBox();
        box.removeAll();
    }

    public void save(PickupListEntity entity) {
        // The arguments go in the finder's order, myUserId first and then userId; swapping them
        // would look up the reverse pair.
        PickupListEntity dbEntity = findByUserAndMyUser(entity.myUserId, entity.userId);
        if (dbEntity != null) {
            entity._id = dbEntity._id;
        }

        getBox().put(entity);
    }

    /*
    | 数据查询:根据 userId myUserId 查询拾取对象
    | 参数说明:传递参里两个参数都不能为空
    */
    @Nullable
    public PickupListEntity findByUserAndMyUser(String myUserId, String userId) {

        // If either id is empty, null comes back without a query, so save then puts the entity
        // with its own _id.
        if (TextUtils.isEmpty(myUserId) || TextUtils.isEmpty(userId)) {
            return null;
        }

        // Matches only this exact pair; findFirst gives null when there is no match.
        PickupListEntity entity = getBox().query()
                .equal(PickupListEntity_.userId, userId)
                .and()
                .equal(PickupListEntity_.myUserId, myUserId)
                .build()
                .findFirst();

        return entity;
    }

    public boolean existsByUserAndMyUser(String myUserId, String userId) {
        // Also false when either id is empty, because the finder then returns null.
        PickupListEntity entity = findByUserAndMyUser(myUserId,userId);
        if (entity != null) {
            return true;
        }
        return false;
    }
}
