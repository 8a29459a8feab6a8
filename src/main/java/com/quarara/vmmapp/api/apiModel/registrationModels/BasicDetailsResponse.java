/*
 * Reply type that maps the response member to a BasicDetailsModel, with status, message and error
 * passed up to BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.registrationModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.userFormModels.BasicDetailsModel;

public class BasicDetailsResponse extends BaseResponse {
    public BasicDetailsResponse(String status,String message,String error) {
        super(status,message,error);

    }
    @Expose
    @SerializedName("response")
    BasicDetailsModel basicDetailsModel;

    public BasicDetailsModel getBasicDetailsModel() {
        return basicDetailsModel;
    }

    public void setBasicDetailsModel(BasicDetailsModel basicDetailsModel) {
        this.basicDetailsModel = basicDetailsModel;
    }
}
