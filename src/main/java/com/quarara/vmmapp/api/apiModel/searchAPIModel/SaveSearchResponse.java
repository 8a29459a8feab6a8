/*
 * Reads a reply whose "response" value is a JSON array, decoded into a list of ProfileListModel.
 * Status, message and error go to BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.searchAPIModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;

import java.util.ArrayList;

public class SaveSearchResponse extends BaseResponse {


    @Expose
    @SerializedName("response")
    ArrayList<ProfileListModel> profileListModels;


    public SaveSearchResponse(String status, String message, String error) {
        super(status, message, error);
    }

    public void setProfileListModels(ArrayList<ProfileListModel> profileListModels) {
        this.profileListModels = profileListModels;
    }

    /**
     * Returns the held list itself rather than a copy, so the caller's changes show here. It is
     * null if "response" was absent.
     */
    public ArrayList<ProfileListModel> getProfileListModels() {
        return profileListModels;
    }
}
