/*
 * Reads the reply to a profile update. The "response" object becomes an UpdateModel, and status,
 * message and error are stored by BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.userModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;

public class UpdateProfileResponse extends BaseResponse {

    /**
     * Null when the reply has no "response" key.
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



    public UpdateProfileResponse(String status, String message, String error) {
        super(status, message, error);
    }
}
