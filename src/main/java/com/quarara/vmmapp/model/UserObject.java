/*
 * Member record filled by Gson, with setters only for the names, mobile number, partner preference
 * flag, photos and account details. The id, registration id, email and gender have getters alone,
 * so they keep the values read from JSON.
 */
package com.quarara.vmmapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.memberShipModels.MyPlanModel;
import com.quarara.vmmapp.model.profileDetails.PhotoModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The member as login and registration return it; ResponsePreference keeps it as JSON.
 */
public class UserObject implements Serializable {

    @SerializedName("userid")
    @Expose
    private String userid;

    @SerializedName("registration_id")
    @Expose
    private String registerId;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email_id")
    @Expose
    private String emailId;

    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * A primitive boolean, so a missing key reads as false rather than null.
     */
    @SerializedName("partner_preference")
    @Expose
    private boolean partnerPreference;

    /**
     * Lists are held by reference: setters replace them and getters return the same instance, so
     * changes made through a getter's result are visible in this object.
     */
    @SerializedName("photos")
    @Expose
    private ArrayList<PhotoModel> photoModels;

    /**
     * An absent key leaves this null rather than empty, so code that reads its first entry must
     * check for both.
     */
    @SerializedName("account_details")
    @Expose
    private ArrayList<MyPlanModel> accountDetails;

    public String getUserid() {
        return userid;
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getGender() {
        return gender;
    }

    public boolean isPartnerPreference() {
        return partnerPreference;
    }

    public void setPartnerPreference(boolean partnerPreference) {
        this.partnerPreference = partnerPreference;
    }

    public ArrayList<PhotoModel> getPhotoModels() {
        return photoModels;
    }

    public void setPhotoModels(ArrayList<PhotoModel> photoModels) {
        this.photoModels = photoModels;
    }

    public ArrayList<MyPlanModel> getAccountDetails() {
        return accountDetails;
    }

    public void setAccountDetails(ArrayList<MyPlanModel> accountDetails) {
        this.accountDetails = accountDetails;
    }
}
