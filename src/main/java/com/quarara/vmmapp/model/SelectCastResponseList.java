/*
 * Wraps the caste list of a response. Gson fills casteModels from the "caste" key and leaves it
 * null when that key is absent. The getter and setter pass the same list reference through without
 * copying.
 */
package com.quarara.vmmapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectCastResponseList implements Serializable {

    @SerializedName("caste")
    @Expose
    ArrayList<CasteModel> casteModels;

    public ArrayList<CasteModel> getCasteModels() {
        return casteModels;
    }

    public void setCasteModels(ArrayList<CasteModel> casteModels) {
        this.casteModels = casteModels;
    }
}
