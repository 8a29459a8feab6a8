package com.quarara.vmmapp.api.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The status and message that every server reply carries; ApiCallBack and RxApiCallBack read the
 * status ("success" or "sucess") to tell success from failure.
 */
public class BaseResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("error")
    @Expose
    private String error;

    public BaseResponse(String status, String message, String error) {
        this.status = status;
        this.message = message;
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
