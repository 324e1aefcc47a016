/*
 * Keeps expand menu entities in an ObjectBox box, with single and bulk put, a full wipe, and
 * lookups by id or type. save does no lookup, so whether put inserts or overwrites depends only on
 * the entity's own ObjectBox id.
 */
package app.db.dao;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.ExpandMenuEntity;
import com.lansator.needou.commonsdk.db.entity.ExpandMenuEntity_;

import io.objectbox.Box;

import java.util.List;

/**
 * 更多Icon
 */
public class ExpandMenuDao {

    public static ExpandMenuDao instance = null;

    public static ExpandMenuDao getInstance() {
        if (instance == null) {
            synchronized (ExpandMenuDao.class) {
                if (instance == null) {
                    instance = new ExpandMenuDao();
                }
            }
        }
        return instance;
    }
    public final Box<ExpandMenuEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(ExpandMenuEntity.class);
    }

    public ExpandMenuEntity findById(long id){
        // Matches on the id property through a query and returns null if no row carries that id.
        return getBox().query().equal(ExpandMenuEntity_.id, id).build().findFirst();
    }

    public void clearAll(){
        getBox().removeAll();
    }

    public void save(ExpandMenuEntity entity){
        getBox().put(entity);
    }
    public List<ExpandMenuEntity> query(String type){
        // Returns every row whose type equals the argument, which may be an empty list.
        return getBox().query().equal(ExpandMenuEntity_.type,type).build().find();
    }

    public void saveAll(List<ExpandMenuEntity> dataList) {
        getBox().put(dataList);
    }

    public boolean hasNew() {

        // Loads every row flagged isNew; the answer is true when at least one exists and false for
        // an empty box.
        List<ExpandMenuEntity> list = getBox().query().equal(ExpandMenuEntity_.isNew,true).build().find();
        if (list.size() > 0){
            return true;
        }

        return false;
    }
}
