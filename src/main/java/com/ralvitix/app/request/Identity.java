/*
 * Id and Key pair assigned to Global from AppConfig.identity whenever a Global is built.
 */
package com.ralvitix.app.request;

public class Identity {

    private String Id;
    private String Key;

    public String getId() {
        return "0";
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getKey() {
        return "";
    }

    public void setKey(String Key) {
        this.Key = Key;
    }
}
