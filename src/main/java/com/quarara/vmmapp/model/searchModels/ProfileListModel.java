/*
 * Maps one member record from a JSON reply onto plain String fields and a photo list, with getters
 * only, so its values come solely from Gson filling the fields by their SerializedName keys.
 * Nothing is parsed or checked: age and height stay as the text that was sent, and a key missing
 * from the reply leaves its field null. Being Serializable, an instance can travel in a Bundle or
 * Intent between screens.
 */
package com.quarara.vmmapp.model.searchModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.profileDetails.PhotoModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A member as the lists, the dashboard and the profile page show them.
 */
public class ProfileListModel implements Serializable {

    @SerializedName("rid")
    @Expose
    private String rid;

    @SerializedName("registration_id")
    @Expose
    private String registrationId;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("age")
    @Expose
    private String age;

    @SerializedName("height")
    @Expose
    private String height;

    @SerializedName("education")
    @Expose
    private String education;

    @SerializedName("occupation")
    @Expose
    private String occupation;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("subcaste")
    @Expose
    private String subCaste;

    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;

    @SerializedName("alternate_no")
    @Expose
    private String alternateNumber;

    /**
     * Read from the same "photos" key as the upload reply; the entry whose isDefault is "1" is the
     * profile picture, and the list is null when the reply has no such key.
     */
    @SerializedName("photos")
    @Expose
    private ArrayList<PhotoModel> profilePhoto;

    public String getRid() {
        return rid;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getEducation() {
        return education;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getLocation() {
        return location;
    }

    public String getSubCaste() {
        return subCaste;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAlternateNumber() {
        return alternateNumber;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes photos changes this model.
     */
    public ArrayList<PhotoModel> getProfilePhoto() {
        return profilePhoto;
    }
}
