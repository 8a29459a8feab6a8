/*
 * Groups a user's profile into six JSON sections, and Gson reads each section into a list of
 * MyProfileModel entries under its snake_case key. A section missing from the JSON leaves its
 * field null rather than an empty list, so callers should check before iterating. Getters return
 * the stored list itself and setters keep the given reference, so a change made through either is
 * seen by every holder of this object.
 */
package com.quarara.vmmapp.model.profileDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MyProfileDetails implements Serializable {

    /**
     * Fields are package-private, so other classes in this package can read or replace them
     * directly without the accessors.
     */
    @SerializedName("registration_details")
    @Expose
    ArrayList<MyProfileModel> registrationDetails;

    @SerializedName("basic_details")
    @Expose
    ArrayList<MyProfileModel> basicDetails;

    @SerializedName("education_details")
    @Expose
    ArrayList<MyProfileModel> educationDetails;

    @SerializedName("lifestyle")
    @Expose
    ArrayList<MyProfileModel> lifeStyle;

    /**
     * The field and accessor names are used as written; only the "religion_details" key ties this
     * field to the JSON.
     */
    @SerializedName("religion_details")
    @Expose
    ArrayList<MyProfileModel> regligionDetails;

    @SerializedName("family_details")
    @Expose
    ArrayList<MyProfileModel> familtyDetails;

    public ArrayList<MyProfileModel> getRegistrationDetails() {
        return registrationDetails;
    }

    public void setRegistrationDetails(ArrayList<MyProfileModel> registrationDetails) {
        this.registrationDetails = registrationDetails;
    }

    public ArrayList<MyProfileModel> getBasicDetails() {
        return basicDetails;
    }

    public void setBasicDetails(ArrayList<MyProfileModel> basicDetails) {
        this.basicDetails = basicDetails;
    }

    public ArrayList<MyProfileModel> getEducationDetails() {
        return educationDetails;
    }

    public void setEducationDetails(ArrayList<MyProfileModel> educationDetails) {
        this.educationDetails = educationDetails;
    }

    public ArrayList<MyProfileModel> getLifeStyle() {
        return lifeStyle;
    }

    public void setLifeStyle(ArrayList<MyProfileModel> lifeStyle) {
        this.lifeStyle = lifeStyle;
    }

    public ArrayList<MyProfileModel> getRegligionDetails() {
        return regligionDetails;
    }

    public void setRegligionDetails(ArrayList<MyProfileModel> regligionDetails) {
        this.regligionDetails = regligionDetails;
    }

    public ArrayList<MyProfileModel> getFamiltyDetails() {
        return familtyDetails;
    }

    public void setFamiltyDetails(ArrayList<MyProfileModel> familtyDetails) {
        this.familtyDetails = familtyDetails;
    }
}
