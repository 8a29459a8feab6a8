/*
 * An option that also carries a nested list of education options. The constructor passes id and
 * name to OptionModel. Gson fills the list from the "education" key, and it stays null until it is
 * set or parsed.
 */
package com.quarara.vmmapp.model.inputTypeModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.OptionModel;

import java.util.ArrayList;

public class EducationCategory extends OptionModel {

    @SerializedName("education")
    @Expose
    private ArrayList<OptionModel> education;

    public EducationCategory(String id, String name) {
        super(id, name);
    }

    public void setEducation(ArrayList<OptionModel> education) {
        this.education = education;
    }

    public ArrayList<OptionModel> getEducation() {
        return education;
    }



}
