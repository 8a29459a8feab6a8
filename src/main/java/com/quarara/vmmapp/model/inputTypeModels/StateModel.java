/*
 * An option that also carries a list of city options. Gson reads them from the "city" key into
 * cityList. The list stays null until it is parsed or set, and id and name go to OptionModel.
 */
package com.quarara.vmmapp.model.inputTypeModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.OptionModel;

import java.util.ArrayList;

public class StateModel extends OptionModel {

    @SerializedName("city")
    @Expose
    private ArrayList<OptionModel> cityList;

    public StateModel(String id, String name) {
        super(id, name);
    }


    public void setCityList(ArrayList<OptionModel> cityList) {
        this.cityList = cityList;
    }

    public ArrayList<OptionModel> getCityList() {
        return cityList;
    }

}
