/*
 * Holds the option lists that feed search filters, plus an auth token and a message, all read in
 * one Gson pass from a single JSON object. Each field is matched to its key through
 * @SerializedName, so the spelling of the JSON key, not the Java name, decides what gets filled.
 * Unlike the other form models it does not implement Serializable, so Java serialization cannot
 * write it, nor any Serializable object that holds it in a non-transient field.
 */
package com.quarara.vmmapp.model.searchModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.inputTypeModels.StateModel;

import java.util.ArrayList;

public class SearchDropDownModel {

    @SerializedName(value = "age")
    @Expose
    ArrayList<OptionModel> ageList;

    @SerializedName(value = "height")
    @Expose
    ArrayList<OptionModel> height;

    /**
     * The "maritalStatus" key fills the field named materialStatus, reached through
     * getMaterialStatus and setMaterialStatus; changing the key in the annotation would leave the
     * field null without any error.
     */
    @SerializedName(value = "maritalStatus")
    @Expose
    ArrayList<OptionModel> materialStatus;

    /**
     * As with "drikningHabits" below, the key is matched exactly as written: Gson compares keys by
     * exact spelling and case, and it skips any key that matches no field without reporting it.
     */
    @SerializedName(value = "regligion")
    @Expose
    ArrayList<OptionModel> regligion;

    @SerializedName(value = "mangalik")
    @Expose
    ArrayList<OptionModel> mangalik;

    @SerializedName(value = "subCaste")
    @Expose
    ArrayList<OptionModel> subCaste;

    @SerializedName(value = "drikningHabits")
    @Expose
    ArrayList<OptionModel> drinkingHabits;

    @SerializedName(value = "eatingHabits")
    @Expose
    ArrayList<OptionModel> eatingHabits;

    @SerializedName(value = "smokingHabits")
    @Expose
    ArrayList<OptionModel> smokingHabits;

    @SerializedName(value = "star")
    @Expose
    ArrayList<OptionModel> star;

    @SerializedName(value = "motherTongue")
    @Expose
    ArrayList<OptionModel> motherTongue;

    @SerializedName(value = "education")
    @Expose
    ArrayList<OptionModel> education;

    @SerializedName(value = "occupation")
    @Expose
    ArrayList<OptionModel> occupation;

    @SerializedName(value = "annualIncome")
    @Expose
    ArrayList<OptionModel> annualIncome;

    /**
     * The "city" key is stored as cityList, a flat OptionModel list, while "state" below uses
     * StateModel entries instead.
     */
    @SerializedName(value = "city")
    @Expose
    ArrayList<OptionModel> cityList;


    @SerializedName(value = "state")
    @Expose
    ArrayList<StateModel> state;

    /**
     * The token and message come in the same object as the option lists, so one parsed response
     * supplies both the filter data and these two strings; either stays null if its key is absent.
     */
    @SerializedName(value = "auth_token")
    @Expose
    String authToken;

    @SerializedName(value = "message")
    @Expose
    String message;



    /**
     * Accessors only read or replace the field reference; nothing here copies, checks or sorts the
     * lists, so a caller that adds to a returned list changes this object's contents.
     */
    public ArrayList<OptionModel> getAgeList() {
        return ageList;
    }

    public void setAgeList(ArrayList<OptionModel> ageList) {
        this.ageList = ageList;
    }

    public ArrayList<OptionModel> getMaterialStatus() {
        return materialStatus;
    }

    public void setMaterialStatus(ArrayList<OptionModel> materialStatus) {
        this.materialStatus = materialStatus;
    }

    public ArrayList<OptionModel> getHeight() {
        return height;
    }

    public void setHeight(ArrayList<OptionModel> height) {
        this.height = height;
    }

    public ArrayList<OptionModel> getRegligion() {
        return regligion;
    }

    public void setRegligion(ArrayList<OptionModel> regligion) {
        this.regligion = regligion;
    }

    public ArrayList<OptionModel> getSubCaste() {
        return subCaste;
    }

    public void setSubCaste(ArrayList<OptionModel> subCaste) {
        this.subCaste = subCaste;
    }

    public ArrayList<OptionModel> getMangalik() {
        return mangalik;
    }

    public void setMangalik(ArrayList<OptionModel> mangalik) {
        this.mangalik = mangalik;
    }

    public ArrayList<OptionModel> getStar() {
        return star;
    }

    public void setStar(ArrayList<OptionModel> star) {
        this.star = star;
    }

    public ArrayList<OptionModel> getEatingHabits() {
        return eatingHabits;
    }

    public void setEatingHabits(ArrayList<OptionModel> eatingHabits) {
        this.eatingHabits = eatingHabits;
    }

    public ArrayList<OptionModel> getDrinkingHabits() {
        return drinkingHabits;
    }

    public void setDrinkingHabits(ArrayList<OptionModel> drinkingHabits) {
        this.drinkingHabits = drinkingHabits;
    }

    public ArrayList<OptionModel> getSmokingHabits() {
        return smokingHabits;
    }

    public void setSmokingHabits(ArrayList<OptionModel> smokingHabits) {
        this.smokingHabits = smokingHabits;
    }

    public ArrayList<OptionModel> getMotherTongue() {
        return motherTongue;
    }

    public void setMotherTongue(ArrayList<OptionModel> motherTongue) {
        this.motherTongue = motherTongue;
    }

    public ArrayList<OptionModel> getEducation() {
        return education;
    }

    public void setEducation(ArrayList<OptionModel> education) {
        this.education = education;
    }

    public ArrayList<OptionModel> getOccupation() {
        return occupation;
    }

    public void setOccupation(ArrayList<OptionModel> occupation) {
        this.occupation = occupation;
    }

    /**
     * The state list holds StateModel rather than OptionModel, so code that treats the other
     * getters' results alike needs a separate path for this one.
     */
    public ArrayList<StateModel> getState() {
        return state;
    }

    public void setState(ArrayList<StateModel> state) {
        this.state = state;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setCityList(ArrayList<OptionModel> cityList) {
        this.cityList = cityList;
    }

    public ArrayList<OptionModel> getCityList() {
        return cityList;
    }

    public ArrayList<OptionModel> getAnnualIncome() {
        return annualIncome;
    }

    public void setAnnualIncome(ArrayList<OptionModel> annualIncome) {
        this.annualIncome = annualIncome;
    }


}
