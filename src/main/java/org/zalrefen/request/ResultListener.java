/*
 * Callback interface notified with a request handle when a result arrives.
 */
package org.zalrefen.request;

public interface ResultListener {
	 public void onResult(RequestHandle task);
}
