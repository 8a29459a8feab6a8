/*
 * Reply type with a private, getter-only BasicRegistrationDetailsResponse that Gson reads from the
 * response member.
 */
package com.quarara.vmmapp.api.apiModel.registrationModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.userFormModels.BasicRegistrationDetailsResponse;

public class BasicRegistrationDetails extends BaseResponse {

    /**
     * The field name already matches the JSON key, but SerializedName keeps the mapping intact if
     * the field is renamed.
     */
    @Expose
    @SerializedName("response")
    private BasicRegistrationDetailsResponse response;

    public BasicRegistrationDetailsResponse getResponse() {
        return response;
    }

    public BasicRegistrationDetails(String status, String message, String error) {
        super(status, message, error);
    }
}
