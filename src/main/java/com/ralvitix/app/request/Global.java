/*
 * Session envelope held by each Request. When constructed, it snapshots the token, device
 * identifiers, local IP address and identity, and it holds the Sign that Request.sign computes
 * from the query. Values are captured once, so a token or IP that changes later is not seen by an
 * existing Global unless a setter replaces it.
 */
package com.ralvitix.app.request;

import com.ralvitix.app.util.AppConfig;
import com.ralvitix.app.util.NetworkUtils;
import com.ralvitix.app.common.AppSettings;

public class Global {

    /**
     * Null until Request.sign stores the upper-case MD5 hex of the serialized query here.
     */
    private String Sign;
    private Identity Identity = AppConfig.identity;
    private String Token = AppSettings.getInstance().getToken();
    private int Cid=0;
    private int OS=2;
    private String IMEI = AppSettings.getInstance().getImei();
    private String IMSI = AppSettings.getInstance().getImsi();
    private String IP = NetworkUtils.getLocalIpAddress();

    /**
     * Reads IMEI and IMSI from AppSettings again after the field initializers have run, so these
     * two reflect the settings at the end of construction.
     */
    public Global() {
        IMEI=AppSettings.getInstance().getImei();
        IMSI=AppSettings.getInstance().getImsi();
    }

    public int getCid() {
        return Cid;
    }

    public void setCid(int cid) {
        Cid = cid;
    }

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

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public Identity getIdentity() {
        return Identity;
    }

    public void setIdentity(Identity Identity) {
        this.Identity = Identity;
    }

    public int getOS() {
        return OS;
    }

    public void setOS(int OS) {
        this.OS = OS;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
