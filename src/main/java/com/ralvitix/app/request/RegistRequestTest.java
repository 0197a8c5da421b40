/*
 * Query body with eight fields: Captcha, IMEI, IMSI, IP, Mobile, Password, RecommendCode and an
 * int Sex, each serialized under its capitalized key. Unlike Global, it fills in nothing
 * automatically, so the caller must copy device identifiers and IP through the setters.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.annotate.JsonProperty;

public class RegistRequestTest implements Query {
    @JsonProperty("Captcha")
    private String Captcha;
    @JsonProperty("IMEI")
    private String IMEI;
    @JsonProperty("IMSI")
    private String IMSI;
    @JsonProperty("IP")
    private String IP;
    @JsonProperty("Mobile")
    private String Mobile;
    @JsonProperty("Password")
    private String Password;
    @JsonProperty("RecommendCode")
    private String RecommendCode;
    /**
     * A plain int, sent as 0 when setSex is never called.
     */
    @JsonProperty("Sex")
    private int Sex;

    public void setCaptcha(String Captcha) {
        this.Captcha = Captcha;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setIMSI(String IMSI) {
        this.IMSI = IMSI;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public void setRecommendCode(String RecommendCode) {
        this.RecommendCode = RecommendCode;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }
}
