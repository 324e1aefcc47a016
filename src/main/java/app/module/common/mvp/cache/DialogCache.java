package app.module.common.mvp.cache;

/**
 * Keeps the last dismissed dialog's message so it can be shown again.
 */
public class DialogCache {
    private static final DialogCache INSTANCE = new DialogCache();

    private String data;

    public static DialogCache getInstance() {
        return INSTANCE;
    }

    public void saveData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
