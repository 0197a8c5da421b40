package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Query of a withdrawal (method "121"): the amount and the id of the user's bank card it goes to.
 */
public class WithdrawRequest implements Query {
    /**
     * This is sent under the keys "Amount" and "BankId". The amount is the withdrawal screen's
     * typed text parsed to a double.
     */
    @JsonProperty("Amount")
    private double Amount;
    @JsonProperty("BankId")
    private int BankId;

    public void setAmount(double amount) {
        this.Amount = amount;
    }

    public void setBankId(int bankId) {
        this.BankId = bankId;
    }
}
