package com.ralvitix.app.util;

/**
 * The countdown listener in the names the project screen uses: each tick is intervalCallback with
 * the time left, the end of the run is finishCallback.
 */
public abstract class CountdownListener extends CountdownTimer.TimerListener {

	public abstract void intervalCallback(long millisUntilFinished);

	public abstract void finishCallback();

	/**
	 * Start, timeout and cancel do nothing, so a cancelled countdown never reaches finishCallback.
	 */
	@Override
	public void onStart() {
	}

	@Override
	public void onProgress(long remainingMs) {
		intervalCallback(remainingMs);
	}

	@Override
	public void onCompletion() {
		finishCallback();
	}

	@Override
	public void onTimeout() {
	}

	@Override
	public void onCancel() {
	}
}
