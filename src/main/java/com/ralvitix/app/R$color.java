package com.ralvitix.app;

/** 应用界面中色值常量
*/
public final class R$color {
    
	/**
	 * Every ID splits as 0xPPTTEEEE. Here 0x7f is the app package, 0x06 is the color type, and the
	 * low 16 bits are the entry, so black is entry 0 and white is entry 0x2c. A value that drifts
	 * from the packaged resource table makes a color lookup return another color or throw a
	 * not-found error.
	 */
	public static final int black = 0x7f060000;
	
    public static final int blue = 0x7f060001;
    public static final int common_bg_color = 0x7f060002;
    public static final int common_black = 0x7f060003;
    public static final int common_black_deep = 0x7f060004;
    public static final int common_blue = 0x7f060005;
    public static final int common_blue_txt = 0x7f060006;
    public static final int common_edit_hint_txt = 0x7f060007;
    public static final int common_gold = 0x7f060008;
    public static final int common_gold_deep = 0x7f060009;
    public static final int common_gold_title = 0x7f06000a;
    public static final int common_green = 0x7f06000b;
    public static final int common_grey_bg = 0x7f06000c;
    public static final int common_grey_lay = 0x7f06000d;
    public static final int common_grey_txt = 0x7f06000e;
    public static final int common_invest_text_selected = 0x7f06000f;
    public static final int common_invest_text_unselected = 0x7f060010;
    public static final int common_litte_grey_txt = 0x7f060011;
    public static final int common_orange_txt = 0x7f060012;
    public static final int common_purple = 0x7f060013;
    public static final int common_red_bottom = 0x7f060014;
    public static final int common_skyblue_txt = 0x7f060015;
    public static final int common_text_color = 0x7f060016;
    public static final int common_title_line = 0x7f060017;
    public static final int common_title_line_normal = 0x7f060018;
    public static final int common_unclick_grey = 0x7f060019;
    public static final int common_white = 0x7f06001a;
    public static final int common_yellow = 0x7f06001b;
    public static final int grayline = 0x7f06001c;
    public static final int init_title_color = 0x7f06001d;
    public static final int pro_detail_bg_color = 0x7f06001e;
    public static final int pro_detail_bid_btn_color = 0x7f06001f;
    public static final int project_detail_bar_bg = 0x7f060020;
    public static final int project_detail_title_bg = 0x7f060021;
    public static final int project_title_color = 0x7f060022;
    
    public static final int red = 0x7f060023;
    public static final int slected_title_color = 0x7f060024;
    public static final int sliding_menu_background = 0x7f060025;
    public static final int sliding_menu_body_background = 0x7f060026;
    public static final int sliding_menu_item_down = 0x7f060027;
    public static final int sliding_menu_item_release = 0x7f060028;
    public static final int text_blank = 0x7f060029;
    public static final int text_gray = 0x7f06002a;
    public static final int transparent = 0x7f06002b;
    public static final int white = 0x7f06002c;
    /**
     * The skin_ entries break name order and continue after white, from 0x2d through 0x31. A new
     * color therefore takes 0x7f060032, not a slot inside the alphabetical run. Reusing a number
     * would alias two names to one color.
     */
    public static final int skin_action_sheet_title = 0x7f06002d;
    public static final int skin_action_sheet_title_color = 0x7f06002e;
    public static final int skin_aio_send_button = 0x7f06002f;
    public static final int skin_chat_nick = 0x7f060030;
    public static final int skin_input = 0x7f060031;
}
