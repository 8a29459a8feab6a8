/*
 * Holds the eating, drinking and smoking habit option lists, each parsed by Gson from its
 * snake_case key into OptionModel entries. The class is Serializable; getters return the stored
 * list itself, setters store the reference as passed, and a missing key leaves its list null.
 */
package com.quarara.vmmapp.model.userFormModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.OptionModel;

import java.io.Serializable;
import java.util.ArrayList;

public class LifeStyleDetailsModel implements Serializable {

    /**
     * Keys here are singular snake_case ("eating_habit"), while the search model uses plural
     * camelCase keys for similar lists, so neither model can parse the other's JSON.
     */
    @SerializedName("eating_habit")
    @Expose
    private ArrayList<OptionModel> eatingHabitList;
    @SerializedName("drinking_habit")
    @Expose
    private ArrayList<OptionModel> drinkingHabitList;
    @SerializedName("smoking_habit")
    @Expose
    private ArrayList<OptionModel> smokingHabitList;

    public ArrayList<OptionModel> getEatingHabitList() {
        return eatingHabitList;
    }

    public void setEatingHabitList(ArrayList<OptionModel> eatingHabitList) {
        this.eatingHabitList = eatingHabitList;
    }

    public ArrayList<OptionModel> getDrinkingHabitList() {
        return drinkingHabitList;
    }

    public void setDrinkingHabitList(ArrayList<OptionModel> drinkingHabitList) {
        this.drinkingHabitList = drinkingHabitList;
    }

    public ArrayList<OptionModel> getSmokingHabitList() {
        return smokingHabitList;
    }

    public void setSmokingHabitList(ArrayList<OptionModel> smokingHabitList) {
        this.smokingHabitList = smokingHabitList;
    }
}
