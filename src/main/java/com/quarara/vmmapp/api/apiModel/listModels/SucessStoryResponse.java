/*
 * Reply type for a ListRequestModel payload under response, the same shape ListModel reads, but
 * without a setter.
 */
package com.quarara.vmmapp.api.apiModel.listModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.listModels.ListRequestModel;

public class SucessStoryResponse extends BaseResponse {
    public SucessStoryResponse(String status, String message, String error) {
        super(status,message,error);
    }
    /**
     * Null when the reply has no response member.
     */
    @Expose
    @SerializedName("response")
    ListRequestModel listModel;

    public ListRequestModel getListModel() {
        return listModel;
    }
}
