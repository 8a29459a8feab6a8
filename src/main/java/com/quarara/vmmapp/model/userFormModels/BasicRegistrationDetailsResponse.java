/*
 * Holds the choice lists for a registration step: gender, mother tongue, state and sub-caste, each
 * read by Gson from its own key. State entries use StateModel while the other three use
 * OptionModel. All lists are stored and returned by reference, and each stays null when its key is
 * absent.
 */
package com.quarara.vmmapp.model.userFormModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.OptionModel;
import com.quarara.vmmapp.model.inputTypeModels.StateModel;

import java.io.Serializable;
import java.util.ArrayList;

public class BasicRegistrationDetailsResponse implements Serializable {

    @SerializedName("gender")
    @Expose
    private ArrayList<OptionModel> gender;
    /**
     * The "mothertongue" key fills the field montherTongueList, and its accessors keep that name.
     */
    @SerializedName("mothertongue")
    @Expose
    private ArrayList<OptionModel> montherTongueList;
    @SerializedName("state")
    @Expose
    private ArrayList<StateModel> stateModels;
    @SerializedName("subcaste")
    @Expose
    private ArrayList<OptionModel> subCasteList;

    public ArrayList<OptionModel> getSubCasteList() {
        return subCasteList;
    }

    public void setSubCasteList(ArrayList<OptionModel> subCasteList) {
        this.subCasteList = subCasteList;
    }

    public ArrayList<OptionModel> getMontherTongueList() {
        return montherTongueList;
    }

    public void setMontherTongueList(ArrayList<OptionModel> montherTongueList) {
        this.montherTongueList = montherTongueList;
    }

    public ArrayList<StateModel> getStateModels() {
        return stateModels;
    }

    public void setStateModels(ArrayList<StateModel> stateModels) {
        this.stateModels = stateModels;
    }

    public void setGender(ArrayList<OptionModel> gender) {
        this.gender = gender;
    }

    public ArrayList<OptionModel> getGender() {
        return gender;
    }
}
