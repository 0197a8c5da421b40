/*
 * A single callback with no arguments, run when loading should start.
 */
package com.ralvitix.app.widget;

public interface LoadCallback {
    void onLoad();
}
