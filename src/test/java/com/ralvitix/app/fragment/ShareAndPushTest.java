/*
 * Checks two outside hooks under Robolectric. Sharing from the more tab must reach the share
 * platform and come back through the fragment's message callback on the main thread. Push
 * deliveries must reach the app's receiver whether or not they carry a payload. The share test
 * drives the fragment's own views and dialog, then idles the main looper so that posted work runs
 * before the assertions. The push test counts the log lines written under one tag.
 */
package com.ralvitix.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.igexin.sdk.PushManager;
import com.ralvitix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareAndPushTest {

	/** The more tab as the app has it, keeping the last message its share callback handled. */
	public static class RecordingMoreFragment extends MoreFragment {
		Message handled;
		boolean onMainThread;

		@Override
		public boolean handleMessage(Message msg) {
			// Copies the message with Message.obtain, because a message handed to a handler can be
			// recycled once handling returns and its fields would no longer hold.
			handled = Message.obtain(msg);
			// Recorded so the test can require the share result to be handled on the main looper.
			onMainThread = Looper.myLooper() == Looper.getMainLooper();
			return super.handleMessage(msg);
		}
	}

	@Test
	public void shareFromTheMoreTabReachesThePlatformAndComesBackCompleted() {
		FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
		RecordingMoreFragment more = new RecordingMoreFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commit();
		// executePendingTransactions applies the commit at once, so getView below is not null.
		host.getSupportFragmentManager().executePendingTransactions();

		more.getView().findViewById(R.id.share_layout).performClick();
		// The share row opens an action sheet as a dialog; the assertions below require its first
		// button to lead to the QQ.NAME platform. Idling the main looper lets the posted share
		// result be handled before the checks.
		Dialog sheet = ShadowDialog.getLatestDialog();
		sheet.findViewById(R.id.actionsheet_first_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Platform qq = ShareSDK.getPlatform(host, QQ.NAME);
		assertTrue(qq.getLastShare().getText().contains("理财"));
		assertNotNull(more.handled);
		// arg1 of 1 is the completed share, obj must be the very platform instance that received
		// the text, and no toast may have been shown.
		assertEquals(1, more.handled.arg1);
		assertSame(qq, more.handled.obj);
		assertTrue(more.onMainThread);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void pushBroadcastsWithAndWithoutPayloadReachTheReceiver() {
		// One delivery with a payload and one with null: both must log the receive action, and
		// only the first may log a payload line.
		PushManager.deliver(RuntimeEnvironment.getApplication(), "hello".getBytes());
		PushManager.deliver(RuntimeEnvironment.getApplication(), null);
		shadowOf(Looper.getMainLooper()).idle();

		int messages = 0;
		int payloads = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GetuiSdkDemo")) {
			if (item.msg.equals("onReceive() action=10001")) {
				messages++;
			} else if (item.msg.startsWith("Got Payload:")) {
				assertEquals("Got Payload:hello", item.msg);
				payloads++;
			}
		}
		// Two receive lines, one per delivery, and one payload line, since the null delivery must
		// log none.
		assertEquals(2, messages);
		assertEquals(1, payloads);
	}
}
