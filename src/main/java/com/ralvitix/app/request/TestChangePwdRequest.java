/*
 * Query body with two strings, OLD and Password, each with a getter and a setter and serialized
 * under those keys.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class TestChangePwdRequest implements Query {

    @JsonProperty("OLD")
    private String OLD;
    @JsonProperty("Password")
    private String Password;

    public String getOLD() {
        return OLD;
    }

    public void setOLD(String OLD) {
        this.OLD = OLD;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }
}
