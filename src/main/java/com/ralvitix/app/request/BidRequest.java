/*
 * Query body carrying one int credit id, serialized by Jackson under the key CreditId.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class BidRequest implements Query {
    @JsonProperty("CreditId")
    private int CreditId;

    public void setCreditId(int CreditId) {
        this.CreditId = CreditId;
    }
}
