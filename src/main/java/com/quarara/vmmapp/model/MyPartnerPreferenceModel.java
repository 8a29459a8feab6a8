/*
 * Holds a partner-preference payload as fifteen lists of OptionModel, one list per preference.
 * Gson fills each list from its JSON key, and the plain getters and setters read or replace it.
 * The class is Serializable, so Java serialization can write an instance whole as long as every
 * OptionModel it holds can be serialized too.
 */
package com.quarara.vmmapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MyPartnerPreferenceModel implements Serializable {

    @SerializedName("age")
    @Expose
    ArrayList<OptionModel> ageList;
    @SerializedName("materialStatus")
    @Expose
    ArrayList<OptionModel> materialStatus;
    @SerializedName("height")
    @Expose
    ArrayList<OptionModel> height;
    @SerializedName("physicalStatus")
    @Expose
    ArrayList<OptionModel> physicalStatus;
    @SerializedName("regligion")
    @Expose
    ArrayList<OptionModel> regligion;
    @SerializedName("subCaste")
    @Expose
    ArrayList<OptionModel> subCaste;
    @SerializedName("mangalik")
    @Expose
    ArrayList<OptionModel> mangalik;
    @SerializedName("star")
    @Expose
    ArrayList<OptionModel> star;
    @SerializedName("eatingHabits")
    @Expose
    ArrayList<OptionModel> eatingHabits;
    /**
     * The JSON key and the field name are spelled differently here. Gson reads only the key, so
     * the key string must be kept as sent even if the field is renamed.
     */
    @SerializedName("drikningHabits")
    @Expose
    ArrayList<OptionModel> drinkingHabits;
    @SerializedName("smokingHabits")
    @Expose
    ArrayList<OptionModel> smokingHabits;
    @SerializedName("motherTongue")
    @Expose
    ArrayList<OptionModel> motherTongue;
    @SerializedName("education")
    @Expose
    ArrayList<OptionModel> education;
    @SerializedName("occupation")
    @Expose
    ArrayList<OptionModel> occupation;
    @SerializedName("state")
    @Expose
    ArrayList<OptionModel> state;

    /**
     * Each getter returns the stored list itself. Adding to or removing from it changes this
     * model. Callers need to allow for null, since a list stays null whenever its key was missing.
     */
    public ArrayList<OptionModel> getState() {
        return state;
    }

    /**
     * Each setter stores the given reference as is, null included, without copying. Later changes
     * the caller makes to that list show through this model.
     */
    public void setState(ArrayList<OptionModel> state) {
        this.state = state;
    }

    public ArrayList<OptionModel> getOccupation() {
        return occupation;
    }

    public void setOccupation(ArrayList<OptionModel> occupation) {
        this.occupation = occupation;
    }

    /**
     * This field is named ageList while its JSON key is age. The getter and setter follow the
     * field name.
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

    public ArrayList<OptionModel> getPhysicalStatus() {
        return physicalStatus;
    }

    public void setPhysicalStatus(ArrayList<OptionModel> physicalStatus) {
        this.physicalStatus = physicalStatus;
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
}
