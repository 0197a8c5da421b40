/*
 * Stand-in for the push SDK (no package of it is served). It connects nowhere: initialize()
 * registers this app with a client id made on the device and announces it, and deliver() sends a
 * pushed message as the SDK's broadcast, the one the app's push receiver listens for.
 * The broadcast action is "com.igexin.sdk.action." + the PUSH_APPID meta-data of the manifest.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

public class PushManager {
	/** Broadcast kinds, in the "action" extra: a pushed message, and the client id. */
	public static final int GET_MSG_DATA = 10001;
	public static final int GET_CLIENTID = 10002;

	private static final PushManager instance = new PushManager();

	private Context context;
	private String clientId;
	private int messageCount;

	public static PushManager getInstance() {
		return instance;
	}

	public synchronized void initialize(Context context) {
		this.context = context.getApplicationContext();
		if (clientId == null) {
			clientId = UUID.randomUUID().toString().replace("-", "");
		}
		Intent intent = newBroadcast(this.context, GET_CLIENTID);
		intent.putExtra("clientid", clientId);
		this.context.sendBroadcast(intent);
	}

	/** The receipt of a delivered message; true when the SDK is registered. */
	public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
		// Only checks the arguments and that initialize() ran. Unlike the real SDK, no receipt is
		// sent anywhere.
		return this.context != null && taskId != null && messageId != null;
	}

	/**
	 * Delivers a pushed message to the app as the SDK does: a GET_MSG_DATA broadcast with a task
	 * and message id, carrying the payload when there is one (null: none).
	 */
	public static void deliver(Context context, byte[] payload) {
		int n;
		synchronized (instance) {
			n = ++instance.messageCount;
		}
		Intent intent = newBroadcast(context, GET_MSG_DATA);
		intent.putExtra("taskid", "task" + n);
		intent.putExtra("messageid", "msg" + n);
		if (payload != null) {
			intent.putExtra("payload", payload);
		}
		context.sendBroadcast(intent);
	}

	private static Intent newBroadcast(Context context, int action) {
		Intent intent = new Intent("com.igexin.sdk.action." + appId(context));
		intent.setPackage(context.getPackageName());
		intent.putExtra("action", action);
		return intent;
	}

	private static String appId(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle meta = info.metaData;
			return meta == null ? null : meta.getString("PUSH_APPID");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
