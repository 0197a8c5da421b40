package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Query carrying only the session token (logout 105, balance 114).
 */
public class UserAccountRequest implements Query {
    /**
     * This is sent under the key "Token", and the setter is the only way to fill it.
     */
    @JsonProperty("Token")
    private String Token;

    public void setToken(String Token) {
        this.Token = Token;
    }
}
