/*
 * Holds four astrology-related option lists for a religion-details form, which Gson fills from the
 * JSON keys manglik, horoscope_match, star and raasi. Getters and setters hand each list over
 * directly with no copy, so a caller that changes a returned list also changes the model.
 */
package com.quarara.vmmapp.model.userFormModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.OptionModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ReligionDetailsModel implements Serializable {

    @SerializedName("manglik")
    @Expose
    private ArrayList<OptionModel> manglikList;

    @SerializedName("horoscope_match")
    @Expose
    private ArrayList<OptionModel> horoscopeMatchList;

    @SerializedName("star")
    @Expose
    private ArrayList<OptionModel> starList;

    /**
     * The JSON key raasi maps to a field spelled rassiList; keep the key as it is if the field is
     * renamed.
     */
    @SerializedName("raasi")
    @Expose
    private ArrayList<OptionModel> rassiList;

    public ArrayList<OptionModel> getHoroscopeMatchList() {
        return horoscopeMatchList;
    }

    public void setHoroscopeMatchList(ArrayList<OptionModel> horoscopeMatchList) {
        this.horoscopeMatchList = horoscopeMatchList;
    }

    public ArrayList<OptionModel> getManglikList() {
        return manglikList;
    }

    public void setManglikList(ArrayList<OptionModel> manglikList) {
        this.manglikList = manglikList;
    }

    public ArrayList<OptionModel> getStarList() {
        return starList;
    }

    public void setStarList(ArrayList<OptionModel> starList) {
        this.starList = starList;
    }

    public ArrayList<OptionModel> getRassiList() {
        return rassiList;
    }

    public void setRassiList(ArrayList<OptionModel> rassiList) {
        this.rassiList = rassiList;
    }
}
