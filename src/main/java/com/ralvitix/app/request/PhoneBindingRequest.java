/*
 * Query body with a Code string, a Mobile string and a session Token, each serialized under its
 * capitalized key.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class PhoneBindingRequest implements Query {
    @JsonProperty("Code")
    private String Code;
    @JsonProperty("Mobile")
    private String Mobile;
    @JsonProperty("Token")
    private String Token;

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
