/*
 * Gson-mapped response holding an auth token, a message and the option lists for profile
 * dropdowns. Most lists are plain OptionModel entries. Education, occupation and state use their
 * own category types, and city uses OptionModel. Each field maps from the JSON key in its
 * @SerializedName, not from its Java name, and stays null when that key is missing.
 */
package com.quarara.vmmapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.inputTypeModels.EducationCategory;
import com.quarara.vmmapp.model.inputTypeModels.OccupationCategory;
import com.quarara.vmmapp.model.inputTypeModels.StateModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so Java serialization needs each element type held in these lists to be
 * serializable as well.
 */
public class DropDownModel implements Serializable{
    /**
     * The token arrives in the same payload as the option lists, so it can be read without a
     * separate request.
     */
    @Expose
    @SerializedName("auth_token")
    private String authToken;
    /**
     * The field name differs from its key: ageList is filled from age.
     */
    @Expose
    @SerializedName("age")
    private ArrayList<OptionModel> ageList;
    /**
     * The JSON key string must match the server exactly. The Java field can be renamed safely, but
     * the annotation text cannot.
     */
    @Expose
    @SerializedName("materialStatus")
    private ArrayList<OptionModel> materialStatus;
        @Expose
    @SerializedName("height")
    private ArrayList<OptionModel> height;

    @Expose
    @SerializedName("regligion")
    private ArrayList<OptionModel> regligion;

    @Expose
    @SerializedName("subCaste")
    private ArrayList<OptionModel> subCaste;

    @Expose
    @SerializedName("mangalik")
    private ArrayList<OptionModel> mangalik;

    @Expose
    @SerializedName("star")
    private ArrayList<OptionModel> star;

    @Expose
    @SerializedName("eatingHabits")
    private ArrayList<OptionModel> eatingHabits;

    /**
     * The field is drinkingHabits, but it is read from the key drikningHabits. Only the annotation
     * value decides which key is matched.
     */
    @Expose
    @SerializedName("drikningHabits")
    private ArrayList<OptionModel> drinkingHabits;

    @Expose
    @SerializedName("smokingHabits")
    private ArrayList<OptionModel> smokingHabits;

    /**
     * Unlike the plain option lists, education uses EducationCategory elements, so its entries may
     * carry more structure than a single option.
     */
    @Expose
    @SerializedName("education")
    private ArrayList<EducationCategory> education;

    @Expose
    @SerializedName("occupation")
    private ArrayList<OccupationCategory> occupation;

    /**
     * State entries use StateModel, while cities below are flat OptionModel entries under the key
     * city.
     */
    @Expose
    @SerializedName("state")
    private ArrayList<StateModel> state;

    @Expose
    @SerializedName("city")
    private ArrayList<OptionModel> cityList;

    @Expose
    @SerializedName("motherTongue")
    private ArrayList<OptionModel> motherTongue;

    /**
     * Carries any text message the server returns alongside the lists. It is mapped like the other
     * fields and is null when absent.
     */
    @Expose
    @SerializedName("message")
    private String message;

    /**
     * The getters hand back the live lists rather than copies, so a caller that edits a list
     * changes this model.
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

    public ArrayList<EducationCategory> getEducation() {
        return education;
    }

    public void setEducation(ArrayList<EducationCategory> education) {
        this.education = education;
    }

    public ArrayList<OccupationCategory> getOccupation() {
        return occupation;
    }

    public void setOccupation(ArrayList<OccupationCategory> occupation) {
        this.occupation = occupation;
    }

    public ArrayList<StateModel> getState() {
        return state;
    }

    public void setState(ArrayList<StateModel> state) {
        this.state = state;
    }

    public String getAuthToken() {
        return authToken;
    }

    /**
     * The setters replace a field wholesale. Passing null clears it, just as a missing key does
     * during parsing.
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This stores the list under cityList, which is serialized under the key city.
     */
    public void setCityList(ArrayList<OptionModel> cityList) {
        this.cityList = cityList;
    }

    public ArrayList<OptionModel> getCityList() {
        return cityList;
    }
}
