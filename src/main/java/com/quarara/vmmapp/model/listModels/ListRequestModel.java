/*
 * Gathers the lists that one response can carry: interest lists under several keys, matching
 * profiles, favourites, contacts, viewed profiles and testimonials. Gson reads each list from its
 * own key. A list whose key is absent stays null, so one model can serve responses that fill only
 * some of the lists.
 */
package com.quarara.vmmapp.model.listModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.SuccessStoryModel;
import com.quarara.vmmapp.model.searchModels.ProfileListModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ListRequestModel implements Serializable {

    /**
     * Field names do not follow the keys. For example, the list under sentacceptinterestlist is
     * accpetedOtherList and the one under pendinginterestlist is pendingOtherList, so find a list
     * by its key here before choosing a getter.
     */
    @SerializedName("acceptinterestlist")
    @Expose
    ArrayList<ProfileListModel> accpetedList;

    @SerializedName("sentacceptinterestlist")
    @Expose
    ArrayList<ProfileListModel> accpetedOtherList;

    @SerializedName("rejectacceptinterestlist")
    @Expose
    ArrayList<ProfileListModel> byYouRejectList;

    @SerializedName("rejectinterestlist")
    @Expose
    ArrayList<ProfileListModel> rejectedList;

    @SerializedName("matchingProfile")
    @Expose
    ArrayList<ProfileListModel> matchingProfileList;

    @SerializedName("favoriteProfile")
    @Expose
    ArrayList<ProfileListModel> favoriteProfileList;

    @SerializedName("contactList")
    @Expose
    ArrayList<ProfileListModel> contactList;

    @SerializedName("pendinginterestlist")
    @Expose
    ArrayList<ProfileListModel> pendingOtherList;

    /**
     * This is the only list of SuccessStoryModel; every other list holds ProfileListModel.
     */
    @SerializedName("testimonial")
    @Expose
    ArrayList<SuccessStoryModel> successStoryModels;

    @SerializedName("viewprofile")
    @Expose
    ArrayList<ProfileListModel> profileViewedByYou;

    @SerializedName("whoviewprofile")
    @Expose
    ArrayList<ProfileListModel> profileViewedByOthers;

    /**
     * Eight of the lists have only a getter and are filled only by Gson through reflection.
     * byYouRejectList, profileViewedByYou and profileViewedByOthers also have setters.
     */
    public ArrayList<ProfileListModel> getAccpetedList() {
        return accpetedList;
    }




    public ArrayList<ProfileListModel> getRejectedList() {
        return rejectedList;
    }



    public ArrayList<ProfileListModel> getMatchingProfileList() {
        return matchingProfileList;
    }

    public ArrayList<ProfileListModel> getFavoriteProfileList() {
        return favoriteProfileList;
    }

    public ArrayList<ProfileListModel> getContactList() {
        return contactList;
    }



    public ArrayList<ProfileListModel> getPendingOtherList() {
        return pendingOtherList;
    }

    public ArrayList<ProfileListModel> getAccpetedOtherList() {
        return accpetedOtherList;
    }


    public ArrayList<SuccessStoryModel> getSuccessStoryModels() {
        return successStoryModels;
    }

    /**
     * Replaces the stored reference without copying. getByYouRejectList then returns this same
     * list.
     */
    public void setByYouRejectList(ArrayList<ProfileListModel> byYouRejectList) {
        this.byYouRejectList = byYouRejectList;
    }

    public ArrayList<ProfileListModel> getByYouRejectList() {
        return byYouRejectList;
    }

    public ArrayList<ProfileListModel> getProfileViewedByYou() {
        return profileViewedByYou;
    }

    public void setProfileViewedByYou(ArrayList<ProfileListModel> profileViewedByYou) {
        this.profileViewedByYou = profileViewedByYou;
    }

    public ArrayList<ProfileListModel> getProfileViewedByOthers() {
        return profileViewedByOthers;
    }

    public void setProfileViewedByOthers(ArrayList<ProfileListModel> profileViewedByOthers) {
        this.profileViewedByOthers = profileViewedByOthers;
    }
}
