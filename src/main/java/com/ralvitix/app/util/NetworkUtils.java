/*
 * Answers two network questions: the device's first non-loopback IP address, and whether an active
 * network is available.
 */
package com.ralvitix.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkUtils {

	public static String getLocalIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr
							.nextElement();
					// The first non-loopback address of any interface wins, IPv4 or IPv6, in the
					// order the system lists them. The method returns null if none is found or the
					// lookup throws.
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}
		} catch (Exception ex) {
			Log.e("WifiPreference IpAddress", ex.toString());
		}
		return null;
	}

	/**
	 * 网络是否可用 return
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
		// Returns false when no network is active, or when its NetworkInfo reports it is not
		// available.
		return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
	}

	/**
	 * 返回当前活动网络 return
	 */
	private static NetworkInfo getActiveNetworkInfo(Context context) {
		// 获取当前连接状态
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取失败时返回 null
		NetworkInfo networkInfo = null;
		try {
			// Any exception here yields null, which isNetworkAvailable reads as no network.
			networkInfo = connectivity.getActiveNetworkInfo();
		} catch (Exception e) {
		}
		return networkInfo;
	}

}
