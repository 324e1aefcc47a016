package base.common.utils.helper;

public class RefreshLayout {

    public static String toText(String text) {
        return text == null ? "" : text;
    }

    public static String toImageUrl(String url) {
        return toText(url);
    }
}
