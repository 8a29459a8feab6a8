/*
 * Holds the option lists for a family-details form, which Gson parses from five keys into
 * OptionModel lists; the class is marked Serializable. The lists are shared by reference through
 * the getters and setters, and any list whose key is missing stays null.
 */
package com.quarara.vmmapp.model.userFormModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.OptionModel;

import java.io.Serializable;
import java.util.ArrayList;

public class FamilyDetailsModel implements Serializable {

    /**
     * The "no_of" key yields a single count list rather than one per relation, so every count
     * choice in this model comes from the same options.
     */
    @SerializedName("no_of")
    @Expose
    private ArrayList<OptionModel> noOfList;
    /**
     * Field names keep their own spelling (aliveStatueList, familiyTypeList, familtyStatusList)
     * and the accessors match them; only the annotations set the JSON keys.
     */
    @SerializedName("alive_status")
    @Expose
    private ArrayList<OptionModel> aliveStatueList;
    @SerializedName("family_type")
    @Expose
    private ArrayList<OptionModel> familiyTypeList;
    @SerializedName("family_values")
    @Expose
    private ArrayList<OptionModel> familyValuesList;
    @SerializedName("family_status")
    @Expose
    private ArrayList<OptionModel> familtyStatusList;

    public ArrayList<OptionModel> getFamiltyStatusList() {
        return familtyStatusList;
    }

    public void setFamiltyStatusList(ArrayList<OptionModel> familtyStatusList) {
        this.familtyStatusList = familtyStatusList;
    }

    public ArrayList<OptionModel> getFamilyValuesList() {
        return familyValuesList;
    }

    public void setFamilyValuesList(ArrayList<OptionModel> familyValuesList) {
        this.familyValuesList = familyValuesList;
    }

    public ArrayList<OptionModel> getFamiliyTypeList() {
        return familiyTypeList;
    }

    public void setFamiliyTypeList(ArrayList<OptionModel> familiyTypeList) {
        this.familiyTypeList = familiyTypeList;
    }

    public ArrayList<OptionModel> getAliveStatueList() {
        return aliveStatueList;
    }

    public void setAliveStatueList(ArrayList<OptionModel> aliveStatueList) {
        this.aliveStatueList = aliveStatueList;
    }

    public ArrayList<OptionModel> getNoOfList() {
        return noOfList;
    }

    public void setNoOfList(ArrayList<OptionModel> noOfList) {
        this.noOfList = noOfList;
    }
}
