/*
 * Reply type that maps the response member to a ReligionDetailsModel and forwards status, message
 * and error to BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.registrationModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.userFormModels.ReligionDetailsModel;

public class ReligionDetailsResponse extends BaseResponse {
    /**
     * Declared above the constructor; field order has no effect on how Gson reads it.
     */
    @Expose
    @SerializedName("response")
    ReligionDetailsModel religionDetailsModel;
    public ReligionDetailsResponse(String status,String message,String error) {
        super(status,message,error);

    }

    public void setReligionDetailsModel(ReligionDetailsModel religionDetailsModel) {
        this.religionDetailsModel = religionDetailsModel;
    }

    public ReligionDetailsModel getReligionDetailsModel() {
        return religionDetailsModel;
    }
}
