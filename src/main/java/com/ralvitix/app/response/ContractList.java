package com.ralvitix.app.response;

/**
 * One contract picture of a project: Key is the picture's address, Val its caption.
 */
public class ContractList {

	/**
	 * Not a Result itself: it arrives as an element of ProjectInfoResponse's list, not as the Data
	 * of a reply.
	 */
	private String Key;

	private String Val;

	public String getKey() {
		return Key;
	}

	public String getVal() {
		return Val;
	}

	public void setKey(String key) {
		Key = key;
	}

	public void setVal(String val) {
		Val = val;
	}
}
