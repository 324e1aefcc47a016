/*
 * Holds IDs for array resources as inlined int constants, with no state and no methods.
 */
package com.lansator.needou.commonres;

public final class R$array {
    /**
     * Values start at 2130903046 and skip numbers (from 2130903047 straight to 2130903053), so
     * treat each one as an opaque key rather than an index.
     */
    public static final int lady_call = 2130903046;
    public static final int man_call = 2130903047;
    public static final int mine_dwelling_state = 2130903053;
    public static final int mine_education = 2130903054;
    public static final int mine_gouche_state = 2130903055;
    public static final int mine_goufang_state = 2130903056;
    public static final int mine_income = 2130903057;
    public static final int mine_intimacy = 2130903058;
    public static final int punish_reason = 2130903064;
    public static final int report_person = 2130903065;
    public static final int report_type = 2130903067;
    public static final int user_detail_appointments = 2130903068;
    public static final int user_detail_premarital_cohabitation = 2130903069;
    public static final int voice_match_person = 2130903071;

    private R$array() {}
}
