/*
 * Holds int constants that name animation resources, in the form Android uses for generated R
 * classes. Each field is a compile-time constant, so javac copies its value into every class that
 * reads it, and a changed value only takes effect once those readers are recompiled. The class
 * keeps no state and has no methods beyond a private constructor. Values rise in the same order as
 * the field names but skip numbers, so they work only as opaque keys to compare or pass on, never
 * as indexes or positions.
 */
package com.lansator.needou.commonres;

public final class R$anim {
    /**
     * Lowest value here, 2130771968; abc_fade_out follows at 2130771969, the usual step of one
     * between neighbouring entries.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * The sequence jumps here from 2130771979 to 2130771991, a gap of 12, so an ID cannot be
     * worked out by adding an offset to another field.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771991;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771992;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771993;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771994;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771995;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771996;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771997;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771998;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771999;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772000;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772001;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772002;
    public static final int design_bottom_sheet_slide_in = 2130772018;
    public static final int design_bottom_sheet_slide_out = 2130772019;
    public static final int design_snackbar_in = 2130772020;
    public static final int design_snackbar_out = 2130772021;
    /**
     * enter_bottom (2130772041) and exit_bottom (2130772043) are two apart, another spot where
     * neighbours are not consecutive.
     */
    public static final int enter_bottom = 2130772041;
    public static final int exit_bottom = 2130772043;
    public static final int fade_in = 2130772045;
    public static final int fade_out = 2130772046;
    public static final int focusview_show = 2130772047;
    public static final int fragment_fast_out_extra_slow_in = 2130772048;
    public static final int mtrl_bottom_sheet_slide_in = 2130772052;
    public static final int mtrl_bottom_sheet_slide_out = 2130772053;
    public static final int mtrl_card_lowers_interpolator = 2130772054;
    public static final int ps_anim_album_dismiss = 2130772066;
    public static final int ps_anim_album_show = 2130772067;
    public static final int ps_anim_alpha_enter = 2130772068;
    public static final int ps_anim_alpha_exit = 2130772069;
    public static final int ps_anim_anticipate_interpolator = 2130772070;
    public static final int ps_anim_down_out = 2130772071;
    public static final int ps_anim_enter = 2130772072;
    public static final int ps_anim_exit = 2130772073;
    public static final int ps_anim_fade_in = 2130772074;
    public static final int ps_anim_fade_out = 2130772075;
    public static final int ps_anim_fall_enter = 2130772076;
    public static final int ps_anim_layout_fall_enter = 2130772077;
    public static final int ps_anim_modal_in = 2130772078;
    public static final int ps_anim_modal_out = 2130772079;
    public static final int ps_anim_overshoot_interpolator = 2130772080;
    public static final int ps_anim_up_in = 2130772081;
    public static final int scale_popup_in = 2130772087;
    public static final int scale_popup_out = 2130772088;
    public static final int scale_sign_btn = 2130772089;
    public static final int slide_in_left = 2130772092;
    public static final int slide_out_left = 2130772093;
    public static final int translate_dialog_bottom_in = 2130772096;
    public static final int translate_dialog_bottom_out = 2130772097;
    public static final int ucrop_item_animation_fall_down = 2130772098;
    public static final int ucrop_layout_animation_fall_down = 2130772099;
    public static final int ucrop_loader_circle_path = 2130772100;
    /**
     * Highest value in this class, 2130772101; every value here stays below 2130837504, where
     * R$animator begins, so IDs from the two classes cannot collide.
     */
    public static final int ucrop_loader_circle_scale = 2130772101;

    /**
     * Private so that this constant holder cannot be instantiated; being final, it cannot be
     * subclassed either.
     */
    private R$anim() {}
}
