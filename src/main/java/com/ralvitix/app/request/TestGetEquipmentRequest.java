/*
 * Device-description body with the same nine keys as CollectionDataRequest, but it has getters as
 * well as setters and no field defaults. Agent and OS therefore both start at 0, and every String
 * field starts as null.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class TestGetEquipmentRequest  implements Query{
    /**
     * Agent : 0
     * Height : 0
     * IMEI : string
     * IMSI : string
     * Model : string
     * OS : 0
     * OSVer : string
     * Ver : string
     * Width : 0
     */

    @JsonProperty("Agent")
    private int Agent;
    /**
     * Height and Width stay 0 unless their setters are called.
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
     * Starts at 0. A caller that wants the OS value that CollectionDataRequest and Global start
     * with must call setOS(2).
     */
    @JsonProperty("OS")
    private int OS;
    @JsonProperty("OSVer")
    private String OSVer;
    @JsonProperty("Ver")
    private String Ver;
    @JsonProperty("Width")
    private int Width;

    /**
     * The getters return the raw fields, so an unset String reads back as null.
     */
    public int getAgent() {
        return Agent;
    }

    public void setAgent(int Agent) {
        this.Agent = Agent;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int Height) {
        this.Height = Height;
    }

    /**
     * IMEI and IMSI are not copied from AppSettings here, unlike Global, which reads them when it
     * is constructed.
     */
    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getIMSI() {
        return IMSI;
    }

    public void setIMSI(String IMSI) {
        this.IMSI = IMSI;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String Model) {
        this.Model = Model;
    }

    public int getOS() {
        return OS;
    }

    public void setOS(int OS) {
        this.OS = OS;
    }

    public String getOSVer() {
        return OSVer;
    }

    public void setOSVer(String OSVer) {
        this.OSVer = OSVer;
    }

    public String getVer() {
        return Ver;
    }

    public void setVer(String Ver) {
        this.Ver = Ver;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int Width) {
        this.Width = Width;
    }
}
