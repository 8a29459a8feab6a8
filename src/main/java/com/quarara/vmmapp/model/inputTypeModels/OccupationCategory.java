/*
 * An option that also carries a nested list of occupation options, read by Gson from the
 * "occupation" key. The field is package-private, so code in this package can reach it without the
 * getter.
 */
package com.quarara.vmmapp.model.inputTypeModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.OptionModel;

import java.util.ArrayList;

public class OccupationCategory extends OptionModel {

    @SerializedName("occupation")
    @Expose
    ArrayList<OptionModel> occupation;

    public OccupationCategory(String id, String name) {
        super(id, name);
    }

    public ArrayList<OptionModel> getOccupation() {
        return occupation;
    }

    public void setOccupation(ArrayList<OptionModel> occupation) {
        this.occupation = occupation;
    }
}
