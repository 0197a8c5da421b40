package com.ralvitix.app;

/**
 * Drawable IDs carry type byte 0x02 under package byte 0x7f. Entries run without gaps from 0x0000
 * at about_1 to 0x00b8, 185 in all. Each field is a compile-time constant, so Java copies its
 * value into every class that reads it. Changing a number here without rebuilding those classes
 * leaves them pointing at the old entry. The values must also agree with the packaged resource
 * table.
 */
public final class R$drawable {
    public static final int about_1 = 0x7f020000;
    public static final int about_2 = 0x7f020001;
    public static final int about_3 = 0x7f020002;
    public static final int about_4 = 0x7f020003;
    public static final int all_btn_bg = 0x7f020004;
    public static final int application_bg_welcome = 0x7f020005;
    public static final int arrow = 0x7f020006;
    public static final int atest22 = 0x7f020007;
    public static final int back_bg = 0x7f020008;
    public static final int back_bg_normal = 0x7f020009;
    public static final int back_btn_white = 0x7f02000a;
    public static final int bankcar_bg = 0x7f02000b;
    public static final int bid_success = 0x7f02000c;
    public static final int borrower_default_bg = 0x7f02000d;
    public static final int bottom_bg = 0x7f02000e;
    public static final int btn_bg = 0x7f02000f;
    public static final int btn_feedback = 0x7f020010;
    public static final int btn_gold_bg = 0x7f020011;
    public static final int btn_red_bg = 0x7f020012;
    public static final int button_dialog_button_none = 0x7f020013;
    public static final int button_dialog_left_selected = 0x7f020014;
    public static final int button_hint = 0x7f020015;
    /**
     * The doubled underscore is part of the name, so any reference must spell it
     * button_hint__selected. A single underscore names no entry here.
     */
    public static final int button_hint__selected = 0x7f020016;
    public static final int button_hint_none = 0x7f020017;
    public static final int button_red = 0x7f020018;
    public static final int button_red_pressed = 0x7f020019;
    public static final int button_selector = 0x7f02001a;
    public static final int check_cb_no = 0x7f02001b;
    public static final int check_cb_on = 0x7f02001c;
    public static final int checkbox = 0x7f02001d;
    public static final int choose_icon = 0x7f02001e;
    public static final int color_radiobutton = 0x7f02001f;
    public static final int default_ptr_flip = 0x7f020020;
    public static final int detail_bule_btn_no = 0x7f020021;
    public static final int detail_green_btn_no = 0x7f020022;
    public static final int detail_purple_btn_no = 0x7f020023;
    public static final int detail_yellow_btn = 0x7f020024;
    public static final int detail_yellow_iv = 0x7f020025;
    public static final int dialog_style_xml_color = 0x7f020026;
    public static final int dialog_top = 0x7f020027;
    public static final int draw_btn_bg = 0x7f020028;
    public static final int draw_down_bg = 0x7f020029;
    public static final int drop_down_list_arrow = 0x7f02002a;
    public static final int earning_day_lay_bg = 0x7f02002b;
    public static final int earning_lay_bg = 0x7f02002c;
    public static final int f_prompt_window_1 = 0x7f02002d;
    public static final int focus_false_bg = 0x7f02002e;
    public static final int fun_mor = 0x7f02002f;
    public static final int fun_mor_sel = 0x7f020030;
    public static final int gesture_password_icon = 0x7f020031;
    public static final int get_back_psw_btn_bg = 0x7f020032;
    public static final int grey_lay_frame = 0x7f020033;
    /**
     * guide_1 to guide_4 each have a _bg partner at the next index. guide_n sits at 0x34 + 2(n-1),
     * and its background sits one above, so guide_4 is at 0x3a and guide_4_bg at 0x3b. Inserting a
     * name between them breaks that stride.
     */
    public static final int guide_1 = 0x7f020034;
    public static final int guide_1_bg = 0x7f020035;
    public static final int guide_2 = 0x7f020036;
    public static final int guide_2_bg = 0x7f020037;
    public static final int guide_3 = 0x7f020038;
    public static final int guide_3_bg = 0x7f020039;
    public static final int guide_4 = 0x7f02003a;
    public static final int guide_4_bg = 0x7f02003b;
    public static final int hf_icon = 0x7f02003c;
    public static final int hollow_frame = 0x7f02003d;
    public static final int ic_launcher = 0x7f02003e;
    public static final int identity_verification = 0x7f02003f;
    public static final int input_box = 0x7f020040;
    public static final int input_edit_bg = 0x7f020041;
    public static final int jump_next_img = 0x7f020042;
    public static final int know_icon = 0x7f020043;
    public static final int left_bg_hv = 0x7f020044;
    public static final int left_bg_no = 0x7f020045;
    public static final int left_button = 0x7f020046;
    public static final int left_in = 0x7f020047;
    public static final int left_layout_bg_no = 0x7f020048;
    public static final int left_out = 0x7f020049;
    public static final int loading = 0x7f02004a;
    public static final int locus_arrow = 0x7f02004b;
    public static final int locus_line = 0x7f02004c;
    public static final int locus_line_error = 0x7f02004d;
    public static final int locus_line_semicircle = 0x7f02004e;
    public static final int locus_line_semicircle_error = 0x7f02004f;
    public static final int locus_round_click = 0x7f020050;
    public static final int locus_round_click1 = 0x7f020051;
    public static final int locus_round_click_error = 0x7f020052;
    public static final int locus_round_original = 0x7f020053;
    public static final int locus_round_original1 = 0x7f020054;
    public static final int login_account_img = 0x7f020055;
    public static final int login_btn_bg = 0x7f020056;
    public static final int login_input_bg = 0x7f020057;
    public static final int login_out_btn = 0x7f020058;
    public static final int login_pass_img = 0x7f020059;
    public static final int login_regiter_bg = 0x7f02005a;
    public static final int logo = 0x7f02005b;
    public static final int logo_tuwen = 0x7f02005c;
    /**
     * Each tab name has a _press and a _sel entry, with press first because p sorts before s. For
     * example, main_home_press is 0x5d and main_home_sel is 0x5e.
     */
    public static final int main_home_press = 0x7f02005d;
    public static final int main_home_sel = 0x7f02005e;
    public static final int main_invest_press = 0x7f02005f;
    public static final int main_invest_sel = 0x7f020060;
    public static final int main_more_press = 0x7f020061;
    public static final int main_more_sel = 0x7f020062;
    public static final int main_user_press = 0x7f020063;
    public static final int main_user_sel = 0x7f020064;
    public static final int mid_bg_hv = 0x7f020065;
    public static final int mid_bg_no = 0x7f020066;
    public static final int more_about = 0x7f020067;
    public static final int more_checkupdate = 0x7f020068;
    public static final int more_feedback = 0x7f020069;
    public static final int more_fun_bg = 0x7f02006a;
    public static final int more_help = 0x7f02006b;
    public static final int more_share = 0x7f02006c;
    /**
     * Names are ordered character by character, so my_accout_10 through my_accout_15 take 0x6d to
     * 0x72. my_accout_8 and my_accout_9 follow at 0x73 and 0x74. Stepping from one ID to the next
     * therefore does not follow the numeric suffix.
     */
    public static final int my_accout_10 = 0x7f02006d;
    public static final int my_accout_11 = 0x7f02006e;
    public static final int my_accout_12 = 0x7f02006f;
    public static final int my_accout_13 = 0x7f020070;
    public static final int my_accout_14 = 0x7f020071;
    public static final int my_accout_15 = 0x7f020072;
    public static final int my_accout_8 = 0x7f020073;
    public static final int my_accout_9 = 0x7f020074;
    public static final int p3 = 0x7f020075;
    public static final int p4 = 0x7f020076;
    public static final int p5 = 0x7f020077;
    public static final int pass_bg = 0x7f020078;
    public static final int pattern_solidline = 0x7f020079;
    public static final int pattern_success = 0x7f02007a;
    public static final int patternindicator_grid_focused = 0x7f02007b;
    public static final int patternindicator_grid_normal = 0x7f02007c;
    public static final int peer_headimg = 0x7f02007d;
    public static final int pro_go_to = 0x7f02007e;
    public static final int pro_nav_bg = 0x7f02007f;
    public static final int pro_nav_bond_pressl_bg = 0x7f020080;
    public static final int pro_nav_bond_sel_bg = 0x7f020081;
    public static final int pro_nav_gold_press_bg = 0x7f020082;
    public static final int pro_nav_gold_sel_bg = 0x7f020083;
    public static final int pro_nav_list_press_bg = 0x7f020084;
    public static final int pro_nav_list_sel_bg = 0x7f020085;
    public static final int pro_pack_up_bg = 0x7f020086;
    public static final int pro_title_bg = 0x7f020087;
    public static final int pro_unfold_down_bg = 0x7f020088;
    public static final int progress_bar_states = 0x7f020089;
    public static final int progress_indeterminate_drawable = 0x7f02008a;
    public static final int progressbar_style = 0x7f02008b;
    public static final int recharge_btn_bg = 0x7f02008c;
    public static final int record_call_sel = 0x7f02008d;
    public static final int red_arrow = 0x7f02008e;
    public static final int refresh_arrow_down = 0x7f02008f;
    public static final int refresh_arrow_up = 0x7f020090;
    public static final int refresh_button_selector = 0x7f020091;
    public static final int refresh_progress_draw = 0x7f020092;
    public static final int refresh_right_h = 0x7f020093;
    public static final int refresh_right_n = 0x7f020094;
    public static final int reg_invisit_code_bg = 0x7f020095;
    public static final int reg_tel_bg = 0x7f020096;
    public static final int reg_verify_code_bg = 0x7f020097;
    public static final int register_success = 0x7f020098;
    public static final int right_bg_hv = 0x7f020099;
    public static final int right_bg_no = 0x7f02009a;
    public static final int right_in = 0x7f02009b;
    public static final int right_out = 0x7f02009c;
    /**
     * Resource names become Java field names, so they may hold only letters, digits and
     * underscores. A name such as s_12x12_viewpage_none is read as one identifier.
     */
    public static final int s_12x12_viewpage_none = 0x7f02009d;
    public static final int s_12x12_viewpage_selected = 0x7f02009e;
    public static final int s_32x32_refresh = 0x7f02009f;
    public static final int safe_icon = 0x7f0200a0;
    public static final int safe_phone_icon = 0x7f0200a1;
    public static final int search = 0x7f0200a2;
    public static final int search_normal = 0x7f0200a3;
    public static final int shape = 0x7f0200a4;
    public static final int share_pyq = 0x7f0200a5;
    public static final int share_qq = 0x7f0200a6;
    public static final int share_qzone = 0x7f0200a7;
    public static final int share_wx = 0x7f0200a8;
    public static final int share_xl = 0x7f0200a9;
    public static final int sold_out = 0x7f0200aa;
    public static final int splash_bg = 0x7f0200ab;
    public static final int splash_image = 0x7f0200ac;
    public static final int switch_btn_bg_green = 0x7f0200ad;
    public static final int switch_btn_bg_white = 0x7f0200ae;
    public static final int switch_btn_normal = 0x7f0200af;
    public static final int switch_btn_pressed = 0x7f0200b0;
    public static final int top_bg = 0x7f0200b1;
    public static final int u_login = 0x7f0200b2;
    public static final int user_icon = 0x7f0200b3;
    public static final int warn_icon = 0x7f0200b4;
    public static final int warn_input_icon = 0x7f0200b5;
    public static final int welcome_bg = 0x7f0200b6;
    public static final int welcome_page_logo = 0x7f0200b7;
    /**
     * This entry sits after welcome_page_logo, out of name order, at 0xb8, the highest drawable
     * index. A new drawable takes 0x7f0200b9 next. Reusing any lower index would make two names
     * resolve to the same image.
     */
    public static final int home_right_top_enabled=0x7f0200b8;
}
