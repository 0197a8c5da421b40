/*
 * Query body pairing a free-text Content string with a Version string, both serialized under those
 * capitalized keys.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class FeedBackRequest implements Query {
    @JsonProperty("Content")
    private String Content;
    @JsonProperty("Version")
    private String Version;

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }
}
