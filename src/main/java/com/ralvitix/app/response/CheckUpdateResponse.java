package com.ralvitix.app.response;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * Newest version of the app (method 902); the last one seen is cached.
 */
public class CheckUpdateResponse implements Result {

	// row key of the local cache only
	@DatabaseField(generatedId = true)
	private int Id;

	// version code as an integer in text
	@DatabaseField(dataType = DataType.STRING)
	private String VersionCode;

	// version name shown to the user
	@DatabaseField(dataType = DataType.STRING)
	private String Version;

	/**
	 * Text of the update notes, cached as a string like every other field of this row.
	 */
	@DatabaseField(dataType = DataType.STRING)
	private String Description;

	// download address
	@DatabaseField(dataType = DataType.STRING)
	private String Url;

	// "1" when the update is to be offered at start
	@DatabaseField(dataType = DataType.STRING)
	private String AutoUpdate;

	/**
	 * Kept as text, so compare codes as numbers after parsing them, because as strings "10" sorts
	 * before "9".
	 */
	public String getVersionCode() {
		return VersionCode;
	}

	public String getVersion() {
		return Version;
	}

	public String getDescription() {
		return Description;
	}

	public String getUrl() {
		return Url;
	}

	public String getAutoUpdate() {
		return AutoUpdate;
	}

	public void setVersionCode(String versionCode) {
		VersionCode = versionCode;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public void setAutoUpdate(String autoUpdate) {
		AutoUpdate = autoUpdate;
	}
}
