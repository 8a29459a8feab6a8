/*
 * Reads the signed-in user's own profile. The "response" object becomes a MyProfileDetails, and
 * status, message and error pass to BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.userModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.profileDetails.MyProfileDetails;

public class MyProfileDetailsResponse extends BaseResponse {

    /**
     * Left null when the reply has no "response" key.
     */
    @Expose
    @SerializedName("response")
    MyProfileDetails myProfileDetails;


    public MyProfileDetailsResponse(String status, String message, String error) {
        super(status, message, error);
    }

    public MyProfileDetails getMyProfileDetails() {
        return myProfileDetails;
    }

    public void setMyProfileDetails(MyProfileDetails myProfileDetails) {
        this.myProfileDetails = myProfileDetails;
    }
}
