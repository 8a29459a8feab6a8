/*
 * Reply type that reads one DropDownModel from response and keeps status, message and error
 * through the BaseResponse constructor.
 */
package com.quarara.vmmapp.api.apiModel.loginModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.DropDownModel;

public class SynDropDownResponse extends BaseResponse{
    public SynDropDownResponse(String status,String message,String error) {
        super(status,message,error);

    }
    /**
     * Null until it is deserialized or set; the setter replaces it outright.
     */
    @Expose
    @SerializedName("response")
    DropDownModel dropDownModel;

    public void setDropDownModel(DropDownModel dropDownModel) {
        this.dropDownModel = dropDownModel;
    }

    public DropDownModel getDropDownModel() {
        return dropDownModel;
    }
}
