/*
 * Query body with a FullName string, an IDNumber string and an int IDType, each serialized under
 * its capitalized key. IDType is sent as 0 when never set.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class RealNameAuthRequest implements Query {
    @JsonProperty("FullName")
    private String FullName;
    @JsonProperty("IDNumber")
    private String IDNumber;
    @JsonProperty("IDType")
    private int IDType;

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public void setIDType(int IDType) {
        this.IDType = IDType;
    }
}
