package com.ralvitix.app.response;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * One picture of the home banner (method 901), cached until the app goes to the background.
 */
public class FocusPic implements Result {

	// row key of the local cache only
	@DatabaseField(generatedId = true)
	private int Id;

	// picture address; shown only when it is an http:// address
	@DatabaseField(dataType = DataType.STRING)
	private String Url;

	// page the picture links to
	@DatabaseField(dataType = DataType.STRING)
	private String Path;

	public String getUrl() {
		return Url;
	}

	/**
	 * Path has no setter, so a row read back from the cache gets it from ORMLite writing the field
	 * directly.
	 */
	public String getPath() {
		return Path;
	}

	public void setUrl(String url) {
		Url = url;
	}
}
