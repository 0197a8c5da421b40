package com.ralvitix.app.util;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formats the times that the service sends as text. Accepted forms: "yyyy-MM-dd HH:mm:ss" (also
 * with 'T' in place of the space), "yyyy-MM-dd" and the .NET form "/Date(millis)/". Text in none
 * of these forms is shown as received; null or empty text gives "".
 */
public class DateFormatter {

	/** An update check stays fresh for one day. */
	static final long UPDATE_CHECK_INTERVAL_MS = 24L * 60 * 60 * 1000;

	/**
	 * Matches "/Date(1425173405000)/", and also text with an offset such as "+0800" before the
	 * bracket; that offset is ignored and only the milliseconds count.
	 */
	private static final Pattern NET_DATE = Pattern.compile("^/Date\\((-?\\d+)[^)]*\\)/$");
	/**
	 * Tried in this order. A date-only text passes only the last pattern, because parse accepts a
	 * match only when it reads the whole text.
	 */
	private static final String[] PATTERNS = { "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
			"yyyy-MM-dd" };

	/** Bid start time: "2015-03-01 09:30". */
	public static String format(String time) {
		return format(time, "yyyy-MM-dd HH:mm");
	}

	/** Day of a record: "2015-03-01". */
	public static String formatDate(String time) {
		return format(time, "yyyy-MM-dd");
	}

	/** Full time of a record: "2015-03-01 09:30:05". */
	public static String formatDateTime(String time) {
		return format(time, "yyyy-MM-dd HH:mm:ss");
	}

	/** Day of a repayment: "2015年03月01日". */
	public static String formatDay(String time) {
		return format(time, "yyyy年MM月dd日");
	}

	/**
	 * Time left until the given start, as hours (not wrapped at a day), minutes and seconds:
	 * "01:02:03"; "00:00:00" once the start has passed. Unreadable text is shown as received.
	 */
	public static String formatCountdown(String startTime) {
		Date start = parse(startTime);
		if (start == null) {
			return startTime == null ? "" : startTime;
		}
		// A start already past gives 0. Integer division drops the fraction of a second: 3723
		// seconds give "01:02:03", and 90000 give "25:00:00".
		long seconds = Math.max(0, (start.getTime() - System.currentTimeMillis()) / 1000);
		return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	/**
	 * Whether the time saved at the last update check (0 when none was saved) is a day or more
	 * ago, so that a new check is due.
	 */
	public static boolean isExpired(Long lastTime) {
		long last = lastTime == null ? 0 : lastTime.longValue();
		// A missing or zero time counts as long ago, so the first check is always due.
		return System.currentTimeMillis() - last >= UPDATE_CHECK_INTERVAL_MS;
	}

	private static String format(String time, String pattern) {
		if (TextUtils.isEmpty(time)) {
			return "";
		}
		Date date = parse(time);
		return date == null ? time : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	static Date parse(String time) {
		if (TextUtils.isEmpty(time)) {
			return null;
		}
		String text = time.trim();
		Matcher net = NET_DATE.matcher(text);
		if (net.matches()) {
			return new Date(Long.parseLong(net.group(1)));
		}
		for (String pattern : PATTERNS) {
			SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
			// Strict, so that "2015-13-40" is refused instead of rolling over into a later date.
			parser.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = parser.parse(text, position);
			// the whole text must be read, not only a prefix of it
			if (date != null && position.getIndex() == text.length()) {
				return date;
			}
		}
		return null;
	}
}
