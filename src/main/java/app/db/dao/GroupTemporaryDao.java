package app.db.dao;

import androidx.annotation.Nullable;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.GroupTemporaryEntity;
import com.lansator.needou.commonsdk.db.entity.GroupTemporaryEntity_;

import io.objectbox.Box;

/**
 * Caches group ids together with the user ids recorded for each group. The user ids are kept as
 * one comma-joined userIds string, which starts with a comma too.
 */
public class GroupTemporaryDao {

    public static GroupTemporaryDao instance;

    public static GroupTemporaryDao getInstance() {
        if (instance == null) {
            synchronized (GroupTemporaryDao.class) {
                if (instance == null) {
                    instance = new GroupTemporaryDao();
                }
            }
        }
        return instance;
    }

    public final Box<GroupTemporaryEntity> getGroupBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(GroupTemporaryEntity.class);
    }

    /**
     * Removes the group's row. Nothing happens if there is no such row.
     */
    public void removeGroup(String groupId) {
        GroupTemporaryEntity groupTemporaryEntity = findByGroupId(groupId);
        if (groupTemporaryEntity != null) {
            getGroupBox().remove(groupTemporaryEntity);
        }
    }

    @Nullable
    public GroupTemporaryEntity findByGroupId(String groupId) {
        return getGroupBox().query()
                .equal(GroupTemporaryEntity_.groupId, groupId)
                .build()
                .findFirst();
    }


    /**
     * 判断用户ID是否存在该组局中
     *
     * @param groupId 组局ID
     * @param userId  用户ID
     * @return 是否存在该组局中
     */
    public boolean containsUser(String groupId, String userId) {
        GroupTemporaryEntity groupTemporaryEntity = findByGroupAndUser(groupId, userId);
        return groupTemporaryEntity != null;
    }

    /**
     * 根据用户ID和组局查询对应的关系
     *
     * @param groupId 组局ID
     * @param userId  用户ID
     * @return GroupTemporaryEntity
     */
    @Nullable
    public GroupTemporaryEntity findByGroupAndUser(String groupId, String userId) {
        // Matches when the userIds text holds the given id between its commas, so "2" is not
        // found in ",12,". A null id is searched as "null".
        return getGroupBox().query()
                .equal(GroupTemporaryEntity_.groupId, groupId).and()
                .contains(GroupTemporaryEntity_.userIds, "," + userId + ",")
                .build()
                .findFirst();
    }

    /**
     * 将用户ID缓存到本地数据库中
     *
     * @param groupId 组局ID
     * @param userId  用户ID
     */
    public void addUser(String groupId, String userId) {
        // The group's one row is saved back unchanged when it holds the user already. Otherwise
        // the user id plus a trailing comma is appended to its userIds, in a new row for a new
        // group.
        GroupTemporaryEntity groupTemporaryEntity = findByGroupId(groupId);
        if (groupTemporaryEntity == null) {
            groupTemporaryEntity = new GroupTemporaryEntity();
            groupTemporaryEntity.groupId = groupId;
        }
        if (!containsUser(groupId, userId)) {
            groupTemporaryEntity.userIds = groupTemporaryEntity.userIds + userId + ",";
        }
        getGroupBox().put(groupTemporaryEntity);
    }
}
