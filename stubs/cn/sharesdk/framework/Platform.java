/*
 * Stand-in for the ShareSDK sharing library (no package of it is served): one share target. It
 * connects nowhere: a share is kept as this platform's last share and reported complete to the
 * listener on the main thread.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

	/** Action code of a share, as passed to PlatformActionListener. */
	public static final int ACTION_SHARE = 9;

	private final Context context;
	private PlatformActionListener listener;
	private ShareParams lastShare;

	protected Platform(Context context) {
		this.context = context;
	}

	public abstract String getName();

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** The params of the last share this platform completed, null before any. */
	public ShareParams getLastShare() {
		return lastShare;
	}

	public void share(final ShareParams params) {
		final PlatformActionListener l = listener;
		// Always completes. The real SDK also calls onError or onCancel for failed or cancelled
		// shares.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				lastShare = params;
				if (l != null) {
					l.onComplete(Platform.this, ACTION_SHARE, params.toMap());
				}
			}
		});
	}

	/** What a share carries, by the SDK's key names ("text", "title", "imagePath", ...). */
	public static class ShareParams {
		private final HashMap<String, Object> params;

		public ShareParams(HashMap<String, Object> params) {
			this.params = new HashMap<String, Object>(params);
		}

		public String getText() {
			return (String) params.get("text");
		}

		public HashMap<String, Object> toMap() {
			return new HashMap<String, Object>(params);
		}
	}
}
