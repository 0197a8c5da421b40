package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push messages. A pushed message with and without a payload is covered by
 * fragment.ShareAndPushTest; here the client id the push SDK registers when the application starts.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

	@Test
	public void theClientIdAnnouncedAtTheApplicationsStartIsSaved() {
		Application application = RuntimeEnvironment.getApplication();
		// Runs the work posted while the application started, so its broadcasts exist before they
		// are read.
		shadowOf(Looper.getMainLooper()).idle();

		String announced = null;
		for (Intent broadcast : shadowOf(application).getBroadcastIntents()) {
			// The last broadcast with action 10002 wins; if none is found, announced stays null
			// and the next assertion fails.
			if (broadcast.getIntExtra("action", 0) == 10002) {
				announced = broadcast.getStringExtra("clientid");
			}
		}
		assertFalse(TextUtils.isEmpty(announced));
		// The saved id is stored under "client_id" in the private preferences file "nbl".
		assertEquals(announced, application.getSharedPreferences("nbl", Context.MODE_PRIVATE).getString("client_id", null));
	}
}
