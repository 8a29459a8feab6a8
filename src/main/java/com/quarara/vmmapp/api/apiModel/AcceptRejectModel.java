/*
 * Gson wrapper for a reply whose JSON member response maps to an UpdateModel, while BaseResponse
 * carries the status, message and error.
 */
package com.quarara.vmmapp.api.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.profileDetails.UpdateModel;

public class AcceptRejectModel extends BaseResponse {
    public AcceptRejectModel(String status,String message,String error) {
        super(status,message,error);

    }
    /**
     * Null when the reply has no response member.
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
}
