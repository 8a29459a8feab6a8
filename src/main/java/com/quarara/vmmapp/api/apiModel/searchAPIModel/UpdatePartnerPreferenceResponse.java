/*
 * Reads the reply to a partner preference update. The "response" object is decoded into an
 * UpdateModel, and status, message and error are kept by BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.searchAPIModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;

public class UpdatePartnerPreferenceResponse extends BaseResponse {

    /**
     * Null when the reply carries no "response" key.
     */
    @Expose
    @SerializedName("response")
    UpdateModel updateModel;

    public void setUpdateModel(UpdateModel updateModel) {
        this.updateModel = updateModel;
    }

    public UpdateModel getUpdateModel() {
        return updateModel;
    }

    public UpdatePartnerPreferenceResponse(String status, String message, String error) {
        super(status, message, error);
    }

}
