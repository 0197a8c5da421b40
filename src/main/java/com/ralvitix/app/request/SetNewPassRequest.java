/*
 * Query body pairing a Mobile string with a password string sent under the key Passwd rather than
 * Password.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class SetNewPassRequest implements Query {
    @JsonProperty("Mobile")
    private String Mobile;
    @JsonProperty("Passwd")
    private String Passwd;

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setPasswd(String Passwd) {
        this.Passwd = Passwd;
    }
}
