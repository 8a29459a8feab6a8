/*
 * Reply type holding a private RequestOtpModel read from the response member and exposed through a
 * getter and a setter, beside BaseResponse's status, message and error.
 */
package com.quarara.vmmapp.api.apiModel.registrationModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.userFormModels.RequestOtpModel;

public class RequestOtpResponse extends BaseResponse {
    public RequestOtpResponse(String status,String message,String error) {
        super(status,message,error);

    }
    /**
     * Null when response is missing or is JSON null.
     */
    @Expose
    @SerializedName("response")
    private RequestOtpModel requestOtpModel;

    public RequestOtpModel getRequestOtpModel() {
        return requestOtpModel;
    }

    public void setRequestOtpModel(RequestOtpModel requestOtpModel) {
        this.requestOtpModel = requestOtpModel;
    }
}
