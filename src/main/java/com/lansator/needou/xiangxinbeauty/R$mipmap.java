/*
 * Maps names of image resources to fixed int identifiers, one public static final field per name,
 * inside a class that can neither be instantiated nor subclassed. No method reads or writes the
 * fields here, so there is no shared mutable state and no required order of calls. Each value is a
 * compile-time constant, so javac copies the number into any class that references the field, and
 * a changed value reaches such a class only when that class is recompiled. The values climb as the
 * names are sorted as plain strings, with a few holes near the top.
 */
package com.lansator.needou.xiangxinbeauty;

/**
 * Being final with only a private constructor, the class acts purely as a namespace: fields are
 * read statically, as in R$mipmap.camera_take, and no instance or subclass of it can exist.
 */
public final class R$mipmap {
    /**
     * From this field through camera_take the numbers rise by exactly one per field, 2131689474 up
     * to 2131689487, and the names follow plain string order, bg_ before camera_.
     */
    public static final int bg_live_seek_bar_light = 2131689474;
    public static final int bg_poster_tip_dual_face = 2131689475;
    public static final int camera_close = 2131689476;
    public static final int camera_company = 2131689477;
    public static final int camera_company_landscape = 2131689478;
    public static final int camera_flash_off = 2131689479;
    public static final int camera_flash_on = 2131689480;
    public static final int camera_idcard_back = 2131689481;
    public static final int camera_idcard_back2 = 2131689482;
    public static final int camera_idcard_front = 2131689483;
    public static final int camera_idcard_front2 = 2131689484;
    public static final int camera_result_cancel = 2131689485;
    public static final int camera_result_ok = 2131689486;
    public static final int camera_take = 2131689487;
    /**
     * The sequence breaks here: after camera_take at 2131689487 this field jumps to 2131689490,
     * and the next field jumps again to 2131689496. No field in this class holds 2131689488,
     * 2131689489 or 2131689491 through 2131689495, so code must not compute a neighbouring
     * identifier by adding to or subtracting from one of these values.
     */
    public static final int ic_launcher_round = 2131689490;
    /**
     * From here to the last field the values are unbroken, 2131689496 through 2131689763, one per
     * field. Most icon_beauty_box_ features come as four fields ordered close_checked,
     * close_normal, open_checked, open_normal, the order in which those strings sort; for angle
     * that is 2131689496 to 2131689499.
     */
    public static final int icon_beauty_box_angle_close_checked = 2131689496;
    public static final int icon_beauty_box_angle_close_normal = 2131689497;
    public static final int icon_beauty_box_angle_open_checked = 2131689498;
    public static final int icon_beauty_box_angle_open_normal = 2131689499;
    /**
     * Brow entries order as brow_height, brow_space, brow_thick because only the word after brow_
     * differs, which keeps each set of four together, 2131689500 to 2131689511.
     */
    public static final int icon_beauty_box_brow_height_close_checked = 2131689500;
    public static final int icon_beauty_box_brow_height_close_normal = 2131689501;
    public static final int icon_beauty_box_brow_height_open_checked = 2131689502;
    public static final int icon_beauty_box_brow_height_open_normal = 2131689503;
    public static final int icon_beauty_box_brow_space_close_checked = 2131689504;
    public static final int icon_beauty_box_brow_space_close_normal = 2131689505;
    public static final int icon_beauty_box_brow_space_open_checked = 2131689506;
    public static final int icon_beauty_box_brow_space_open_normal = 2131689507;
    public static final int icon_beauty_box_brow_thick_close_checked = 2131689508;
    public static final int icon_beauty_box_brow_thick_close_normal = 2131689509;
    public static final int icon_beauty_box_brow_thick_open_checked = 2131689510;
    public static final int icon_beauty_box_brow_thick_open_normal = 2131689511;
    public static final int icon_beauty_box_buffing_close_checked = 2131689512;
    public static final int icon_beauty_box_buffing_close_normal = 2131689513;
    public static final int icon_beauty_box_buffing_open_checked = 2131689514;
    public static final int icon_beauty_box_buffing_open_normal = 2131689515;
    public static final int icon_beauty_box_cheek_bones_close_checked = 2131689516;
    public static final int icon_beauty_box_cheek_bones_close_normal = 2131689517;
    public static final int icon_beauty_box_cheek_bones_open_checked = 2131689518;
    public static final int icon_beauty_box_cheek_bones_open_normal = 2131689519;
    public static final int icon_beauty_box_chin_close_checked = 2131689520;
    public static final int icon_beauty_box_chin_close_normal = 2131689521;
    public static final int icon_beauty_box_chin_open_checked = 2131689522;
    public static final int icon_beauty_box_chin_open_normal = 2131689523;
    public static final int icon_beauty_box_color_close_checked = 2131689524;
    public static final int icon_beauty_box_color_close_normal = 2131689525;
    public static final int icon_beauty_box_color_open_checked = 2131689526;
    public static final int icon_beauty_box_color_open_normal = 2131689527;
    public static final int icon_beauty_box_dark_circles_close_checked = 2131689528;
    public static final int icon_beauty_box_dark_circles_close_normal = 2131689529;
    public static final int icon_beauty_box_dark_circles_open_checked = 2131689530;
    public static final int icon_beauty_box_dark_circles_open_normal = 2131689531;
    public static final int icon_beauty_box_distance_close_checked = 2131689532;
    public static final int icon_beauty_box_distance_close_normal = 2131689533;
    public static final int icon_beauty_box_distance_open_checked = 2131689534;
    public static final int icon_beauty_box_distance_open_normal = 2131689535;
    /**
     * Names carrying a _level part still sort by their full text, so enlarge_eye_level (2131689536
     * to 2131689539) lands before eye_height rather than beside round_eye_level, which starts at
     * 2131689622.
     */
    public static final int icon_beauty_box_enlarge_eye_level_close_checked = 2131689536;
    public static final int icon_beauty_box_enlarge_eye_level_close_normal = 2131689537;
    public static final int icon_beauty_box_enlarge_eye_level_open_checked = 2131689538;
    public static final int icon_beauty_box_enlarge_eye_level_open_normal = 2131689539;
    public static final int icon_beauty_box_eye_height_close_checked = 2131689540;
    public static final int icon_beauty_box_eye_height_close_normal = 2131689541;
    public static final int icon_beauty_box_eye_height_open_checked = 2131689542;
    public static final int icon_beauty_box_eye_height_open_normal = 2131689543;
    public static final int icon_beauty_box_eye_lid_close_checked = 2131689544;
    public static final int icon_beauty_box_eye_lid_close_normal = 2131689545;
    public static final int icon_beauty_box_eye_lid_open_checked = 2131689546;
    public static final int icon_beauty_box_eye_lid_open_normal = 2131689547;
    public static final int icon_beauty_box_eyes_bright_close_checked = 2131689548;
    public static final int icon_beauty_box_eyes_bright_close_normal = 2131689549;
    public static final int icon_beauty_box_eyes_bright_open_checked = 2131689550;
    public static final int icon_beauty_box_eyes_bright_open_normal = 2131689551;
    /**
     * The face_ features follow the word after face_ in string order, cheekthin_level first and v
     * last, spanning 2131689552 to 2131689593.
     */
    public static final int icon_beauty_box_face_cheekthin_level_close_checked = 2131689552;
    public static final int icon_beauty_box_face_cheekthin_level_close_normal = 2131689553;
    public static final int icon_beauty_box_face_cheekthin_level_open_checked = 2131689554;
    public static final int icon_beauty_box_face_cheekthin_level_open_normal = 2131689555;
    public static final int icon_beauty_box_face_goddess_level_close_checked = 2131689556;
    public static final int icon_beauty_box_face_goddess_level_close_normal = 2131689557;
    public static final int icon_beauty_box_face_goddess_level_open_checked = 2131689558;
    public static final int icon_beauty_box_face_goddess_level_open_normal = 2131689559;
    public static final int icon_beauty_box_face_little_close_checked = 2131689560;
    public static final int icon_beauty_box_face_little_close_normal = 2131689561;
    public static final int icon_beauty_box_face_little_open_checked = 2131689562;
    public static final int icon_beauty_box_face_little_open_normal = 2131689563;
    public static final int icon_beauty_box_face_long_close_checked = 2131689564;
    public static final int icon_beauty_box_face_long_close_normal = 2131689565;
    public static final int icon_beauty_box_face_long_open_checked = 2131689566;
    public static final int icon_beauty_box_face_long_open_normal = 2131689567;
    public static final int icon_beauty_box_face_narrow_close_checked = 2131689568;
    public static final int icon_beauty_box_face_narrow_close_normal = 2131689569;
    public static final int icon_beauty_box_face_narrow_open_checked = 2131689570;
    public static final int icon_beauty_box_face_narrow_open_normal = 2131689571;
    public static final int icon_beauty_box_face_natural_close_checked = 2131689572;
    public static final int icon_beauty_box_face_natural_close_normal = 2131689573;
    public static final int icon_beauty_box_face_natural_open_checked = 2131689574;
    public static final int icon_beauty_box_face_natural_open_normal = 2131689575;
    public static final int icon_beauty_box_face_round_close_checked = 2131689576;
    public static final int icon_beauty_box_face_round_close_normal = 2131689577;
    public static final int icon_beauty_box_face_round_open_checked = 2131689578;
    public static final int icon_beauty_box_face_round_open_normal = 2131689579;
    /**
     * face_shape has only two fields, close_normal at 2131689580 and open_normal at 2131689581,
     * with no checked variants, so the four-per-feature pattern does not hold for every feature
     * and any mapping that expects four ids per feature needs its own case here.
     */
    public static final int icon_beauty_box_face_shape_close_normal = 2131689580;
    public static final int icon_beauty_box_face_shape_open_normal = 2131689581;
    public static final int icon_beauty_box_face_short_close_checked = 2131689582;
    public static final int icon_beauty_box_face_short_close_normal = 2131689583;
    public static final int icon_beauty_box_face_short_open_checked = 2131689584;
    public static final int icon_beauty_box_face_short_open_normal = 2131689585;
    public static final int icon_beauty_box_face_three_close_checked = 2131689586;
    public static final int icon_beauty_box_face_three_close_normal = 2131689587;
    public static final int icon_beauty_box_face_three_open_checked = 2131689588;
    public static final int icon_beauty_box_face_three_open_normal = 2131689589;
    public static final int icon_beauty_box_face_v_close_checked = 2131689590;
    public static final int icon_beauty_box_face_v_close_normal = 2131689591;
    public static final int icon_beauty_box_face_v_open_checked = 2131689592;
    public static final int icon_beauty_box_face_v_open_normal = 2131689593;
    public static final int icon_beauty_box_forehead_close_checked = 2131689594;
    public static final int icon_beauty_box_forehead_close_normal = 2131689595;
    public static final int icon_beauty_box_forehead_open_checked = 2131689596;
    public static final int icon_beauty_box_forehead_open_normal = 2131689597;
    public static final int icon_beauty_box_lip_thick_close_checked = 2131689598;
    public static final int icon_beauty_box_lip_thick_close_normal = 2131689599;
    public static final int icon_beauty_box_lip_thick_open_checked = 2131689600;
    public static final int icon_beauty_box_lip_thick_open_normal = 2131689601;
    public static final int icon_beauty_box_lower_jaw_close_checked = 2131689602;
    public static final int icon_beauty_box_lower_jaw_close_normal = 2131689603;
    public static final int icon_beauty_box_lower_jaw_open_checked = 2131689604;
    public static final int icon_beauty_box_lower_jaw_open_normal = 2131689605;
    /**
     * The mouth group breaks the pattern as well: mouth_bones supplies only close_normal, and
     * plain mouth supplies close_checked, open_checked and open_normal but no close_normal, so the
     * two names together hold four fields, 2131689606 to 2131689609.
     */
    public static final int icon_beauty_box_mouth_bones_close_normal = 2131689606;
    public static final int icon_beauty_box_mouth_close_checked = 2131689607;
    public static final int icon_beauty_box_mouth_open_checked = 2131689608;
    public static final int icon_beauty_box_mouth_open_normal = 2131689609;
    public static final int icon_beauty_box_open_eyes_close_checked = 2131689610;
    public static final int icon_beauty_box_open_eyes_close_normal = 2131689611;
    public static final int icon_beauty_box_open_eyes_open_checked = 2131689612;
    public static final int icon_beauty_box_open_eyes_open_normal = 2131689613;
    public static final int icon_beauty_box_proboscis_close_checked = 2131689614;
    public static final int icon_beauty_box_proboscis_close_normal = 2131689615;
    public static final int icon_beauty_box_proboscis_open_checked = 2131689616;
    public static final int icon_beauty_box_proboscis_open_normal = 2131689617;
    public static final int icon_beauty_box_red_close_checked = 2131689618;
    public static final int icon_beauty_box_red_close_normal = 2131689619;
    public static final int icon_beauty_box_red_open_checked = 2131689620;
    public static final int icon_beauty_box_red_open_normal = 2131689621;
    public static final int icon_beauty_box_round_eye_level_close_checked = 2131689622;
    public static final int icon_beauty_box_round_eye_level_close_normal = 2131689623;
    public static final int icon_beauty_box_round_eye_level_open_checked = 2131689624;
    public static final int icon_beauty_box_round_eye_level_open_normal = 2131689625;
    public static final int icon_beauty_box_sharpen_close_checked = 2131689626;
    public static final int icon_beauty_box_sharpen_close_normal = 2131689627;
    public static final int icon_beauty_box_sharpen_open_checked = 2131689628;
    public static final int icon_beauty_box_sharpen_open_normal = 2131689629;
    public static final int icon_beauty_box_shrinking_close_checked = 2131689630;
    public static final int icon_beauty_box_shrinking_close_normal = 2131689631;
    public static final int icon_beauty_box_shrinking_open_checked = 2131689632;
    public static final int icon_beauty_box_shrinking_open_normal = 2131689633;
    public static final int icon_beauty_box_smile_close_checked = 2131689634;
    public static final int icon_beauty_box_smile_close_normal = 2131689635;
    public static final int icon_beauty_box_smile_open_checked = 2131689636;
    public static final int icon_beauty_box_smile_open_normal = 2131689637;
    /**
     * style_none has only a checked and a normal form, with no close or open part in its names.
     */
    public static final int icon_beauty_box_style_none_checked = 2131689638;
    public static final int icon_beauty_box_style_none_normal = 2131689639;
    public static final int icon_beauty_box_teeth_close_checked = 2131689640;
    public static final int icon_beauty_box_teeth_close_normal = 2131689641;
    public static final int icon_beauty_box_teeth_open_checked = 2131689642;
    public static final int icon_beauty_box_teeth_open_normal = 2131689643;
    public static final int icon_beauty_box_thin_nose_close_checked = 2131689644;
    public static final int icon_beauty_box_thin_nose_close_normal = 2131689645;
    public static final int icon_beauty_box_thin_nose_open_checked = 2131689646;
    public static final int icon_beauty_box_thin_nose_open_normal = 2131689647;
    public static final int icon_beauty_box_wrinkle_close_checked = 2131689648;
    public static final int icon_beauty_box_wrinkle_close_normal = 2131689649;
    public static final int icon_beauty_box_wrinkle_open_checked = 2131689650;
    public static final int icon_beauty_box_wrinkle_open_normal = 2131689651;
    /**
     * Filter thumbnails carry a numeric suffix that is part of the name, not an index into
     * anything here; bailiang runs 1 to 7 at 2131689652 to 2131689658.
     */
    public static final int icon_beauty_filter_bailiang_1 = 2131689652;
    public static final int icon_beauty_filter_bailiang_2 = 2131689653;
    public static final int icon_beauty_filter_bailiang_3 = 2131689654;
    public static final int icon_beauty_filter_bailiang_4 = 2131689655;
    public static final int icon_beauty_filter_bailiang_5 = 2131689656;
    public static final int icon_beauty_filter_bailiang_6 = 2131689657;
    public static final int icon_beauty_filter_bailiang_7 = 2131689658;
    /**
     * filter_cancel sits between the bailiang and fennen groups only because cancel sorts between
     * those words.
     */
    public static final int icon_beauty_filter_cancel = 2131689659;
    /**
     * fennen has no 4, so fennen_5 takes 2131689663 straight after fennen_3 at 2131689662, and the
     * suffix cannot be turned into an offset from fennen_1.
     */
    public static final int icon_beauty_filter_fennen_1 = 2131689660;
    public static final int icon_beauty_filter_fennen_2 = 2131689661;
    public static final int icon_beauty_filter_fennen_3 = 2131689662;
    public static final int icon_beauty_filter_fennen_5 = 2131689663;
    public static final int icon_beauty_filter_fennen_6 = 2131689664;
    public static final int icon_beauty_filter_fennen_7 = 2131689665;
    public static final int icon_beauty_filter_fennen_8 = 2131689666;
    /**
     * String order puts gexing_10 and gexing_11 (2131689668, 2131689669) between gexing_1 and
     * gexing_2, and numbers 6, 8 and 9 have no field, so listing these in numeric order takes an
     * explicit sort rather than the order of the values.
     */
    public static final int icon_beauty_filter_gexing_1 = 2131689667;
    public static final int icon_beauty_filter_gexing_10 = 2131689668;
    public static final int icon_beauty_filter_gexing_11 = 2131689669;
    public static final int icon_beauty_filter_gexing_2 = 2131689670;
    public static final int icon_beauty_filter_gexing_3 = 2131689671;
    public static final int icon_beauty_filter_gexing_4 = 2131689672;
    public static final int icon_beauty_filter_gexing_5 = 2131689673;
    public static final int icon_beauty_filter_gexing_7 = 2131689674;
    public static final int icon_beauty_filter_heibai_1 = 2131689675;
    public static final int icon_beauty_filter_heibai_2 = 2131689676;
    public static final int icon_beauty_filter_heibai_3 = 2131689677;
    public static final int icon_beauty_filter_heibai_4 = 2131689678;
    /**
     * lengsediao repeats the same effect: lengsediao_11 at 2131689680 precedes lengsediao_2 at
     * 2131689681.
     */
    public static final int icon_beauty_filter_lengsediao_1 = 2131689679;
    public static final int icon_beauty_filter_lengsediao_11 = 2131689680;
    public static final int icon_beauty_filter_lengsediao_2 = 2131689681;
    public static final int icon_beauty_filter_lengsediao_3 = 2131689682;
    public static final int icon_beauty_filter_lengsediao_4 = 2131689683;
    public static final int icon_beauty_filter_lengsediao_7 = 2131689684;
    public static final int icon_beauty_filter_lengsediao_8 = 2131689685;
    /**
     * natural and peach each cover 1 through 8 without gaps, natural from 2131689686 and peach
     * from 2131689696.
     */
    public static final int icon_beauty_filter_natural_1 = 2131689686;
    public static final int icon_beauty_filter_natural_2 = 2131689687;
    public static final int icon_beauty_filter_natural_3 = 2131689688;
    public static final int icon_beauty_filter_natural_4 = 2131689689;
    public static final int icon_beauty_filter_natural_5 = 2131689690;
    public static final int icon_beauty_filter_natural_6 = 2131689691;
    public static final int icon_beauty_filter_natural_7 = 2131689692;
    public static final int icon_beauty_filter_natural_8 = 2131689693;
    /**
     * nuansediao has only the numbers 1 and 2.
     */
    public static final int icon_beauty_filter_nuansediao_1 = 2131689694;
    public static final int icon_beauty_filter_nuansediao_2 = 2131689695;
    public static final int icon_beauty_filter_peach_1 = 2131689696;
    public static final int icon_beauty_filter_peach_2 = 2131689697;
    public static final int icon_beauty_filter_peach_3 = 2131689698;
    public static final int icon_beauty_filter_peach_4 = 2131689699;
    public static final int icon_beauty_filter_peach_5 = 2131689700;
    public static final int icon_beauty_filter_peach_6 = 2131689701;
    public static final int icon_beauty_filter_peach_7 = 2131689702;
    public static final int icon_beauty_filter_peach_8 = 2131689703;
    /**
     * texture_gray sorts after peach because t follows p, and its numbers 1 to 8 span 2131689704
     * to 2131689711 with no gaps.
     */
    public static final int icon_beauty_filter_texture_gray_1 = 2131689704;
    public static final int icon_beauty_filter_texture_gray_2 = 2131689705;
    public static final int icon_beauty_filter_texture_gray_3 = 2131689706;
    public static final int icon_beauty_filter_texture_gray_4 = 2131689707;
    public static final int icon_beauty_filter_texture_gray_5 = 2131689708;
    public static final int icon_beauty_filter_texture_gray_6 = 2131689709;
    public static final int icon_beauty_filter_texture_gray_7 = 2131689710;
    public static final int icon_beauty_filter_texture_gray_8 = 2131689711;
    /**
     * xiaoqingxin keeps only 1, 3, 4 and 6, and its last entry at 2131689715 closes the filter
     * thumbnails.
     */
    public static final int icon_beauty_filter_xiaoqingxin_1 = 2131689712;
    public static final int icon_beauty_filter_xiaoqingxin_3 = 2131689713;
    public static final int icon_beauty_filter_xiaoqingxin_4 = 2131689714;
    public static final int icon_beauty_filter_xiaoqingxin_6 = 2131689715;
    /**
     * Body entries repeat the close/open by checked/normal quartet with no exception among the
     * seven features here, from hip at 2131689716 to waist ending at 2131689743.
     */
    public static final int icon_body_hip_close_checked = 2131689716;
    public static final int icon_body_hip_close_normal = 2131689717;
    public static final int icon_body_hip_open_checked = 2131689718;
    public static final int icon_body_hip_open_normal = 2131689719;
    public static final int icon_body_little_head_close_checked = 2131689720;
    public static final int icon_body_little_head_close_normal = 2131689721;
    public static final int icon_body_little_head_open_checked = 2131689722;
    public static final int icon_body_little_head_open_normal = 2131689723;
    public static final int icon_body_shoulder_close_checked = 2131689724;
    public static final int icon_body_shoulder_close_normal = 2131689725;
    public static final int icon_body_shoulder_open_checked = 2131689726;
    public static final int icon_body_shoulder_open_normal = 2131689727;
    public static final int icon_body_slimming_close_checked = 2131689728;
    public static final int icon_body_slimming_close_normal = 2131689729;
    public static final int icon_body_slimming_open_checked = 2131689730;
    public static final int icon_body_slimming_open_normal = 2131689731;
    public static final int icon_body_stovepipe_close_checked = 2131689732;
    public static final int icon_body_stovepipe_close_normal = 2131689733;
    public static final int icon_body_stovepipe_open_checked = 2131689734;
    public static final int icon_body_stovepipe_open_normal = 2131689735;
    public static final int icon_body_thin_leg_close_checked = 2131689736;
    public static final int icon_body_thin_leg_close_normal = 2131689737;
    public static final int icon_body_thin_leg_open_checked = 2131689738;
    public static final int icon_body_thin_leg_open_normal = 2131689739;
    public static final int icon_body_waist_close_checked = 2131689740;
    public static final int icon_body_waist_close_normal = 2131689741;
    public static final int icon_body_waist_open_checked = 2131689742;
    public static final int icon_body_waist_open_normal = 2131689743;
    /**
     * The remaining fields have no checked/normal variants; bsg_transparent and the two control_
     * entries sit here because their names sort after icon_body.
     */
    public static final int icon_bsg_transparent = 2131689744;
    public static final int icon_control_delete_all = 2131689745;
    public static final int icon_control_none = 2131689746;
    /**
     * Among the live_ entries, live_photo sorts before live_photograph_focus because a string that
     * is a prefix of another comes first, so they take 2131689754 and 2131689755.
     */
    public static final int icon_live_back = 2131689747;
    public static final int icon_live_camera_change = 2131689748;
    public static final int icon_live_debug = 2131689749;
    public static final int icon_live_light_moon = 2131689750;
    public static final int icon_live_light_sun = 2131689751;
    public static final int icon_live_light_thumb = 2131689752;
    public static final int icon_live_more = 2131689753;
    public static final int icon_live_photo = 2131689754;
    public static final int icon_live_photograph_focus = 2131689755;
    /**
     * The makeup_combination names sort by their suffix words, red_bean_paste, super_a,
     * tea_with_milk, taking 2131689756 to 2131689758.
     */
    public static final int icon_makeup_combination_red_bean_paste = 2131689756;
    public static final int icon_makeup_combination_super_a = 2131689757;
    public static final int icon_makeup_combination_tea_with_milk = 2131689758;
    public static final int icon_sticker_fashi = 2131689759;
    public static final int icon_sticker_sdlu = 2131689760;
    /**
     * img sorts after every icon_ name because m follows c, which is why it comes after the
     * sticker entries rather than near the top.
     */
    public static final int img = 2131689761;
    /**
     * live_loading_cancel on the next line holds 2131689763, the highest value in the class.
     */
    public static final int live_loading = 2131689762;
    public static final int live_loading_cancel = 2131689763;

    /**
     * Private and empty so that no instance can be created; every field is read statically.
     */
    private R$mipmap() {
    }
}
