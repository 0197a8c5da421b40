package com.ralvitix.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvitix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TopNavigationTest {

	/** Screens reach the bar's parts under their own names, also from a parent view. */
	@Test
	public void otherNamesReachTheSameParts() {
		Application app = RuntimeEnvironment.getApplication();
		FrameLayout screen = new FrameLayout(app);
		TopNavigation bar = new TopNavigation(app);
		screen.addView(bar);
		bar.setLeftIcon(android.R.drawable.ic_menu_revert);
		bar.setMiddleText("Settings");

		View back = bar.findViewById(2131231153);
		assertSame(back, screen.findViewById(R.id.leftIconImage));
		assertSame(back, bar.findViewById(R.id.top_navigation_back_button));
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals("Settings", ((TextView) screen.findViewById(R.id.midTitleContent)).getText().toString());
	}
}
