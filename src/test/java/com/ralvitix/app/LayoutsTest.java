package com.ralvitix.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

	/**
	 * Every layout in R.layout inflates with the app's theme, and measures and lays out on a
	 * screen-sized frame: custom view classes resolve, casts of looked-up views and layout params hold.
	 */
	@Test
	public void everyLayoutInflatesAndLaysOut() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LayoutInflater inflater = LayoutInflater.from(activity);
		List<String> failed = new ArrayList<String>();
		// Each public field of R.layout holds one layout id.
		Field[] layouts = R.layout.class.getFields();
		for (Field field : layouts) {
			int id = field.getInt(null);
			try {
				// A new parent each time means the XML's layout params are built as RelativeLayout
				// params and a merge root has something to go into.
				RelativeLayout parent = new RelativeLayout(activity);
				// Attach only for merge. Otherwise attach is false and the layout's own root is
				// returned.
				View view = inflater.inflate(id, parent, isMerge(activity, id));
				// Fixed width of 480 with height capped at 800, about a phone screen.
				view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
				view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			} catch (Throwable e) {
				failed.add(field.getName() + ": " + e);
			}
		}
		// Guards against a test that passes because it checked no layouts at all.
		assertTrue(layouts.length > 60);
		assertTrue("layouts that do not inflate: " + failed, failed.isEmpty());
	}

	/** A layout whose root tag is merge can only be inflated into a parent. */
	private static boolean isMerge(Activity activity, int id) throws Exception {
		XmlResourceParser parser = activity.getResources().getLayout(id);
		try {
			// Skips the document start and anything else before the root tag.
			while (parser.next() != XmlPullParser.START_TAG) {
			}
			return "merge".equals(parser.getName());
		} finally {
			parser.close();
		}
	}
}
