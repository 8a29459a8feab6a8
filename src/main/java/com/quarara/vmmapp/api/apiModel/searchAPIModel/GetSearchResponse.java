/*
 * Reads a search reply. Status, message and error reach BaseResponse through the constructor, and
 * the JSON "response" object is decoded into a SearchDropDownModel.
 */
package com.quarara.vmmapp.api.apiModel.searchAPIModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.searchModels.SearchDropDownModel;

public class GetSearchResponse extends BaseResponse {


    /**
     * Stays null when the reply has no "response" key, and getDownModel then returns null.
     */
    @Expose
    @SerializedName("response")
    private SearchDropDownModel downModel;

    public GetSearchResponse(String status, String message, String error) {
        super(status, message, error);
    }

    public void setDownModel(SearchDropDownModel downModel) {
        this.downModel = downModel;
    }

    public SearchDropDownModel getDownModel() {
        return downModel;
    }
}
