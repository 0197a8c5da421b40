package com.base.net;

import com.android.volley.VolleyError;

/**
 * The one error handed to onFailure. getCode() is its code: a business error carries the server's
 * (negative) Code and Msg, with hasMessage() true; a network failure carries one of the internal codes
 * below (see isInternalCode(int)), with hasMessage() false.
 */
public class NetworkError extends VolleyError {

	/** Unknown failure. */
	public static final int UNKNOWN = -28672;
	/** Network failure while talking to the server. */
	public static final int NETWORK = -28673;
	/** No connection could be opened. */
	public static final int NO_CONNECTION = -28674;
	/** The server answered with an HTTP error status. */
	public static final int SERVER = -28675;
	/** The answer could not be parsed. */
	public static final int PARSE = -28676;
	/** The server refused the credentials. */
	public static final int AUTH = -28677;
	/** No answer in time. */
	public static final int TIMEOUT = -28678;

	private final int code;
	private final boolean serverMessage;

	/** A business error: the server's code and message. */
	public NetworkError(int code, String message) {
		super(message);
		this.code = code;
		this.serverMessage = true;
	}

	/** A network failure with one of the internal codes. */
	public NetworkError(int code, Throwable cause) {
		// A null cause leaves the message null. A cause with no message falls back to its
		// toString(), so the message still names the exception class.
		super(cause == null ? null
				: cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
		this.code = code;
		this.serverMessage = false;
	}

	/** The error code. */
	public int getCode() {
		return code;
	}

	/** True for the internal (network) codes, false for the server's business codes. */
	public static boolean isInternalCode(int code) {
		// The internal codes are the closed range TIMEOUT (-28678) to UNKNOWN (-28672). For
		// example, -28675 is internal, but a server Code such as -1 is not.
		return code <= UNKNOWN && code >= TIMEOUT;
	}

	/** True when the message came from the server. */
	public boolean hasMessage() {
		return serverMessage;
	}

	public boolean hasErrorMessage() {
		return hasMessage();
	}

	/**
	 * This is the same as hasMessage(): only the server's own messages are meant for a toast.
	 */
	public boolean shouldShowToast() {
		return hasMessage();
	}

	/** The error message. */
	public String getErrorMessage() {
		return getMessage();
	}
}
