/*
 * Keeps the list of past logins in ObjectBox, one row per phone number. save upserts on the phone
 * number, and findRecent returns the latest logins ordered by loginTime. Both update methods load
 * the row for a phone number, change one field and put the row back.
 */
package app.db.dao;

import android.text.TextUtils;

import app.db.ObjectBoxManager;

import com.lansator.needou.commonsdk.db.entity.LoginWayEntity;
import com.lansator.needou.commonsdk.db.entity.LoginWayEntity_;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

/*
| 登录列表数据库
 */
public class LoginWayDao {

    public static LoginWayDao instance = null;

    public static LoginWayDao getInstance() {
        if (instance == null) {
            synchronized (LoginWayDao.class) {
                if (instance == null) {
                    instance = new LoginWayDao();
                }
            }
        }
        return instance;
    }

    public final Box<LoginWayEntity> getBox() {
        return ObjectBoxManager.getInstance().getBoxStore().boxFor(LoginWayEntity.class);
    }

    public void save(LoginWayEntity entity) {
        // Reuses the stored _id for a matching phone number so that put replaces that login
        // instead of adding another; an empty phone number skips the match.
        LoginWayEntity dbEntity = findByPhoneNumber(entity.phoneNumber);
        if (dbEntity != null) {
            entity._id = dbEntity._id;
        }
        getBox().put(entity);
    }

    public LoginWayEntity findByPhoneNumber(String phoneNumber) {

        // A null or empty phone number returns null without querying.
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }

        LoginWayEntity entity = getBox().query()
                .equal(LoginWayEntity_.phoneNumber, phoneNumber)
                .build()
                .findFirst();
        return entity;
    }

    /*
    | 查询最近登录（可传递限制参）
     */
    public List<LoginWayEntity> findRecent(int number) {

        // 按loginTime排序
        Query<LoginWayEntity> query = getBox().query()
                .order(LoginWayEntity_.loginTime, QueryBuilder.DESCENDING)
                .build();

        // 设置偏移量 与 限制量
        List<LoginWayEntity> result = query.find(0, number);

        // Uses offset 0 and a limit of number, so number 3 yields the three rows with the largest
        // loginTime, and fewer stored rows give a shorter list.
        return result;
    }

    /*
    | 通过手机号更新手机号
     */
    public void updatePhoneNumber(String phoneNumber, String newPhoneNumber) {

        // If either argument is empty, the call does nothing.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(newPhoneNumber)) {
            return;
        }

        // Only the phone number changes. If newPhoneNumber already belongs to another row, both
        // rows share it afterwards and findByPhoneNumber returns only the first.
        LoginWayEntity entity = findByPhoneNumber(phoneNumber);
        if (entity != null) {
            entity.phoneNumber = newPhoneNumber;
            getBox().put(entity);
        }
    }

    /*
    | 登录列表更新用户头像
     */
    public void updateHeadImg(String phoneNumber, String headImg) {

        // Does nothing when either argument is empty, so headImg cannot be cleared through this
        // method.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(headImg)) {
            return;
        }

        // Loads, edits and puts back the stored row, leaving its other fields as they were; with
        // no row for the number there is no write.
        LoginWayEntity entity = findByPhoneNumber(phoneNumber);
        if (entity != null) {
            entity.headImg = headImg;
            getBox().put(entity);
        }
    }
}
