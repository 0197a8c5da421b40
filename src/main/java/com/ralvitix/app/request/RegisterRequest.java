/*
 * Query body holding only a Mobile string and a Password string, serialized under those keys.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class RegisterRequest implements Query {
    @JsonProperty("Mobile")
    private String Mobile;
    @JsonProperty("Password")
    private String Password;

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }
}
