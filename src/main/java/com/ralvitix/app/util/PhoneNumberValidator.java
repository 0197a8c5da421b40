package com.ralvitix.app.util;

import android.content.Context;
import android.os.Environment;

import org.zalrefen.request.RequestManager;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Input rules for phone numbers and passwords, and the shared request manager and cache folder
 * that the screens and the application ask for.
 */
public class PhoneNumberValidator {

	/** A mainland mobile number: 11 digits, starting with 1 and then 3 to 9. */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

	/** A password: 6 to 16 letters or digits. */
	private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

	public static boolean isValidPhone(String phone) {
		// null gives false instead of throwing; spaces or a +86 prefix make a number invalid, so
		// strip them before checking.
		return phone != null && PHONE.matcher(phone).matches();
	}

	public static boolean isValid(String phone) {
		return isValidPhone(phone);
	}

	public static boolean isValidPassword(String password) {
		// Any symbol, space or letter outside A to Z, accented ones included, makes the password
		// invalid.
		return password != null && PASSWORD.matcher(password).matches();
	}

	/**
	 * The one request manager of the application; the context is not kept.
	 */
	public static RequestManager getRequestManager(Context context) {
		return RequestManager.getInstance();
	}

	/**
	 * A folder under the external cache when external storage is mounted, else under the internal
	 * cache. The folder itself is not created here.
	 */
	public static File getCacheDir(Context context, String name) {
		File base = null;
		// Mounted storage can still give a null external cache dir; the null check below then
		// falls back to the internal cache.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			base = context.getExternalCacheDir();
		}
		if (base == null) {
			base = context.getCacheDir();
		}
		return new File(base, name);
	}
}
