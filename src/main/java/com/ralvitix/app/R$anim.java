package com.ralvitix.app;

public final class R$anim {
    /**
     * Animation IDs carry type byte 0x04 and count up from entry 0.
     */
    public static final int decelerate_cubic = 0x7f040000;
    public static final int dialog_enter = 0x7f040001;
    public static final int dialog_exit = 0x7f040002;
    public static final int dialog_push_in = 0x7f040003;
    public static final int dialog_push_out = 0x7f040004;
}
