/*
 * Holds the identifiers sent to the server as a Serializable bean. Gson writes its five String
 * fields under the JSON keys named in @SerializedName. Callers fill it through the setters before
 * it is sent, and any field left unset stays null.
 */
package com.quarara.vmmapp.api.apiModel.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestModels implements Serializable {

    @Expose
    @SerializedName("rid")
    String rid;

    @Expose
    @SerializedName("auth_token")
    String authToken;

    @Expose
    @SerializedName("userid")
    String userId;

    /**
     * myregistration_id and registration_id are separate keys, so setting one leaves the other
     * null. With Gson's default settings, null fields are left out of the written JSON.
     */
    @Expose
    @SerializedName("myregistration_id")
    String myResitrationId;

    @Expose
    @SerializedName("registration_id")
    String registrationId;

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getMyResitrationId() {
        return myResitrationId;
    }

    public void setMyResitrationId(String myResitrationId) {
        this.myResitrationId = myResitrationId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }
}
