/*
 * Wraps one private preferences file, chat_settings, in static getters and setters; every write
 * uses apply, so it is saved in the background and no failure reaches the caller. Objects go
 * through Java serialization and Base64 into a string entry and come back the same way.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Set;

/**
 * Shared-preferences store of the local config cache; objects are kept as Base64 of their
 * serialized form.
 */
public class ChatSettings {
    private static final String SP_NAME = "chat_settings";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * A missing key reads as 0, so a stored 0 and no entry look the same; getLong works the same
     * way.
     */
    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, 0);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * A missing key gives null, which getObject takes to mean no object.
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putStringSet(Context context, String key, Set<String> values) {
        sp(context).edit().putStringSet(key, values).apply();
    }

    public static Set<String> getStringSet(Context context, String key) {
        return sp(context).getStringSet(key, null);
    }

    /**
     * value and all it references must be Serializable; otherwise writeObject throws, the
     * IOException becomes an IllegalArgumentException naming the key, and nothing is stored.
     * NO_WRAP keeps the Base64 on one line.
     */
    public static void putObject(Context context, String key, Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("Not serializable: " + key, e);
        }
        putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }

    public static Object getObject(Context context, String key) {
        String value = getString(context, key);
        if (value == null) {
            return null;
        }
        // Decodes with the same NO_WRAP flag that putObject uses; serialized data that cannot be
        // read, or a class that cannot be found, gives null just like a missing key.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
