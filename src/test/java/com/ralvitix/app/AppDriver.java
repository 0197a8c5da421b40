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
	private int toastsSeen;
	/** What the app asked other apps to do (a download, a call), newest last. */
	public final List<Intent> outside = new ArrayList<Intent>();

	public AppDriver() throws Exception {
		// Port 0 lets the system pick a free port.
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
			// Like Android, the screen below is paused before the new one is created.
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
		// requestCodes runs parallel to stack. -1 marks a screen not started for a result.
		requestCodes.add(requestCode);
		// setup runs the activity through create, start, resume and becoming visible.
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
		// At most 200 rounds of about 30 ms. The loop ends after 6 quiet rounds in a row, about
		// 180 ms, which gives answers from network threads time to arrive.
		for (int i = 0; i < 200 && quiet < 6; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// A changed stack was already settled by start or follow.
			if (follow()) {
				return;
			}
			boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && !requestsInFlight();
			quiet = idle ? quiet + 1 : 0;
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** True while the app's request queue holds a request whose answer has not been delivered yet. */
	private static boolean requestsInFlight() {
		org.zalrefen.request.RequestManager manager = org.zalrefen.request.RequestManager.instance;
		if (manager == null) {
			return false;
		}
		try {
			// Private fields are read by name. If a name is not found, nothing counts as in
			// flight.
			java.lang.reflect.Field queue = manager.getClass().getDeclaredField("requestQueue");
			queue.setAccessible(true);
			java.lang.reflect.Field current = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
			current.setAccessible(true);
			java.util.Set<?> requests = (java.util.Set<?>) current.get(queue.get(manager));
			// Volley adds and removes requests while holding this set's lock.
			synchronized (requests) {
				return !requests.isEmpty();
			}
		} catch (ReflectiveOperationException e) {
			return false;
		}
	}

	/** Lets time pass on the main looper (animations, countdowns, delayed posts). */
	public void waitFor(long millis) {
		for (long done = 0; done < millis; done += 100) {
			// 100 ms steps, so scrolling views and started screens are handled between steps, as
			// frames would be.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - done)));
			if (current() != null) {
				computeScroll(current().getWindow().getDecorView());
			}
			if (follow()) {
				return;
			}
		}
		settle();
	}

	/** What drawing a frame does for views that slide (a pager moving on by itself); Robolectric draws no frames. */
	private static void computeScroll(View view) {
		view.computeScroll();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			computeScroll(((ViewGroup) view).getChildAt(i));
		}
	}

	/** Follows an activity started or finished by the top one; true when the stack changed. */
	private boolean follow() {
		if (stack.isEmpty()) {
			return false;
		}
		Activity activity = top().get();
		ShadowActivity shadow = shadowOf(activity);
		// Each started intent is taken only once. One with a component is an app screen and is
		// started; one without is only recorded.
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		if (started != null && started.intent.getComponent() != null) {
			start(started.intent, started.requestCode);
			return true;
		}
		if (started != null) {
			outside.add(started.intent);
		}
		if (activity.isFinishing()) {
			// The request code is popped together with the finished screen.
			int requestCode = requestCodes.remove(requestCodes.size() - 1);
			ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
			done.pause().stop().destroy();
			if (!stack.isEmpty()) {
				// Only a screen that asked for a result receives one. It comes from the finished
				// screen's shadow.
				if (requestCode >= 0) {
					shadowOf(top().get()).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
				}
				top().resume();
				// Resuming can start work or another screen, so this settles again.
				settle();
			}
			return true;
		}
		return false;
	}

	/** The view with this id name, or else the one showing this text, in a showing dialog or the screen. */
	public View find(String idOrText) {
		// getIdentifier gives 0 when no id has this name. The text search is used then, and also
		// when the id is not found.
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
		// A showing dialog is searched first, so its views win over the screen behind it.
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
		tap(find(idOrText));
	}

	/**
	 * Among the views with this id or text, the one on the screen (a pager also holds the pages beside the
	 * one it shows); else as find.
	 */
	public View shown(String idOrText) {
		int id = current().getResources().getIdentifier(idOrText, "id", current().getPackageName());
		for (View root : roots()) {
			List<View> found = new ArrayList<View>();
			collect(root, id, idOrText, found);
			for (View view : found) {
				if (view.getGlobalVisibleRect(new android.graphics.Rect())) {
					return view;
				}
			}
		}
		return find(idOrText);
	}

	private static void collect(View view, int id, String text, List<View> found) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (id != 0 ? view.getId() == id : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			found.add(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), id, text, found);
		}
	}

	/** Taps this view; a row of a list is tapped through its list. A view the user can't see is not touched. */
	public void tap(View view) {
		if (!view.isShown()) {
			throw new AssertionError("not shown: " + view);
		}
		View row = view;
		ViewParent parent = view.getParent();
		// Climbs to the nearest clickable ancestor, stopping at a list.
		while (parent instanceof View && !(parent instanceof AdapterView) && !row.isClickable()) {
			row = (View) parent;
			parent = parent.getParent();
		}
		// A non-clickable row of an AdapterView reacts only through the list's item click.
		if (parent instanceof AdapterView && !row.isClickable()) {
			AdapterView<?> list = (AdapterView<?>) parent;
			int position = list.getPositionForView(row);
			list.performItemClick(row, position, list.getItemIdAtPosition(position));
		} else if (view.hasOnClickListeners() || !row.isClickable() || row == view) {
			touch(view);
		} else {
			row.performClick();
		}
		settle();
	}

	/** A finger down and up on the middle of the view, as a screen delivers it. */
	private static void touch(View view) {
		long now = android.os.SystemClock.uptimeMillis();
		// the user first scrolls it into sight (out from under a bar below a scrolling view)
		view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		View root = view.getRootView();
		// The middle lies outside the window: the touch goes to the view itself, in its own
		// coordinates.
		if (x >= root.getWidth() || y >= root.getHeight()) {
			// below the fold: as if the user had scrolled it into sight first
			root = view;
			x = view.getWidth() / 2f;
			y = view.getHeight() / 2f;
		}
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Draws a gesture on a LocusPassWordView through its points (0..8 row by row on its square grid), as a finger does. */
	public void draw(String id, int... points) {
		View view = find(id);
		float side = Math.min(view.getWidth(), view.getHeight());
		long now = android.os.SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i++) {
			int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
			// Example on a 300 by 300 view: each cell is 100 px, so point 4 is at (150, 150) and
			// point 5 at (250, 150).
			float x = (view.getWidth() - side) / 2 + side / 3 * (points[i] % 3 + 0.5f);
			float y = (view.getHeight() - side) / 2 + side / 3 * (points[i] / 3 + 0.5f);
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20 * i, action, x, y, 0));
			if (i == points.length - 1) {
				// The finger lifts at the last point. A single point gives just a down and an up
				// there.
				view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20 * i, android.view.MotionEvent.ACTION_UP, x, y, 0));
			}
		}
		settle();
	}

	public void type(String id, String text) {
		((EditText) find(id)).setText(text);
		settle();
	}

	/** The list with this id on the screen, or the list inside the view with this id (a LazyloadListView). */
	private android.widget.ListView list(String id) {
		View view = shown(id);
		return view instanceof android.widget.ListView ? (android.widget.ListView) view
				: (android.widget.ListView) view.findViewById(android.R.id.list);
	}

	/** Scrolls that list to its last row, as a swipe up does (a list that loads more at its end then loads). */
	public void scroll(String id) {
		android.widget.ListView list = list(id);
		// The last row before any footer, e.g. 20 rows and 1 footer select row 19.
		list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
		waitFor(100);
	}

	/** Scrolls that list to its end while its load fails (nothing answers) until the network is back, half a second later. */
	public void scrollWithoutNetwork(String id) {
		final String api = AppConfig.backupApiUrl;
		// Port 1 on loopback: nothing listens there, so the load fails at once. The timer puts the
		// URL back from its own thread.
		AppConfig.backupApiUrl = "http://127.0.0.1:1/api/";
		new java.util.Timer().schedule(new java.util.TimerTask() {
			@Override
			public void run() {
				AppConfig.backupApiUrl = api;
			}
		}, 500);
		scroll(id);
	}

	/** Pulls that list down from its top and lets go, as a finger does to refresh it. */
	public void pull(String id) {
		// Neither a list nor a view holding android.R.id.list: it is pulled as a RefreshableView.
		if (!(shown(id) instanceof android.widget.ListView) && shown(id).findViewById(android.R.id.list) == null) {
			pullDown(id); // a RefreshableView
			return;
		}
		android.widget.ListView list = list(id);
		// At most 100 half-height steps up, until the first row shows.
		for (int i = 0; i < 100 && list.getFirstVisiblePosition() > 0; i++) {
			list.scrollListBy(-list.getHeight() / 2);
		}
		long now = android.os.SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f;
		// a finger may go on below a short list (the home tab's): drag by twice the taller of list and screen
		int drag = Math.max(list.getHeight(), list.getRootView().getHeight()) * 2;
		// The move to 40 gets past the touch slop before the long pull. The finger lifts where the
		// pull ends.
		int[] ys = { 10, 40, 10 + drag, 10 + drag };
		int[] actions = { android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
				android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP };
		for (int i = 0; i < ys.length; i++) {
			// Given to the list's onTouchEvent itself, not through its parents, so nothing above
			// can take the gesture.
			list.onTouchEvent(android.view.MotionEvent.obtain(now, now + 20 * i, actions[i], x, ys[i], 0));
		}
		settle();
	}

	public void back() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			// A showing dialog takes the back key first, as on a device.
			dialog.onBackPressed();
		} else {
			current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		settle();
	}

	/**
	 * The user closes the app (its screens end, the top one first) and starts it again from the launcher as
	 * Android does; the app's saved settings, its database and the server stand-in's state stay.
	 */
	public void restart(Class<? extends Activity> launcher) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (!stack.isEmpty()) {
			top().pause();
		}
		while (!stack.isEmpty()) {
			requestCodes.remove(requestCodes.size() - 1);
			// Only the top screen was resumed, so only it was paused. The rest are stopped and
			// destroyed top first.
			stack.remove(stack.size() - 1).stop().destroy();
		}
		start(launcher);
	}

	/**
	 * The user leaves the app for another one (its process goes to the background and the top screen
	 * stops), then comes back to it.
	 */
	public void leaveAndReturn() {
		android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(
				current().getPackageName(), android.os.Process.myPid(), null);
		// Cached importance makes the app look backgrounded to code that asks the activity
		// manager.
		process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((android.app.ActivityManager) current().getSystemService(android.content.Context.ACTIVITY_SERVICE))
				.setProcesses(java.util.Collections.singletonList(process));
		top().pause().stop();
		settle();
		// The same process record is set back to foreground before the screen restarts.
		process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		top().restart().resume();
		settle();
	}

	/** Hands the shared countdown's listener a tick with that much time left, as the timer's thread does. */
	public void tick(long remainingMs) throws ReflectiveOperationException {
		// The private field is read by name, so renaming it in CountdownTimer breaks this.
		java.lang.reflect.Field listener = com.ralvitix.app.util.CountdownTimer.class.getDeclaredField("listener");
		listener.setAccessible(true);
		((com.ralvitix.app.util.TickListener) listener.get(AppConfig.timer)).onTick(remainingMs);
	}

	/** The newest toast's text, once for each toast shown (null when none was shown since the last look). */
	public String toast() {
		// Each toast is reported once; the count shows whether a new one came since the last look.
		if (ShadowToast.shownToastCount() == toastsSeen) {
			return null;
		}
		toastsSeen = ShadowToast.shownToastCount();
		CharSequence text = toastText();
		return text == null ? null : text.toString();
	}

	/** The latest toast's text, also of a toast showing its own view (ToastUtils), which Robolectric does not record. */
	private static CharSequence toastText() {
		android.widget.Toast latest = ShadowToast.getLatestToast();
		// The toast's own view is searched only when Robolectric recorded no text for it.
		if (ShadowToast.getTextOfLatestToast() != null || latest == null || latest.getView() == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		View text = latest.getView().findViewById(com.ralvitix.app.R.id.toast_text);
		return text instanceof TextView ? ((TextView) text).getText() : null;
	}

	/** The screen as a user sees it: the activity, a showing dialog, the visible texts and a new toast. */
	public String screen() {
		if (current() == null) {
			return "(no screen: the app has closed)";
		}
		StringBuilder out = new StringBuilder("[" + current().getClass().getSimpleName() + "]");
		List<View> roots = roots();
		for (View root : roots) {
			// With two roots the first is the dialog.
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
			// An empty field shows its hint, as a user would see it.
			CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (shown != null && shown.length() > 0) {
				// Only ids with package byte 0x7f, the app's own resources, are named. Framework
				// and generated ids show the text alone.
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

	/** Pulls a view that is not a list (a RefreshableView) down from its top and lets go, as a finger does to refresh it. */
	public void pullDown(String id) {
		View view = shown(id);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			((ViewGroup) view).getChildAt(i).scrollTo(0, 0); // its content scrolled back to the top first
		}
		long now = android.os.SystemClock.uptimeMillis();
		// Through dispatchTouchEvent, so interception runs. After intercepting at 40, the final
		// move is a 2h drag from 10. The header top then reaches h minus the header height, which
		// allows release once the view is at least as tall as the header.
		int[] ys = { 10, 40, 10 + view.getHeight(), 10 + view.getHeight() * 2, 10 + view.getHeight() * 2 };
		int[] actions = { android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE,
				android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP };
		for (int i = 0; i < ys.length; i++) {
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20 * i, actions[i], view.getWidth() / 2f, ys[i], 0));
		}
		settle();
	}

	/** Starts an activity with the extras a caller would give it, then lets it settle. */
	public <T extends Activity> T start(Class<T> type, android.os.Bundle extras) {
		return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type).putExtras(extras), -1);
	}

	/** Asks the server stand-in as the app does (its Request, signed and sent as SignedXmlRequest makes it); the answer. */
	public com.google.gson.JsonObject call(String method, com.ralvitix.app.request.Query query) throws java.io.IOException {
		com.ralvitix.app.request.Request request = new com.ralvitix.app.request.Request();
		request.setMethod(method);
		request.setQuery(query);
		com.ralvitix.app.api.SignedXmlRequest http = new com.ralvitix.app.api.SignedXmlRequest(server.apiUrl(), request);
		// Posts the signed body to the request's URL and parses the answer as JSON.
		return com.google.gson.JsonParser.parseString(http(http.getUrl(), new String(http.getBody(), "UTF-8"))).getAsJsonObject();
	}

	/**
	 * A user registered with the SMS code the server stand-in issued, logged in (its token stored as the login
	 * screen stores it) and, with a name, verified by real name (account opened).
	 */
	public void signUp(String mobile, String fullName, String idNumber) throws java.io.IOException {
		com.ralvitix.app.request.GetVerifyCodeRequest code = new com.ralvitix.app.request.GetVerifyCodeRequest();
		code.setMobile(mobile);
		code.setOperaType(1);
		call("904", code);
		com.ralvitix.app.request.UserRegisterRequest register = new com.ralvitix.app.request.UserRegisterRequest();
		register.setMobile(mobile);
		register.setPassword("secret1");
		register.setCaptcha(server.service.smsCode(mobile));
		com.ralvitix.app.common.AppSettings.getInstance().setToken(
				call("101", register).getAsJsonObject("Data").get("Token").getAsString());
		if (fullName != null) {
			com.ralvitix.app.request.RealNameAuthRequest name = new com.ralvitix.app.request.RealNameAuthRequest();
			name.setFullName(fullName);
			name.setIDNumber(idNumber);
			call("104", name);
		}
	}

	/** A recharge order of the logged-in user made through the server (150) as the fast payment screen makes it; its number. Unpaid. */
	public String rechargeOrder(long money, String openBankId) throws java.io.IOException {
		com.ralvitix.app.request.RechargeRequest recharge = new com.ralvitix.app.request.RechargeRequest();
		recharge.setMoney(money);
		recharge.setDcFlag("D");
		recharge.setGateBusId("QP");
		recharge.setOpenBankId(openBankId);
		return call("150", recharge).getAsJsonObject("Data").get("OrderNumber").getAsString();
	}

	// ---- web pages: Robolectric's WebView loads nothing, so the driver fetches what it shows from the
	// server stand-in (loopback only) and follows its links and forms as the web view would.

	private final java.util.Map<android.webkit.WebView, String[]> pages = new java.util.HashMap<android.webkit.WebView, String[]>();
	private final java.util.Map<String, String> webFields = new java.util.LinkedHashMap<String, String>();

	private static String http(String url, String form) throws java.io.IOException {
		if (!url.startsWith("http://127.0.0.1:")) {
			return "<p>(" + url + " is not reachable here)</p>";
		}
		java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
		if (form != null) {
			connection.setDoOutput(true);
			connection.getOutputStream().write(form.getBytes("UTF-8"));
		}
		// "\A" makes the whole answer one token. An empty answer gives "".
		java.util.Scanner in = new java.util.Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
		return in.hasNext() ? in.next() : "";
	}

	private static android.webkit.WebView webView(View view) {
		if (view instanceof android.webkit.WebView && view.getVisibility() == View.VISIBLE) {
			return (android.webkit.WebView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private String[] page(android.webkit.WebView view) throws java.io.IOException {
		String url = shadowOf(view).getLastLoadedUrl();
		// Fetched again only when the view's last loaded URL changes. A new page drops the typed
		// fields.
		if (!pages.containsKey(view) || !pages.get(view)[0].equals(url)) {
			// A view that loaded nothing has an empty page.
			pages.put(view, new String[] { url, url == null ? "" : http(url, null) });
			webFields.clear();
		}
		return pages.get(view);
	}

	/** The text of the page the current screen's web view shows, or null when it has none. */
	public String web() throws java.io.IOException {
		android.webkit.WebView view = current() == null ? null : webView(current().getWindow().getDecorView());
		// Tags become spaces and whitespace runs collapse, e.g. "<p>a</p>\n<p>b</p>" becomes "a
		// b".
		return view == null ? null : page(view)[1].replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
	}

	/** Types into a field of the page's form. */
	public void webType(String name, String value) throws java.io.IOException {
		// Loads the page first, so a page change clears old fields before this one is stored.
		web();
		webFields.put(name, value);
	}

	/** Follows the page's link showing this text (through the screen's WebViewClient), or sends its form by the button showing it. */
	public void webTap(String text) throws java.io.IOException {
		android.webkit.WebView view = webView(current().getWindow().getDecorView());
		String[] page = page(view);
		java.util.regex.Matcher link = java.util.regex.Pattern.compile("<a href=\"([^\"]*)\">" + java.util.regex.Pattern.quote(text) + "</a>").matcher(page[1]);
		if (link.find()) {
			android.webkit.WebViewClient client = shadowOf(view).getWebViewClient();
			// The screen's client may take the link itself. Only when it does not is the URL
			// loaded.
			if (client == null || !client.shouldOverrideUrlLoading(view, link.group(1))) {
				view.loadUrl(link.group(1));
			}
		} else if (page[1].contains("type=\"submit\" value=\"" + text + "\"")) {
			StringBuilder form = new StringBuilder();
			java.util.regex.Matcher hidden = java.util.regex.Pattern.compile("type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(page[1]);
			// Hidden inputs are added after typed fields. A hidden input with the same name
			// replaces the typed value but keeps its place in the form.
			while (hidden.find()) {
				webFields.put(hidden.group(1), hidden.group(2));
			}
			for (java.util.Map.Entry<String, String> field : webFields.entrySet()) {
				form.append(form.length() > 0 ? "&" : "").append(java.net.URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
						.append(java.net.URLEncoder.encode(field.getValue(), "UTF-8"));
			}
			// The form is posted to the page's own URL. The answer replaces the text while the URL
			// stays, so the next look does not fetch again.
			page[1] = http(page[0], form.toString());
		} else {
			throw new AssertionError("no link or button '" + text + "' on the page: " + web());
		}
		settle();
	}
}
