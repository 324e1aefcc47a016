/*
 * Looks up group application entities in an ObjectBox box by the pair of group id and user id.
 * exists is a yes or no wrapper over findByGroupAndUser. The class has no write method of its own
 * besides exposing the box.
 */
package app.db.dao;

import androidx.annotation.Nullable;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.GroupApplyEntity;
import com.lansator.needou.commonsdk.db.entity.GroupApplyEntity_;

import io.objectbox.Box;

/*
| 类描述:群申请数据库
*/
public class GroupApplyDao {

    public static GroupApplyDao instance = null;

    public static GroupApplyDao getInstance() {
        if (instance == null) {
            synchronized (GroupApplyDao.class) {
                if (instance == null) {
                    instance = new GroupApplyDao();
                }
            }
        }
        return instance;
    }

    public final Box<GroupApplyEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(GroupApplyEntity.class);
    }

    /*
    | 数据存在判断
    | groupId and userId
     */
    public boolean exists(String groupId, String userId) {
        // True exactly when findByGroupAndUser finds a row for this group and user.
        GroupApplyEntity dbEntity = findByGroupAndUser(groupId, userId);
        if (dbEntity != null) {
            return true;
        } else {
            return false;
        }
    }

    @Nullable
    public GroupApplyEntity findByGroupAndUser(String groupId, String userId) {
        // The explicit and() joins the two conditions just as chaining them would; findFirst
        // yields null when no application matches.
        GroupApplyEntity dbEntity = getBox().query()
                .equal(GroupApplyEntity_.groupId, groupId)
                .and()
                .equal(GroupApplyEntity_.userId, userId)
                .build()
                .findFirst();
        return dbEntity;
    }
}
