/*
 * Query body holding a double Amount, an int Id and a Token string, each serialized under its
 * capitalized key. The setters take lower-case parameter names but write the capitalized fields.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class BuyCreditAssignmentRequest implements Query {
    @JsonProperty("Amount")
    private double Amount;
    @JsonProperty("Id")
    private int Id;
    @JsonProperty("Token")
    private String Token;

    public void setAmount(double amount) {
        this.Amount = amount;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public void setToken(String token) {
        this.Token = token;
    }
}
