package com.quarara.vmmapp.api.apiModel.requestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;

/**
 * Response whose "response" object is read into an UpdateModel. Status, message and error are
 * kept by BaseResponse.
 */
public class RequestResponseModel extends BaseResponse {


    @Expose
    @SerializedName("response")
    UpdateModel updateModel;

    public RequestResponseModel(String status, String message, String error) {
        super(status, message, error);
    }

    public void setUpdateModel(UpdateModel updateModel) {
        this.updateModel = updateModel;
    }

    public UpdateModel getUpdateModel() {
        return updateModel;
    }
}
