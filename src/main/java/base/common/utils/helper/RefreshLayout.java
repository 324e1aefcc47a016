package base.common.utils.helper;

public class RefreshLayout {

    public static String toText(String text) {
        return text == null ? "" : text;
    }
}
