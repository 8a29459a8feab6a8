/*
 * Reply type that wraps one ListRequestModel from the response member; SucessStoryResponse maps
 * the same payload type under the same key.
 */
package com.quarara.vmmapp.api.apiModel.listModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.listModels.ListRequestModel;

public class ListModel extends BaseResponse {
    public ListModel(String status, String message, String error) {
        super(status,message,error);
    }
    /**
     * Null if the JSON has no response member or if that member is JSON null.
     */
    @Expose
    @SerializedName("response")
    ListRequestModel requestModel;

    public void setRequestModel(ListRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    public ListRequestModel getRequestModel() {
        return requestModel;
    }
}
