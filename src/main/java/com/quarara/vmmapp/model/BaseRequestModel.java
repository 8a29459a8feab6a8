package com.quarara.vmmapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The member's id and auth token, the fields that every signed-in request carries.
 */
public class BaseRequestModel implements Serializable {

    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("auth_token")
    @Expose
    private String authToken;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
