package com.ralvitix.app;

/**
 * Style resource IDs. The values are consecutive from 2131361792 and must match the compiled
 * resource table, so never edit or reorder them by hand.
 */
public final class R$style {
	  /**
	   * The misspelled name "Activiy" is the resource's own name. Renaming it here alone would
	   * break lookups.
	   */
	  public static final int ActiviyDialogStyleBottom = 2131361792;
	  public static final int AppBaseTheme = 2131361793;
	  public static final int AppTheme = 2131361794;
	  public static final int Button = 2131361795;
	  public static final int CustomDialogStyle = 2131361796;
	  public static final int DividerHorizontal = 2131361797;
	  public static final int DividerVertical = 2131361798;
	  public static final int EditText = 2131361799;
	  public static final int GreenButton = 2131361800;
	  public static final int Grid = 2131361801;
	  public static final int List = 2131361802;
	  public static final int MenuDialogAnimation = 2131361803;
	  public static final int MenuDialogStyle = 2131361804;
	  public static final int RadioButton = 2131361805;
	  public static final int SpaceAutoFit = 2131361806;
	  public static final int TextAppearance_Content = 2131361807;
	  public static final int TextAppearance_GreyContent = 2131361808;
	  public static final int TextAppearance_GreySummary = 2131361809;
	  public static final int TextAppearance_Large = 2131361810;
	  public static final int TextAppearance_Small = 2131361811;
	  public static final int TextAppearance_Subtitle = 2131361812;
	  public static final int TextAppearance_Summary = 2131361813;
	  public static final int TextAppearance_Title = 2131361814;
	  public static final int TextTheme = 2131361815;
	  public static final int Theme_Transparent = 2131361816;
	  public static final int Theme_UMDialog = 2131361817;
	  /**
	   * The lower-case names from here on sort after the capitalised ones, which is why their IDs
	   * continue the same run.
	   */
	  public static final int action_sheet_btn_style = 2131361818;
	  public static final int action_sheet_content_style = 2131361819;
	  public static final int action_sheet_layout_style = 2131361820;
	  public static final int action_sheet_secondary_title_style = 2131361821;
	  public static final int action_sheet_title_style = 2131361822;
	  public static final int dialogstyle = 2131361823;
	  public static final int drop_down_list_footer_font_style = 2131361824;
	  public static final int drop_down_list_footer_progress_bar_style = 2131361825;
	  public static final int drop_down_list_header_font_style = 2131361826;
	  public static final int drop_down_list_header_progress_bar_style = 2131361827;
	  public static final int drop_down_list_header_second_font_style = 2131361828;
	  public static final int space = 2131361829;
	  public static final int type_share_Button = 2131361830;
}
