package com.ralvitix.app.response;

import org.zalrefen.model.ApiResponse;

/**
 * The answer to every call: its Basis (status, message, code), the Page of a list reply and the
 * Data, parsed into the type registered for the request's method code.
 */
public class Response<T> implements ApiResponse<T> {
	private Basis Basis;
	private Page Page;
	private T Data;

	public Basis getBasis() {
		return Basis;
	}

	public void setBasis(Basis basis) {
		Basis = basis;
	}

	@Override
	public Page getPage() {
		return Page;
	}

	public void setPage(Page page) {
		Page = page;
	}

	public T getData() {
		return Data;
	}

	public void setData(T data) {
		Data = data;
	}

	@Override
	public int getResultCode() {
		// With no Basis this gives 0, the same as a code of 0, so use isSuccess for the outcome.
		return Basis != null ? Basis.getCode() : 0;
	}

	@Override
	public boolean isSuccess() {
		// Success needs a Basis whose status is exactly 1; a reply without a Basis counts as
		// failure.
		return Basis != null && Basis.getStatus() == 1;
	}

	@Override
	public String getMessage() {
		return Basis != null ? Basis.getMsg() : null;
	}
}
