package com.ralvitix.app.response;

/**
 * Outcome of a call: Status 1 is success; a business error is Status 0 with a negative Code and
 * its Msg.
 */
public class Basis {
	private int Status;
	private String Msg;
	/**
	 * Business errors carry a negative value here. It becomes NetworkError's code, with Msg as the
	 * message.
	 */
	private int Code;

	public int getStatus() {
		return Status;
	}

	public void setStatus(int status) {
		Status = status;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public int getCode() {
		return Code;
	}

	public void setCode(int code) {
		Code = code;
	}
}
