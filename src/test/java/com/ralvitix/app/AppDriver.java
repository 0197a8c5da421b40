package com.ralvitix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvitix.app.util.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/**
 * Does the host's part for the start command and the job tests: starts the server stand-in, points
 * the app at it, starts activities as Android would (following each startActivity, delivering
 * results, resuming the one below when the top finishes), and taps, types and reads screens as a user.
 */
public class AppDriver {

	public final StandInServer server;
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	private final List<Integer> requestCodes = new ArrayList<Integer>();
	private CharSequence lastToast;

	public AppDriver() throws Exception {
		server = StandInServer.start(0);
		AppConfig.apiUrl = server.apiUrl();
		AppConfig.backupApiUrl = server.apiUrl();
		AppConfig.mobileUrl = server.mobileUrl();
	}

	public void stop() {
		server.stop();
	}

	/** Starts an activity as the launcher would, then lets it settle. */
	public <T extends Activity> T start(Class<T> type) {
		return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type), -1);
	}

	@SuppressWarnings("unchecked")
	private <T extends Activity> T start(Intent intent, int requestCode) {
		if (!stack.isEmpty()) {
			top().pause();
		}
		Class<T> type;
		try {
			type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		stack.add(controller);
		requestCodes.add(requestCode);
		controller.setup();
		settle();
		return controller.get();
	}

	private ActivityController<? extends Activity> top() {
		return stack.get(stack.size() - 1);
	}

	public Activity current() {
		return stack.isEmpty() ? null : top().get();
	}

	/** Runs the main looper and the network until nothing more happens (bounded). */
	public void settle() {
		int quiet = 0;
		for (int i = 0; i < 200 && quiet < 6; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (follow()) {
				return;
			}
			boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
			quiet = idle ? quiet + 1 : 0;
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Lets time pass on the main looper (animations, countdowns, delayed posts). */
	public void waitFor(long millis) {
		for (long done = 0; done < millis; done += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - done)));
			if (follow()) {
				return;
			}
		}
		settle();
	}

	/** Follows an activity started or finished by the top one; true when the stack changed. */
	private boolean follow() {
		if (stack.isEmpty()) {
			return false;
		}
		Activity activity = top().get();
		ShadowActivity shadow = shadowOf(activity);
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		if (started != null && started.intent.getComponent() != null) {
			start(started.intent, started.requestCode);
			return true;
		}
		if (activity.isFinishing()) {
			int requestCode = requestCodes.remove(requestCodes.size() - 1);
			ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
			done.pause().stop().destroy();
			if (!stack.isEmpty()) {
				if (requestCode >= 0) {
					shadowOf(top().get()).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
				}
				top().resume();
				settle();
			}
			return true;
		}
		return false;
	}

	/** The view with this id name, or else the one showing this text, in a showing dialog or the screen. */
	public View find(String idOrText) {
		int id = current().getResources().getIdentifier(idOrText, "id", current().getPackageName());
		for (View root : roots()) {
			View view = id != 0 ? root.findViewById(id) : null;
			if (view == null) {
				view = findText(root, idOrText);
			}
			if (view != null) {
				return view;
			}
		}
		throw new AssertionError("no view '" + idOrText + "' on " + screen());
	}

	private List<View> roots() {
		List<View> roots = new ArrayList<View>();
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			roots.add(dialog.getWindow().getDecorView());
		}
		roots.add(current().getWindow().getDecorView());
		return roots;
	}

	private static View findText(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps a view; a row of a list is tapped through its list. */
	public void tap(String idOrText) {
		View view = find(idOrText);
		View row = view;
		ViewParent parent = view.getParent();
		while (parent instanceof View && !(parent instanceof AdapterView) && !row.isClickable()) {
			row = (View) parent;
			parent = parent.getParent();
		}
		if (parent instanceof AdapterView && !row.isClickable()) {
			AdapterView<?> list = (AdapterView<?>) parent;
			int position = list.getPositionForView(row);
			list.performItemClick(row, position, list.getItemIdAtPosition(position));
		} else {
			row.performClick();
		}
		settle();
	}

	public void type(String id, String text) {
		((EditText) find(id)).setText(text);
		settle();
	}

	public void back() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			dialog.onBackPressed();
		} else {
			current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		settle();
	}

	/** The newest toast's text, once. */
	public String toast() {
		CharSequence text = ShadowToast.getTextOfLatestToast();
		if (text == null || text == lastToast) {
			return null;
		}
		lastToast = text;
		return text.toString();
	}

	/** The screen as a user sees it: the activity, a showing dialog, the visible texts and a new toast. */
	public String screen() {
		if (current() == null) {
			return "(no screen: the app has closed)";
		}
		StringBuilder out = new StringBuilder("[" + current().getClass().getSimpleName() + "]");
		List<View> roots = roots();
		for (View root : roots) {
			if (roots.size() > 1 && root == roots.get(0)) {
				out.append("\n  dialog:");
			} else if (roots.size() > 1) {
				out.append("\n  behind it:");
			}
			texts(root, out);
		}
		String toast = toast();
		if (toast != null) {
			out.append("\n  toast: ").append(toast);
		}
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (shown != null && shown.length() > 0) {
				String name = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
				out.append("\n  ").append(name.isEmpty() ? "" : name + ": ").append(shown.toString().replace('\n', ' '));
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), out);
			}
		}
	}
}
