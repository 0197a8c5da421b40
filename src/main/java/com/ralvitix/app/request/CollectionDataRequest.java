/*
 * Query body describing the device: identifiers, model, OS version, app version and two int
 * dimensions, serialized by Jackson under the capitalized keys shown. Agent and OS start with
 * defaults, so a caller that skips their setters still sends 0 and 2.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class CollectionDataRequest implements Query {
    @JsonProperty("Agent")
    private int Agent = 0;
    /**
     * Height and Width are plain ints, sent as 0 when never set.
     */
    @JsonProperty("Height")
    private int Height;
    @JsonProperty("IMEI")
    private String IMEI;
    @JsonProperty("IMSI")
    private String IMSI;
    @JsonProperty("Model")
    private String Model;
    /**
     * Defaults to 2, the same OS value that Global starts with.
     */
    @JsonProperty("OS")
    private int OS = 2;
    @JsonProperty("OSVer")
    private String OSVer;
    @JsonProperty("Ver")
    private String Ver;
    @JsonProperty("Width")
    private int Width;

    public void setAgent(int Agent) {
        this.Agent = Agent;
    }

    public void setHeight(int Height) {
        this.Height = Height;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setIMSI(String IMSI) {
        this.IMSI = IMSI;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public void setOS(int OS) {
        this.OS = OS;
    }

    public void setOSVer(String OSVer) {
        this.OSVer = OSVer;
    }

    public void setVer(String Ver) {
        this.Ver = Ver;
    }

    public void setWidth(int Width) {
        this.Width = Width;
    }
}
