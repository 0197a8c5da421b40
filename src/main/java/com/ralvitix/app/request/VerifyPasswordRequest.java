package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Query of the login password check (method 110).
 */
public class VerifyPasswordRequest implements Query {
    /**
     * This is sent under the key "Pwd": the login password to be checked.
     */
    @JsonProperty("Pwd")
    private String Pwd;

    public void setPwd(String Pwd) {
        this.Pwd = Pwd;
    }
}
