package org.zalrefen.net.core;

import android.app.Dialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

/**
 * A queued request that may show a loading dialog while it runs; the dialog is dismissed when
 * the task ends or is cancelled.
 */
public abstract class BaseTask<T> extends Request<T> {

	/** Accepts every task, to cancel all of a queue. */
	public static final RequestQueue.RequestFilter ALL = new RequestQueue.RequestFilter() {
		@Override
		public boolean apply(Request<?> request) {
			return true;
		}
	};

	/**
	 * Set by the code that starts the task and cleared when dismissed. Only one dismiss is
	 * attempted per dialog.
	 */
	public Dialog dialog;

	private String cacheKey;

	public BaseTask(int method, String url, Response.ErrorListener listener) {
		super(method, url, listener);
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	@Override
	public String getCacheKey() {
		// Without a key of its own, Volley's default key is used.
		return cacheKey != null ? cacheKey : super.getCacheKey();
	}

	@Override
	public void cancel() {
		super.cancel();
		// A cancelled task never delivers, so the dialog is dismissed here instead.
		dismissDialog();
	}

	protected void dismissDialog() {
		Dialog d = dialog;
		if (d != null) {
			// Cleared before dismissing, so a second call, from cancel after delivery for example,
			// does nothing.
			dialog = null;
			try {
				// A failing dismiss is ignored so delivery to the callback still happens.
				d.dismiss();
			} catch (Exception e) {
			}
		}
	}
}
