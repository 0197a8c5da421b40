/*
 * Sends API requests through a single Volley queue, created from the application context on first
 * use. Each request is wrapped in a signed XML HTTP request and turned into a POST task with a
 * callback. The task gets a cache key and is queued, optionally with a cancelable loading dialog
 * tied to it. Queuing must happen on the main thread, and when the busy flag is set, all queued
 * tasks are cancelled first.
 */
package org.zalrefen.request;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.android.volley.toolbox.Volley;
import com.base.net.NetworkError;
import com.android.volley.RequestQueue;
import com.a.a.TaskCallback;
import com.ralvitix.app.api.SignedXmlRequest;
import com.ralvitix.app.common.JdHemallApplication;
import com.ralvitix.app.request.Request;
import com.ralvitix.app.util.AppConfig;
import com.ralvitix.app.util.ErrorMessages;
import com.ralvitix.app.util.NetworkUtils;
import com.ralvitix.app.util.ToastUtils;
import com.ralvitix.app.widget.LoadingDialog;

import org.zalrefen.net.core.BaseTask;
import org.zalrefen.net.core.CacheKeyGenerator;
import org.zalrefen.net.core.HttpRequest;
import org.zalrefen.net.core.RequestTask;
import org.zalrefen.model.ApiRequest;
import org.zalrefen.model.ApiResponse;

public class RequestManager {

	public static RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	private RequestManager() {
		requestQueue = Volley.newRequestQueue(JdHemallApplication.getInstance());
	}

	public static RequestManager instance = null;
	private RequestQueue requestQueue;
	/**
	 * When true, execute cancels every queued task before adding a new one. cancel resets it to
	 * false.
	 */
	private boolean busy = false;

	/**
	 * Touching outside the dialog never closes it. When cancelable, cancelling the dialog
	 * dismisses it and cancels the given task.
	 */
	private static Dialog createDialog(Context context,
			final BaseTask<?> handle, boolean cancelable) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(cancelable);
		if (cancelable) {
			dialog.setOnCancelListener(new CancelListener(handle));
		}
		return dialog;
	}

	private HttpRequest buildRequest(ApiRequest request) {
		// Every request goes to the same configured URL. The request must be a Request, or the
		// cast throws ClassCastException.
		String url = AppConfig.backupApiUrl;
		return new SignedXmlRequest(url, (Request) request);
	}

	private void checkMainThread() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException(
					"Executor must be call from the main thread.");
		}
	}

	private void cancelIfBusy() {
		if (busy) {
			cancel();
		}
	}

	/**
	 * Every task is sent as a POST.
	 */
	public RequestTask<ApiResponse<?>> createTask(ApiRequest request,
			TaskCallback<ApiResponse<?>> callback) {
		HttpRequest postRequest = buildRequest(request);
		return new RequestTask<ApiResponse<?>>(com.android.volley.Request.Method.POST,
				postRequest, callback);
	}

	protected void handleError(Context context, NetworkError error) {
		if (error.hasMessage() || !NetworkUtils.isNetworkAvailable(JdHemallApplication.getInstance())) {
		}
		ToastUtils.showToast(context, ErrorMessages.getErrorMessage(error));
	}

	@Deprecated
	public void sendRequest(Context context, boolean showWaitDialog,
			ApiRequest request, String cacheKey, ResponseListener listener) {
		RequestTask<ApiResponse<?>> task = createTask(request,
				new RequestCallback(this, listener, request, context));
		if (cacheKey == null) {
			// When the caller supplies no key, the default generator derives one from the request
			// itself.
			cacheKey = CacheKeyGenerator.DEFAULT.generate(request);
		}
		task.setCacheKey(cacheKey);
		execute(context, showWaitDialog, task);
	}

	public void execute(Context context, boolean showWaitDialog,
			BaseTask<ApiResponse<?>> task) {
		checkMainThread();
		cancelIfBusy();

		// The dialog is shown only for an Activity that is not finishing, so it is not attached to
		// a closing window.
		if (context != null && context instanceof Activity
				&& showWaitDialog) {
			boolean showable = !((Activity) context).isFinishing();
			if (showable) {
				// Any exception while building or showing the dialog is ignored, so the task is
				// still queued.
				try {
					task.dialog = createDialog(context, task, true);
					task.dialog.show();
				} catch (Exception e) {
				}
			}
		}
		requestQueue.add(task);

	}

	public void cancel() {
		// Cancels every queued request matched by BaseTask.ALL.
		requestQueue.cancelAll(BaseTask.ALL);
		busy = false;
	}
}
