/*
 * Query body carrying a single int Id, serialized under the key Id.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class ProjectDetailsRequest implements Query {
    @JsonProperty("Id")
    private int Id;

    public void setId(int Id) {
        this.Id = Id;
    }
}
