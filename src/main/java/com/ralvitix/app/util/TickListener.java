/*
 * Callback that a CountdownTimer run calls with the milliseconds left, on its Handler's thread.
 */
package com.ralvitix.app.util;

public interface TickListener {
	void onTick(long remainingMs);
}
