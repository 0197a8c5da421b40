/*
 * Query body with a long Amount, an int BidMode, an int CreditId and a RetUrl string, serialized
 * by Jackson under those capitalized keys.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class SubmitBitOrderRequest implements Query {
    /**
     * A long here, whereas BuyCreditAssignmentRequest sends its Amount as a double.
     */
    @JsonProperty("Amount")
    private long Amount;
    @JsonProperty("BidMode")
    private int BidMode;
    @JsonProperty("CreditId")
    private int CreditId;
    @JsonProperty("RetUrl")
    private String RetUrl;

    public void setAmount(long Amount) {
        this.Amount = Amount;
    }

    public void setBidMode(int BidMode) {
        this.BidMode = BidMode;
    }

    public void setCreditId(int CreditId) {
        this.CreditId = CreditId;
    }

    public void setRetUrl(String RetUrl) {
        this.RetUrl = RetUrl;
    }
}
