/*
 * Tests DateFormatter's static helpers on server time strings: the four display forms, the
 * /Date(ms+zone)/ form, how unreadable and null input are handled, the countdown to a start time,
 * and the check for whether a daily update check is due.
 */
package com.ralvitix.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Times as the service sends them, shown in the forms of the lists and screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateFormatterTest {

	@Test
	public void formatsServerTimeInEachForm() {
		assertEquals("2015-03-01", DateFormatter.formatDate("2015-03-01 09:30:05"));
		// A 'T' between date and time is accepted in place of a space.
		assertEquals("2015-03-01 09:30:05", DateFormatter.formatDateTime("2015-03-01T09:30:05"));
		assertEquals("2015-03-01 09:30", DateFormatter.format("2015-03-01 09:30:05"));
		assertEquals("2015年03月01日", DateFormatter.formatDay("2015-03-01"));
	}

	@Test
	public void readsDotNetDateForm() {
		long millis = 1425173405000L;
		// The expected text is built in the JVM's default zone, so the +0800 suffix does not shift
		// the time shown.
		String expected = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
		assertEquals(expected, DateFormatter.formatDateTime("/Date(" + millis + "+0800)/"));
	}

	@Test
	public void unreadableTextIsShownAsReceivedAndNullAsEmpty() {
		// Text that does not match the expected form is returned unchanged; null gives an empty
		// string.
		assertEquals("2015/03/01", DateFormatter.formatDate("2015/03/01"));
		assertEquals("2015-03-01 09:30:05x", DateFormatter.formatDateTime("2015-03-01 09:30:05x"));
		assertEquals("", DateFormatter.formatDate(null));
	}

	@Test
	public void countdownShowsTimeLeftUntilStartAndStopsAtZero() {
		SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long before = System.currentTimeMillis();
		// The start time is rounded to a whole second, 3750 s ahead, i.e. 1 h 2 min 30 s. The
		// seconds shown are 30 minus the time elapsed, which is why they are bounded by the two
		// clock readings.
		long start = (before / 1000 + 3750) * 1000;
		String left = DateFormatter.formatCountdown(server.format(new Date(start)));
		long after = System.currentTimeMillis();
		// 1 h 2 min and the seconds left between the two readings of the clock
		assertTrue(left, left.startsWith("01:02:"));
		long seconds = Long.parseLong(left.substring(6));
		assertTrue(left, seconds >= (start - after) / 1000 - 3720 && seconds <= (start - before) / 1000 - 3720);
		// After 26 h the hours do not wrap into days. Only 7 characters are compared because the
		// seconds may read 04 or 05.
		assertEquals("26:00:0", DateFormatter.formatCountdown(
				server.format(new Date(System.currentTimeMillis() + 26 * 3600000L + 5000))).substring(0, 7));
		// A start time in the past shows zeros, not a negative time.
		assertEquals("00:00:00", DateFormatter.formatCountdown(server.format(new Date(System.currentTimeMillis() - 60000))));
	}

	@Test
	public void updateCheckIsDueWhenNeverDoneOrADayOld() {
		long now = System.currentTimeMillis();
		// 0, meaning never checked, is due; more than 24 h ago is due; 23 h ago is not.
		assertTrue(DateFormatter.isExpired(0L));
		assertTrue(DateFormatter.isExpired(now - 24 * 3600000L - 1000));
		assertFalse(DateFormatter.isExpired(now - 23 * 3600000L));
	}
}
