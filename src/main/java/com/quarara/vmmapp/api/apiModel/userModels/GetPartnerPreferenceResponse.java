/*
 * Reads stored partner preferences into a SearchDropDownModel, the same type used for search
 * dropdowns. Status, message and error go to BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.userModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.searchModels.SearchDropDownModel;

public class GetPartnerPreferenceResponse extends BaseResponse {

    @Expose
    @SerializedName("response")
    SearchDropDownModel partnerPreferenceModel;

    public GetPartnerPreferenceResponse(String status, String message, String error) {
        super(status, message, error);
    }

    /**
     * The accessor names differ from the field name. Gson fills the field through its "response"
     * key, not through these methods.
     */
    public SearchDropDownModel getDropDownModel() {
        return partnerPreferenceModel;
    }

    public void setDropDownModel(SearchDropDownModel partnerPreferenceModel) {
        this.partnerPreferenceModel = partnerPreferenceModel;
    }
}
