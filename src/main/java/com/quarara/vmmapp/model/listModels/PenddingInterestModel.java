/*
 * Wraps one list of profiles that Gson reads from the "interestList" key. The list is null when
 * that key is absent. The getter and setter pass the same reference through without copying.
 */
package com.quarara.vmmapp.model.listModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PenddingInterestModel implements Serializable {

    @SerializedName("interestList")
    @Expose
    ArrayList<ProfileListModel> profileListModels;

    public ArrayList<ProfileListModel> getProfileListModels() {
        return profileListModels;
    }

    public void setProfileListModels(ArrayList<ProfileListModel> profileListModels) {
        this.profileListModels = profileListModels;
    }
}
