/*
 * Callback interface that reports progress for a request, identified by its handle.
 */
package org.zalrefen.request;

public interface ProgressListener {
	public void onProgress(RequestHandle task);
}
