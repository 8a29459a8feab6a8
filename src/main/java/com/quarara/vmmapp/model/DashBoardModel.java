/*
 * Gson-mapped dashboard payload holding three profile lists, read from the keys newProfile,
 * matchingProfile and pendProfile.
 */
package com.quarara.vmmapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;

import java.io.Serializable;
import java.util.ArrayList;

public class DashBoardModel implements Serializable {

    @Expose
    @SerializedName("newProfile")
    ArrayList<ProfileListModel> newProfileList;

    @Expose
    @SerializedName("matchingProfile")
    ArrayList<ProfileListModel> matchingProfileList;

    @Expose
    @SerializedName("pendProfile")
    ArrayList<ProfileListModel> pendingProfileList;

    /**
     * This returns the stored list itself, so changes made by callers show up in the model.
     */
    public ArrayList<ProfileListModel> getNewProfileList() {
        return newProfileList;
    }

    public void setNewProfileList(ArrayList<ProfileListModel> newProfileList) {
        this.newProfileList = newProfileList;
    }

    public ArrayList<ProfileListModel> getMatchingProfileList() {
        return matchingProfileList;
    }

    public void setMatchingProfileList(ArrayList<ProfileListModel> matchingProfileList) {
        this.matchingProfileList = matchingProfileList;
    }

    public ArrayList<ProfileListModel> getPendingProfileList() {
        return pendingProfileList;
    }

    public void setPendingProfileList(ArrayList<ProfileListModel> pendingProfileList) {
        this.pendingProfileList = pendingProfileList;
    }
}
