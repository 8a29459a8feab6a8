/*
 * Reply type that maps response to a UserObject, the same payload LoginResponse reads, with
 * status, message and error in BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.registrationModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.UserObject;

public class RegisterUserResponse extends BaseResponse {
    public RegisterUserResponse(String status,String message,String error) {
        super(status,message,error);

    }
    /**
     * Null if the reply has no response member, so getRegisterUserModel may return null.
     */
    @Expose
    @SerializedName("response")
    UserObject registerUserModel;

    public void setRegisterUserModel(UserObject registerUserModel) {
        this.registerUserModel = registerUserModel;
    }

    public UserObject getRegisterUserModel() {
        return registerUserModel;
    }
}
