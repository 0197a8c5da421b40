/*
 * Query body with an int OS code and a Version string, serialized under the keys OS and Version.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class CheckUpdateRequest implements Query {
    @JsonProperty("OS")
    private int OS;
    @JsonProperty("Version")
    private String Version;

    public void setOS(int OS) {
        this.OS = OS;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }
}
