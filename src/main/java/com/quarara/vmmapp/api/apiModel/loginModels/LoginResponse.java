/*
 * Reply that maps the response member to a UserObject, the same payload type RegisterUserResponse
 * uses, with status, message and error held in BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.loginModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.UserObject;

public class LoginResponse extends BaseResponse {
    public LoginResponse(String status,String message,String error) {
        super(status,message,error);

    }
    /**
     * Null when response is absent, so callers of getUserObject must check for null.
     */
    @Expose
    @SerializedName("response")
    UserObject userObject;

    public void setUserObject(UserObject userObject) {
        this.userObject = userObject;

    }
    public UserObject getUserObject() {
        return userObject;
    }
}
