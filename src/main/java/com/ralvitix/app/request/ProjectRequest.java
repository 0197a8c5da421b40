/*
 * Query body with one proTitle string. Its JSON key stays lower-camel, unlike the keys of the
 * other bodies here.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class ProjectRequest implements Query {
    @JsonProperty("proTitle")
    private String proTitle;

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }
}
