/*
 * One shared accessor over the SharedPreferences file "preference_store" in private mode. Each
 * call fetches the file from BaseApplication.application, then either reads with a default or
 * writes one value through apply, which saves in the background without blocking the caller.
 */
package framework.storage.prefs.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.jess.arms.base.BaseApplication;

public class PreferenceStore {

    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        // Needs BaseApplication.application to be set before any method here is called.
        return BaseApplication.application.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key reads as an empty string. getInt(key) likewise reads 0.
        return preferences().getString(key, "");
    }

    public int getInt(String key) {
        return preferences().getInt(key, 0);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void remove(String key) {
        // With apply, a read right after the write already sees the change, because the in-memory
        // values update at once.
        preferences().edit().remove(key).apply();
    }

    public void setChildModelFlag(String key) {
        // Stores the string "1" under the key; read it back with getString.
        preferences().edit().putString(key, "1").apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
