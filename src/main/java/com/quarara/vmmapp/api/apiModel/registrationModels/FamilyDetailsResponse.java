/*
 * Reply type that reads a FamilyDetailsModel from the response member, with status, message and
 * error kept in BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.registrationModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.userFormModels.FamilyDetailsModel;

public class FamilyDetailsResponse extends BaseResponse {
    /**
     * The setter replaces the whole model; nothing merges the old and new values.
     */
    @Expose
    @SerializedName("response")
    FamilyDetailsModel familyDetailsModel;

    public FamilyDetailsModel getFamilyDetailsModel() {
        return familyDetailsModel;
    }

    public void setFamilyDetailsModel(FamilyDetailsModel familyDetailsModel) {
        this.familyDetailsModel = familyDetailsModel;
    }

    public FamilyDetailsResponse(String status,String message,String error) {
        super(status,message,error);

    }
}
