/*
 * Single-method callback receiving an online flag, true or false, through onConnectivityChanged.
 */
package com.ralvitix.app.common;

public interface ConnectivityListener {
	void onConnectivityChanged(boolean online);
}
