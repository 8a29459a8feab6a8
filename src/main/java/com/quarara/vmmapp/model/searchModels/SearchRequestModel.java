/*
 * Collects search or partner-preference criteria as String fields. Setters are the only way to
 * write them, and no getters exist, so the values are read back only when the object is serialized
 * under its SerializedName keys. The key strings, not the Java field names, are what go out:
 * martialStatue goes out as marital_status, mangalik as manglik and searchWithPhoto as with_photo.
 * A field that no caller sets stays null, and a Gson instance left at its default settings omits
 * null fields from its output.
 */
package com.quarara.vmmapp.model.searchModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.BaseRequestModel;

/**
 * The criteria of a search or of the partner preference, sent as form fields.
 */
public class SearchRequestModel extends BaseRequestModel {

    @SerializedName("search_type")
    @Expose
    private String searchType;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * Numeric criteria such as ages, heights, index and limit are held as text, so the caller
     * converts them first, for example setFromAge("25").
     */
    @SerializedName("from_age")
    @Expose
    private String fromAge;

    @SerializedName("to_age")
    @Expose
    private String toAge;

    @SerializedName("from_height")
    @Expose
    private String fromHeight;

    @SerializedName("to_height")
    @Expose
    private String toHeight;

    @SerializedName("marital_status")
    @Expose
    private String martialStatue;

    /**
     * The key is regligion exactly as written, and it is the form field the receiving side gets.
     * Changing the string changes what is sent.
     */
    @SerializedName("regligion")
    @Expose
    private String regligion;

    @SerializedName("mother_tongue")
    @Expose
    private String motherTongue;

    @SerializedName("subcaste")
    @Expose
    private String subCaste;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("education")
    @Expose
    private String education;

    @SerializedName("occupation")
    @Expose
    private String occupation;

    @SerializedName("star")
    @Expose
    private String star;

    @SerializedName("manglik")
    @Expose
    private String mangalik;

    @SerializedName("eating_habits")
    @Expose
    private String eatingHabits;

    /**
     * driking_habits is likewise the exact key for drinkingHabits, so renaming the Java field
     * alone leaves the sent key as it is.
     */
    @SerializedName("driking_habits")
    @Expose
    private String drinkingHabits;

    /**
     * This key is camelCase, unlike the underscored keys around it.
     */
    @SerializedName("annualIncome")
    @Expose
    private String annualIncome;

    @SerializedName("with_photo")
    @Expose
    private String searchWithPhoto;

    @SerializedName("index")
    @Expose
    private String index;

    @SerializedName("limit")
    @Expose
    private String limit;

    /**
     * Each setter overwrites one field with no check. Null drops the key under default Gson
     * settings, while "" is sent as an empty value.
     */
    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setFromAge(String fromAge) {
        this.fromAge = fromAge;
    }

    public void setToAge(String toAge) {
        this.toAge = toAge;
    }

    public void setFromHeight(String fromHeight) {
        this.fromHeight = fromHeight;
    }

    public void setToHeight(String toHeight) {
        this.toHeight = toHeight;
    }

    public void setMartialStatue(String martialStatue) {
        this.martialStatue = martialStatue;
    }

    public void setRegligion(String regligion) {
        this.regligion = regligion;
    }

    public void setMotherTongue(String motherTongue) {
        this.motherTongue = motherTongue;
    }

    public void setSubCaste(String subCaste) {
        this.subCaste = subCaste;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setMangalik(String mangalik) {
        this.mangalik = mangalik;
    }

    public void setEatingHabits(String eatingHabits) {
        this.eatingHabits = eatingHabits;
    }

    public void setDrinkingHabits(String drinkingHabits) {
        this.drinkingHabits = drinkingHabits;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public void setSearchWithPhoto(String searchWithPhoto) {
        this.searchWithPhoto = searchWithPhoto;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
