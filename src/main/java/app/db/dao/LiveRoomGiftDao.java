/*
 * Keeps a history of the gifts sent in live rooms in an ObjectBox box. Rows are appended with
 * plain put, read back one room at a time in pages with the newest first, and cleared all at once.
 */
package app.db.dao;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.LiveRoomGiftEntity;
import com.lansator.needou.commonsdk.db.entity.LiveRoomGiftEntity_;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class LiveRoomGiftDao {

    public static LiveRoomGiftDao instance;

    public static LiveRoomGiftDao getInstance() {
        if (instance == null) {
            synchronized (LiveRoomGiftDao.class) {
                if (instance == null) {
                    instance = new LiveRoomGiftDao();
                }
            }
        }
        return instance;
    }

    public final Box<LiveRoomGiftEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(LiveRoomGiftEntity.class);
    }

    /*
    | 清空礼物轨迹
     */
    public void clearAll() {
        // Removes the gift rows of every room, not just one.
        Box box = getBox();
        box.removeAll();
    }

    //保存房间内礼物历史数据
    public void save(final LiveRoomGiftEntity entity) {
        // There is no duplicate check, so each call with an entity whose id is zero adds a new
        // history row.
        getBox().put(entity);
    }

    //查询指定房间id所拥有的的历史记录
    public List<LiveRoomGiftEntity> findByRoom(String roomId, long offset, long limit) {
        // Sorting by timestamp descending puts the newest gift first. find(offset, limit) then
        // cuts a page: offset 20 with limit 20 gives the 21st to 40th most recent gifts of that
        // room.
        Query<LiveRoomGiftEntity> query1 = getBox().query().equal(LiveRoomGiftEntity_.roomId, roomId)
                .order(LiveRoomGiftEntity_.timestamp, QueryBuilder.DESCENDING)
                .build();
        return query1.find(offset, limit);
    }



}
