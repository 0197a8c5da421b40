/*
 * One Key/Val string pair, used in the QueryString lists of the paged query bodies.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class QueryString {
    @JsonProperty("Key")
    private String Key;
    @JsonProperty("Val")
    private String Val;

    public void setKey(String Key) {
        this.Key = Key;
    }

    public void setVal(String Val) {
        this.Val = Val;
    }
}
