package com.ralvitix.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.animation.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The code passes some resources by number (MainScreen, MainBottom, TitleBarActivity, dialogs, ...);
 * res/values/public.xml must keep each number on the resource the code means.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourceNumbersTest {

	@Test
	public void literalNumbersNameTheResourcesTheCodeMeans() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		Object[][] pinned = {
				{ 2130903056, "layout/activity_main" }, { 2130903080, "layout/main_tab_bar" },
				{ 2131230929, "id/project_list" }, { 2131230949, "id/left_btn" }, { 2131230950, "id/right_btn" },
				{ 2131231153, "id/nav_left_imgbtn" }, { 2131231155, "id/nav_left_tv" },
				{ 2131296576, "string/press_again_exit" },
				{ 2131099662, "color/common_grey_txt" }, { 2131099668, "color/common_red_bottom" },
				{ 2130837513, "drawable/back_bg_normal" }, { 2130837575, "drawable/left_in" },
				{ 2130837576, "drawable/left_layout_bg_no" }, { 2130837595, "drawable/logo" },
				{ 2130837597, "drawable/main_home_press" }, { 2130837598, "drawable/main_home_sel" },
				{ 2130837599, "drawable/main_invest_press" }, { 2130837600, "drawable/main_invest_sel" },
				{ 2130837601, "drawable/main_more_press" }, { 2130837602, "drawable/main_more_sel" },
				{ 2130837603, "drawable/main_user_press" }, { 2130837604, "drawable/main_user_sel" },
				{ 2130837606, "drawable/mid_bg_no" }, { 2130837660, "drawable/right_out" } };
		for (Object[] p : pinned) {
			assertEquals("com.ralvitix.app:" + p[1], res.getResourceName((Integer) p[0]));
		}
	}

	@Test
	public void numberedDrawablesLoadAsTheCodeUsesThem() {
		Application app = RuntimeEnvironment.getApplication();
		// MainScreen: setCustomAnimations(2130837575, 2130837660); MoreFragment: decodeResource(2130837595)
		assertNotNull(AnimationUtils.loadAnimation(app, 2130837575));
		assertNotNull(AnimationUtils.loadAnimation(app, 2130837660));
		assertNotNull(BitmapFactory.decodeResource(app.getResources(), 2130837595));
	}
}
