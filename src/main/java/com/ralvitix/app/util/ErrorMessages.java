package com.ralvitix.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.base.net.NetworkError;
import com.ralvitix.app.R;
import com.ralvitix.app.common.JdHemallApplication;

public class ErrorMessages {
	
	public static String getErrorMessage(NetworkError error) {
		
		String errorMessage = "";
		
		
		
		// The application context is used for both the connectivity check and the string
		// resources.
		Context context = JdHemallApplication.getInstance();
		
		// With no network, or one of these three error codes, the no-network message is shown and
		// the error's own message is ignored.
		if (!NetworkUtils.isNetworkAvailable(context) || 
				(error.getCode() == NetworkError.TIMEOUT) ||
				(error.getCode() == NetworkError.NETWORK) ||
				(error.getCode() == NetworkError.NO_CONNECTION)
				) {
			
			errorMessage = context.getResources().getString(
					R.string.error_no_network_access);
		} else {
			
			// Otherwise the error's own message is used, unless NetworkError.isInternalCode reports true for the code or
			// the message is empty; then the generic network message is shown.
			if (NetworkError.isInternalCode(error.getCode()) || TextUtils.isEmpty(error.getErrorMessage())) {
				errorMessage = context.getResources().getString(
						R.string.error_network);
			} else {
				errorMessage = error.getErrorMessage();
			}
		}
		
		
		
		return errorMessage;
	}
}
