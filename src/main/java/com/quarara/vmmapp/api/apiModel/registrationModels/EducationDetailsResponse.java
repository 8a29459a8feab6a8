/*
 * Reply type that maps the response member to an EducationDetailsModel; BaseResponse holds the
 * status, message and error given to the constructor.
 */
package com.quarara.vmmapp.api.apiModel.registrationModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.userFormModels.EducationDetailsModel;

public class EducationDetailsResponse extends BaseResponse {
    /**
     * Null when the reply has no response, so callers of getEducationDetailsModel must handle that
     * case.
     */
    @Expose
    @SerializedName("response")
    EducationDetailsModel educationDetailsModel;
    public EducationDetailsResponse(String status,String message,String error) {
        super(status,message,error);

    }

    public EducationDetailsModel getEducationDetailsModel() {
        return educationDetailsModel;
    }

    public void setEducationDetailsModel(EducationDetailsModel educationDetailsModel) {
        this.educationDetailsModel = educationDetailsModel;
    }
}
