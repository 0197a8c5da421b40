/*
 * Query body with a Mobile string plus two int codes, OperaType and Status. Their meanings are not
 * fixed in this class, and both are sent as 0 when unset.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class GetVerifyCodeRequest implements Query {
    @JsonProperty("Mobile")
    private String Mobile;
    @JsonProperty("OperaType")
    private int OperaType;
    @JsonProperty("Status")
    private int Status;

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setOperaType(int OperaType) {
        this.OperaType = OperaType;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
