/*
 * Reads a profile detail reply. Its "response" object is decoded into a ProfileDetailsModel, while
 * status, message and error are passed to BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.userModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.profileDetails.ProfileDetailsModel;

public class ProfileDetailResponse extends BaseResponse {

    /**
     * Null if the server omits "response", so getProfileDetailsModel may return null.
     */
    @Expose
    @SerializedName("response")
    ProfileDetailsModel profileDetailsModel;

    public ProfileDetailsModel getProfileDetailsModel() {
        return profileDetailsModel;
    }

    public void setProfileDetailsModel(ProfileDetailsModel profileDetailsModel) {
        this.profileDetailsModel = profileDetailsModel;
    }

    public ProfileDetailResponse(String status, String message, String error) {
        super(status, message, error);
    }
}
