/*
 * Gson reply type that maps the response object to a single PenddingInterestModel, not a list, and
 * passes status, message and error to BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.listModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.listModels.PenddingInterestModel;

public class GetPenddingList extends BaseResponse {
    /**
     * Null until Gson or a caller assigns it; the setter replaces the whole model.
     */
    @Expose
    @SerializedName("response")
    PenddingInterestModel penddingInterestModel;
    public GetPenddingList(String status, String message, String error) {
        super(status,message,error);
    }

    public void setPenddingInterestModel(PenddingInterestModel penddingInterestModel) {
        this.penddingInterestModel = penddingInterestModel;
    }

    public PenddingInterestModel getPenddingInterestModel() {
        return penddingInterestModel;
    }
}
