/*
 * Query body pairing a Code string with a Mobile string, both written by Jackson under those keys.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class FindPasswordVeryfiCodeRequest implements Query {
    @JsonProperty("Code")
    private String Code;
    @JsonProperty("Mobile")
    private String Mobile;

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
