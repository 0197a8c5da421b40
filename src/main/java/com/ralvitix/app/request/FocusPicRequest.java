/*
 * Query body carrying one int AdCode, serialized under the key AdCode.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class FocusPicRequest implements Query {
    @JsonProperty("AdCode")
    private int AdCode;

    public void setAdCode(int AdCode) {
        this.AdCode = AdCode;
    }
}
