/*
 * Holds app-wide settings in three groups: device facts read once in the constructor, package and
 * telephony facts loaded lazily, and user values kept in a private SharedPreferences file. The
 * constructor also registers a connectivity receiver built around this instance and records the
 * starting online state. The version, IMEI and IMSI getters call loadPackageInfo whenever their
 * field is still empty, so the first such call fills all of them together. Every preference setter
 * writes through commit, so a getter called right after it sees the new value.
 */
package com.ralvitix.app.common;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.ralvitix.app.util.NetworkUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用程序设置类
 */
public class AppSettings extends Observable {

	private SharedPreferences prefs;
	/**
	 * Set last in the constructor; loadPackageInfo reads it, so the lazy getters work only once
	 * construction has finished.
	 */
	Context context;
	private int sdkVersion;// 当前系统版本号
	private String osVersion;
	private String deviceModel;// 设备型号
	private String appName;
	private String packageName;
	private String versionName;
	private int versionCode;
	private float density;
	private String imei;
	private String imsi;
	private String simSerialNumber;
	private String phoneNumber;
	private String androidId;

	private static final String PREF_CLIENT_ID = "client_id";
	private static final String TOKEN = "token";
	private static final String MOBILE = "mobile";
	private static final String FIRST_OPEN = "isFirstOpenApp";
	private static final String AUTO_UPDATE = "autoUpdate";

	private DisplayMetrics displayMetrics;
	/**
	 * Copy-on-write list: iterating it sees a snapshot, so listeners may be added or removed while
	 * others are being notified.
	 */
	CopyOnWriteArrayList<ConnectivityListener> listeners;
	boolean online;
	private boolean started = false;
	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(
			this);

	@SuppressLint("NewApi")
	AppSettings(Context ctx) {

		this.sdkVersion = Build.VERSION.SDK_INT;
		this.osVersion = Build.VERSION.RELEASE;
		try {
			// URL-encoded, e.g. "Nexus 5" becomes "Nexus+5"; if encoding threw, the field would
			// stay null.
			this.deviceModel = URLEncoder.encode(
					Build.MODEL, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			// should never happen because "UTF-8" is pre-defined
		}

		displayMetrics = ctx.getResources().getDisplayMetrics();
		this.density = displayMetrics.density;

		try {

			// Created first in the block so it exists even if the network check or the
			// registration below throws; such exceptions are swallowed by the empty catch.
			listeners = new CopyOnWriteArrayList<ConnectivityListener>();
			online = NetworkUtils.isNetworkAvailable(ctx);

			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			ctx.registerReceiver(connectivityReceiver, filter);

		} catch (Exception ex) {
		}

		prefs = ctx.getSharedPreferences("nbl", Context.MODE_PRIVATE);
		context = ctx;
	}

	/**
	 * Delegates to the Application singleton, so calling it before JdHemallApplication.onCreate
	 * has set the instance throws NullPointerException.
	 */
	public static synchronized AppSettings getInstance() {
		return JdHemallApplication.getInstance().getSettings();
	}

	/**
	 * Fills version, label, package name, telephony IDs and ANDROID_ID in one pass; if the package
	 * lookup throws NameNotFoundException, every field after it stays unset and the lazy getters
	 * try again on their next call.
	 */
	private void loadPackageInfo() {
		PackageManager manager = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(
					context.getPackageName(), 0);
			this.versionName = info.versionName;
			this.versionCode = info.versionCode;
			ApplicationInfo ai = manager.getApplicationInfo(
					context.getPackageName(),
					PackageManager.GET_META_DATA);
			// Appending "" turns the CharSequence label into a String.
			this.appName = ai.loadLabel(manager) + "";
			this.packageName = context.getPackageName();

			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			this.imei = tm.getDeviceId();
			this.imsi = tm.getSubscriberId();
			this.simSerialNumber = tm.getSimSerialNumber();
			this.phoneNumber = tm.getLine1Number();

			androidId = Settings.Secure.getString(
					context.getContentResolver(),
					Settings.Secure.ANDROID_ID);

		} catch (PackageManager.NameNotFoundException e) {
		}
	}

	/*
	 * 通过SharedPreference来记录用户信息，目前保存的信息有：mobile
	 */
	public String getMobile() {
		return prefs.getString(MOBILE, "");
	}

	public void setMobile(String mobile) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(MOBILE, mobile);
		editor.commit();
	}

	/*
	 * 设置第一次启动App
	 */
	public void setFirstOpenApp(boolean isFirstOpen) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(FIRST_OPEN, isFirstOpen);
		editor.commit();
	}

	/*
	 * 令牌存在则用户已登录
	 */
	public String getToken() {
		return prefs.getString(TOKEN, "");
	}

	public void setToken(String token) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(TOKEN, token);
		editor.commit();
	}

	public void setAutoUpdate(String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(AUTO_UPDATE, value);
		editor.commit();
	}

	public boolean isFirstOpenApp() {
		// Defaults to true until setFirstOpenApp(false) has been stored.
		return prefs.getBoolean(FIRST_OPEN,
				true);
	}

	public void setClientId(String clientId) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PREF_CLIENT_ID, clientId);
		editor.commit();
	}

	public String getVersionName() {
		if (TextUtils.isEmpty(this.versionName))
			this.loadPackageInfo();
		return this.versionName;
	}

	public int getVersionCode() {
		// Zero or less counts as not yet loaded, so a failed load is retried on every call.
		if (this.versionCode <= 0)
			this.loadPackageInfo();
		return this.versionCode;
	}

	public String getImei() {
		// A null or empty IMEI triggers a reload of all package and telephony info on each call.
		if (TextUtils.isEmpty(this.imei))
			this.loadPackageInfo();
		return this.imei;
	}

	private static final String LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
	public void saveLastUpdateTime() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(LAST_UPDATE_TIME, System.currentTimeMillis());
		editor.commit();
	}

	public long getLastUpdateTime() {
		// Returns 0 when saveLastUpdateTime has never run.
		return prefs.getLong(
				LAST_UPDATE_TIME, 0);
	}

	public String getImsi() {
		if (TextUtils.isEmpty(this.imsi))
			this.loadPackageInfo();
		return this.imsi;
	}

	public DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	public String getAutoUpdate() {
		// Defaults to the string "0" until setAutoUpdate stores a value; MoreFragment stores the
		// server's autoUpdate flag here.
		return prefs.getString(AUTO_UPDATE, "0");
	}

}
