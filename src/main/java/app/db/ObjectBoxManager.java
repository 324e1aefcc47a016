/*
 * Lazily creates one shared manager that opens an ObjectBox store named "yiqi_objectbox" from the
 * application context held by AppContextHolder. Every DAO here reaches its box through
 * getInstance().getBoxStore(). When the store has been closed, for example by clearAll, the next
 * getBoxStore call reopens it.
 */
package app.db;

import app.base.common.app.AppContextHolder;

import android.content.Context;

import com.lansator.needou.commonsdk.db.entity.MyObjectBox;

import io.objectbox.BoxStore;

public class ObjectBoxManager {

    public Context context;
    public BoxStore boxStore;

    public static ObjectBoxManager instance;

    public ObjectBoxManager() {
        init(AppContextHolder.getAppContext());
    }

    public static ObjectBoxManager getInstance() {
        if (instance == null) {
            synchronized (ObjectBoxManager.class) {
                if (instance == null) {
                    instance = new ObjectBoxManager();
                }
            }
        }
        return instance;
    }

    public final BoxStore openStore() {
        boxStore = MyObjectBox.builder()
                .name("yiqi_objectbox")
                .androidContext(context.getApplicationContext()).build();
        return boxStore;
    }


    /**
     * The context must be assigned before openStore runs, because openStore reads it for the
     * builder; swapping the two steps would throw a NullPointerException.
     */
    public final void init(Context context) {
        this.context = context;
        openStore();
    }


    /**
     * Deletes every stored record; the next getBoxStore() opens an empty store.
     */
    public void clearAll() {
        boxStore.close();
        boxStore.deleteAllFiles();
    }

    public BoxStore getBoxStore() {
        if (boxStore != null && boxStore.isClosed()) {
            openStore();
        }
        return boxStore;
    }
}
