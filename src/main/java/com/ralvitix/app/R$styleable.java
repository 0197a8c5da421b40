package com.ralvitix.app;

/**
 * Each int[] lists attribute IDs in a fixed order. Each *_name constant is an index into that
 * array, not an attribute ID.
 */
public final class R$styleable {
	  /**
	   * Example: CYTextView[CYTextView_txtColor] is CYTextView[3], which is 2130771971.
	   */
	  public static final int[] CYTextView = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972 };
	  public static final int CYTextView_lineSpacingExtra = 4;
	  public static final int CYTextView_txtColor = 3;
	  public static final int CYTextView_txtSize = 2;
	  public static final int CYTextView_txtwidth = 0;
	  public static final int CYTextView_typeface = 1;
	  public static final int[] ExpandableTextView = { 2130771973, 2130771974, 2130771975, 2130771976, 2130771977 };
	  public static final int ExpandableTextView_animAlphaStart = 2;
	  public static final int ExpandableTextView_animDuration = 1;
	  public static final int ExpandableTextView_collapseDrawable = 4;
	  public static final int ExpandableTextView_expandDrawable = 3;
	  public static final int ExpandableTextView_maxCollapsedLines = 0;
	  /**
	   * Eight entries, so the valid RoundProgressBar_* indexes are 0 to 7.
	   */
	  public static final int[] RoundProgressBar = { 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985 };
	  public static final int RoundProgressBar_max = 5;
	  public static final int RoundProgressBar_roundColor = 0;
	  public static final int RoundProgressBar_roundProgressColor = 1;
	  public static final int RoundProgressBar_roundWidth = 2;
	  public static final int RoundProgressBar_style = 7;
	  public static final int RoundProgressBar_textColor = 3;
	  public static final int RoundProgressBar_textIsDisplayable = 6;
	  public static final int RoundProgressBar_textSize = 4;
	  public static final int[] SwitchButton = { 2130771986, 2130771987 };
	  public static final int SwitchButton_bmHeight = 1;
	  public static final int SwitchButton_bmWidth = 0;
	  /**
	   * These attribute IDs continue on from SwitchButton's and so sit in one shared ID range.
	   */
	  public static final int[] drop_down_list_attr = { 2130771988, 2130771989, 2130771990 };
	  public static final int drop_down_list_attr_isAutoLoadOnBottom = 2;
	  public static final int drop_down_list_attr_isDropDownStyle = 0;
	  public static final int drop_down_list_attr_isOnBottomStyle = 1;
}
