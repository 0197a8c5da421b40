package com.ralvitix.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvitix.app.AppDriver;
import com.ralvitix.app.R;
import com.ralvitix.app.activity.ProjectDetailsActivity;
import com.ralvitix.app.main.MainScreen;
import com.ralvitix.app.response.BiddingProjectListResponse;
import com.ralvitix.app.widget.LazyloadListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The projects tab — bidding list (803) and project list (801), paged ten at a time to
 * the last page, refreshed from the top, with the countdown to a project's start, and a tap opening
 * the project. (The invested-project and transfer pages are the records job's.)
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectListJobTest {

	/**
	 * Created inside each test, so it stays null when a test fails before opening the tab.
	 */
	private AppDriver app;

	@After
	public void stopServer() {
		// Skipping stop() on null keeps a teardown NullPointerException from hiding the test's own
		// failure.
		if (app != null) {
			app.stop();
		}
	}

	private void openProjectsTab() throws Exception {
		app = new AppDriver();
		app.start(MainScreen.class);
		app.tap("main_tab_invest_tab");
	}

	private int rows(String list) {
		return ((LazyloadListView) app.shown(list)).getListAdapter().getCount();
	}

	private String countdown(String list) {
		return countdown(list, "保理宝 B07");
	}

	/** The countdown shown on the row of a project that opens later, ticking in real time. */
	private String countdown(String list, String project) {
		// Only rows that are laid out are searched, so a project scrolled out of view fails here.
		ViewGroup rows = (ViewGroup) app.shown(list).findViewById(android.R.id.list);
		for (int i = 0; i < rows.getChildCount(); i++) {
			TextView title = (TextView) rows.getChildAt(i).findViewById(R.id.bidding_project_item_title);
			// Rows without a project title, such as the footer, are passed over.
			if (title != null && title.getText().toString().equals(project)) {
				TextView start = (TextView) rows.getChildAt(i).findViewById(R.id.bidding_project_start_time);
				assertEquals(View.VISIBLE, start.getVisibility());
				return start.getText().toString();
			}
		}
		// The screen dump in the message shows which rows were there.
		throw new AssertionError("no row of " + project + " on " + app.screen());
	}

	private String tickedCountdown(String list) throws InterruptedException {
		String before = countdown(list);
		// Real wall time has to pass for the countdown to change; 1100 ms covers at least one full
		// second.
		Thread.sleep(1100);
		app.waitFor(1000);
		String after = countdown(list);
		assertNotEquals(before, after);
		// The row must read 01:5x:xx, which means the project starts between 1 h 50 min and 2 h
		// from now.
		assertTrue(after, after.matches("01:5\\d:\\d\\d\\s*后开始"));
		return after;
	}

	/** Each row's progress bar shows its own project's progress, also on a row that showed another project. */
	private void assertProgressOfEachRow(String list) throws Exception {
		android.widget.ListView rows = (android.widget.ListView) app.shown(list).findViewById(android.R.id.list);
		// Reads the bar's private field by reflection, so renaming that field breaks this check.
		java.lang.reflect.Field progress = com.ralvitix.app.widget.RoundProgressBar.class.getDeclaredField("progress");
		progress.setAccessible(true);
		for (int i = 0; i < rows.getChildCount(); i++) {
			// Child indexes count from the first visible row, so the adapter position is offset by
			// it.
			Object item = rows.getItemAtPosition(rows.getFirstVisiblePosition() + i);
			View bar = rows.getChildAt(i).findViewById(R.id.bidding_project_operation);
			// Rows whose bar is hidden, and non-project items, are not checked.
			if (item instanceof BiddingProjectListResponse && bar.getVisibility() == View.VISIBLE) {
				BiddingProjectListResponse project = (BiddingProjectListResponse) item;
				assertEquals(project.getCreditName(), (int) project.getBidProgress(), progress.getInt(bar));
			}
		}
	}

	@Test
	public void listsPageToTheEndAndATapOpensTheProject() throws Exception {
		openProjectsTab();
		// 2 * 3600 * 1000 = 7 200 000 ms, two hours from now.
		app.server.service.startBiddingIn(19, 2 * 3600 * 1000); // 稳盈宝 E08, on page 2, opens later
		assertEquals(10, rows("list"));
		tickedCountdown("list");
		app.scrollWithoutNetwork("list"); // the failed page is asked for again, not skipped
		app.scroll("list");
		// The second page brings only one more row, so 11 is the whole list.
		assertEquals(11, rows("list"));
		assertProgressOfEachRow("list");
		countdown("list", "稳盈宝 E08");
		app.scroll("list");
		// A scroll past the last page adds no rows and only shows the end-of-list footer.
		assertEquals(11, rows("list"));
		assertEquals("没有更多了", ((TextView) app.shown("footer_text")).getText().toString());

		app.tap("projectTab");
		assertEquals(10, rows("project_list_view"));
		app.scrollWithoutNetwork("project_list_view");
		app.scroll("project_list_view");
		// 13 rows: ten on the first page and three on the second.
		assertEquals(13, rows("project_list_view"));
		countdown("project_list_view", "稳盈宝 E08");
		app.scroll("project_list_view");
		app.tap("内融通 D01");
		assertTrue(app.current() instanceof ProjectDetailsActivity);
		assertEquals("内融通 D01", ((TextView) app.find("tv_creditName_project")).getText().toString());
		assertEquals("已满标", ((TextView) app.find("btn_credit_apply")).getText().toString());
	}

	@Test
	public void projectListCountdownTicksAndRefreshStartsPagingAgain() throws Exception {
		openProjectsTab();
		app.tap("projectTab");
		tickedCountdown("project_list_view");
		app.scroll("project_list_view");
		assertEquals(13, rows("project_list_view"));
		app.pull("project_list_view");
		// A pull keeps only the first page, and the next scroll loads page two again instead of
		// continuing past it.
		assertEquals(10, rows("project_list_view"));
		app.scroll("project_list_view");
		assertEquals(13, rows("project_list_view"));
	}
}
