/*
 * Collects the lists for an education and career form: country, employment sector, income period,
 * currency, and education and occupation categories, all read by Gson from snake_case keys. Three
 * of the lists use their own types, CurrencyModel, EducationCategory and OccupationCategory,
 * rather than OptionModel, so their entries have a shape of their own. Unlike the other
 * userFormModels classes here, it is not Serializable, so Java serialization cannot write it.
 */
package com.quarara.vmmapp.model.userFormModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.inputTypeModels.CurrencyModel;
import com.quarara.vmmapp.model.inputTypeModels.EducationCategory;
import com.quarara.vmmapp.model.inputTypeModels.OccupationCategory;

import java.util.ArrayList;

public class EducationDetailsModel {

    /**
     * Every field stays null until Gson finds its key; an empty JSON array yields an empty list
     * instead.
     */
    @SerializedName("country")
    @Expose
    private ArrayList<OptionModel> countryList;
    @SerializedName("employed_in")
    @Expose
    private ArrayList<OptionModel> employedInList;
    @SerializedName("income_period")
    @Expose
    private ArrayList<OptionModel> incomePeriodList;
    @SerializedName("currency")
    @Expose
    private ArrayList<CurrencyModel> currencyModels;
    @SerializedName("education_category")
    @Expose
    private ArrayList<EducationCategory> educationCategories;
    @SerializedName("occupation_category")
    @Expose
    private ArrayList<OccupationCategory> occupationCategories;



    /**
     * Accessors only read or replace each list reference with no copying, so changes made to a
     * returned list show up in this object.
     */
    public ArrayList<EducationCategory> getEducationCategories() {
        return educationCategories;
    }

    public void setEducationCategories(ArrayList<EducationCategory> educationCategories) {
        this.educationCategories = educationCategories;
    }

    public ArrayList<OccupationCategory> getOccupationCategories() {
        return occupationCategories;
    }

    public void setOccupationCategories(ArrayList<OccupationCategory> occupationCategories) {
        this.occupationCategories = occupationCategories;
    }

    public ArrayList<OptionModel> getEmployedInList() {
        return employedInList;
    }

    public void setEmployedInList(ArrayList<OptionModel> employedInList) {
        this.employedInList = employedInList;
    }

    public ArrayList<OptionModel> getIncomePeriodList() {
        return incomePeriodList;
    }

    public void setIncomePeriodList(ArrayList<OptionModel> incomePeriodList) {
        this.incomePeriodList = incomePeriodList;
    }

    public ArrayList<CurrencyModel> getCurrencyModels() {
        return currencyModels;
    }

    public void setCurrencyModels(ArrayList<CurrencyModel> currencyModels) {
        this.currencyModels = currencyModels;
    }

    public void setCountryList(ArrayList<OptionModel> countryList) {
        this.countryList = countryList;
    }

    public ArrayList<OptionModel> getCountryList() {
        return countryList;
    }
}
