/*
 * Holds six integer identifiers as public compile-time constants so other code can refer to them
 * by name.
 */
package cn.thinkingdata.analytics;

public final class R$id {
    /**
     * The values run consecutively; Java inlines such constants into calling code, so changing one
     * means recompiling its users.
     */
    public static final int thinking_analytics_tag_view_fragment_name = 2131365148;
    public static final int thinking_analytics_tag_view_id = 2131365149;
    public static final int thinking_analytics_tag_view_ignored = 2131365150;
    public static final int thinking_analytics_tag_view_onclick_timestamp = 2131365151;
    public static final int thinking_analytics_tag_view_properties = 2131365152;
    public static final int thinking_analytics_tag_view_value = 2131365153;

    /**
     * Private and empty so the class can never be instantiated.
     */
    private R$id() {
    }
}
