/*
 * Reply type holding a private UpdateToTempModel that Gson reads from the response member, plus
 * the status, message and error kept by BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.registrationModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.userFormModels.UpdateToTempModel;

public class UpdateToTempResponse extends BaseResponse {
    public UpdateToTempResponse(String status,String message,String error) {
        super(status,message,error);

    }
    /**
     * Private access does not stop Gson, which sets fields by reflection.
     */
    @Expose
    @SerializedName("response")
    private UpdateToTempModel updateToTempModel;

    public void setUpdateToTempModel(UpdateToTempModel updateToTempModel) {
        this.updateToTempModel = updateToTempModel;
    }

    public UpdateToTempModel getUpdateToTempModel() {
        return updateToTempModel;
    }
}
