package com.ralvitix.app;

/**
 * XML resource IDs. They must match the compiled resource table.
 */
public final class R$xml {
	  public static final int record_call_selector = 2131034112;
	  public static final int text_black_to_white_selector = 2131034113;
}
