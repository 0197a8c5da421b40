package com.ralvitix.app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvitix.app.util.NetworkUtils;

/**
 * Registered by AppSettings for connectivity changes: keeps its online flag current and tells each
 * ConnectivityListener when the state has changed.
 */
class ConnectivityReceiver extends BroadcastReceiver {

	final AppSettings settings;

	ConnectivityReceiver(AppSettings settings) {
		this.settings = settings;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean online = NetworkUtils.isNetworkAvailable(context);
		// A broadcast with an unchanged state is dropped, so listeners hear only real changes.
		if (online == settings.online) {
			return;
		}
		settings.online = online;
		// With listeners null, only the flag is updated.
		if (settings.listeners != null) {
			for (ConnectivityListener listener : settings.listeners) {
				listener.onConnectivityChanged(online);
			}
		}
	}
}
