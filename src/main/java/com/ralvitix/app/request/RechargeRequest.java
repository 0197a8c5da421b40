/*
 * Query body with DcFlag and GateBusId strings, an int Id, a long Money and an OpenBankId string,
 * all serialized by Jackson under those keys.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class RechargeRequest implements Query {
    @JsonProperty("DcFlag")
    private String DcFlag;
    @JsonProperty("GateBusId")
    private String GateBusId;
    @JsonProperty("Id")
    private int Id;
    /**
     * A long, so Jackson writes a JSON integer with no fraction. This class does not fix the unit.
     */
    @JsonProperty("Money")
    private long Money;
    @JsonProperty("OpenBankId")
    private String OpenBankId;

    public void setDcFlag(String DcFlag) {
        this.DcFlag = DcFlag;
    }

    public void setGateBusId(String GateBusId) {
        this.GateBusId = GateBusId;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setMoney(long Money) {
        this.Money = Money;
    }

    public void setOpenBankId(String OpenBankId) {
        this.OpenBankId = OpenBankId;
    }
}
