/*
 * Carries three option lists, under the "looking_for", "about" and "family" JSON keys, each parsed
 * by Gson into OptionModel entries. Lists are stored and returned by reference with no copying,
 * and a key absent from the response leaves its list null.
 */
package com.quarara.vmmapp.model.profileDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.OptionModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfileDetailsModel implements Serializable {

    /**
     * This field is declared first although its accessors come last; Gson matches by key, so the
     * order of fields has no effect on parsing.
     */
    @SerializedName("looking_for")
    @Expose
    private ArrayList<OptionModel> lookingForList;
    @SerializedName("about")
    @Expose
    private ArrayList<OptionModel> aboutModelArrayList;
    @SerializedName("family")
    @Expose
    private ArrayList<OptionModel> familyModelArrayList;

    public ArrayList<OptionModel> getAboutModelArrayList() {
        return aboutModelArrayList;
    }

    public void setAboutModelArrayList(ArrayList<OptionModel> aboutModelArrayList) {
        this.aboutModelArrayList = aboutModelArrayList;
    }

    public ArrayList<OptionModel> getFamilyModelArrayList() {
        return familyModelArrayList;
    }

    public void setFamilyModelArrayList(ArrayList<OptionModel> familyModelArrayList) {
        this.familyModelArrayList = familyModelArrayList;
    }

    public ArrayList<OptionModel> getLookingForList() {
        return lookingForList;
    }

    public void setLookingForList(ArrayList<OptionModel> lookingForList) {
        this.lookingForList = lookingForList;
    }
}
