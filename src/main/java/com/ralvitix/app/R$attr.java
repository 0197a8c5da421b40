package com.ralvitix.app;

public final class R$attr {
    /**
     * Attribute IDs are not in name order: txtwidth holds entry 0 and isAutoLoadOnBottom holds
     * entry 0x16, the highest. Each value must stay unique and match the packaged resource table,
     * or styled attributes resolve to the wrong attribute.
     */
    public static final int animAlphaStart = 0x7f010007;
    public static final int animDuration = 0x7f010006;
    public static final int bmHeight = 0x7f010013;
    public static final int bmWidth = 0x7f010012;
    public static final int collapseDrawable = 0x7f010009;
    public static final int expandDrawable = 0x7f010008;
    public static final int isAutoLoadOnBottom = 0x7f010016;
    public static final int isDropDownStyle = 0x7f010014;
    public static final int isOnBottomStyle = 0x7f010015;
    public static final int lineSpacingExtra = 0x7f010004;
    public static final int max = 0x7f01000f;
    public static final int maxCollapsedLines = 0x7f010005;
    public static final int roundColor = 0x7f01000a;
    public static final int roundProgressColor = 0x7f01000b;
    public static final int roundWidth = 0x7f01000c;
    public static final int style = 0x7f010011;
    public static final int textColor = 0x7f01000d;
    public static final int textIsDisplayable = 0x7f010010;
    public static final int textSize = 0x7f01000e;
    public static final int txtColor = 0x7f010003;
    public static final int txtSize = 0x7f010002;
    public static final int txtwidth = 0x7f010000;
    public static final int typeface = 0x7f010001;
}
