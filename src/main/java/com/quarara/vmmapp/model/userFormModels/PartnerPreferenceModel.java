/*
 * Supplies the fixed choice lists for a partner-preference form, each as OptionModel pairs of a
 * string id and a display label. Each getter builds and returns a new list on every call, so a
 * caller may sort or edit the result without changing what later calls return. The two setters
 * store a list in a field and return the same object, so calls can be chained. Within each list,
 * ids start at "1" and rise by one in list order.
 */
package com.quarara.vmmapp.model.userFormModels;

import com.quarara.vmmapp.model.OptionModel;

import java.io.Serializable;
import java.util.ArrayList;

public class PartnerPreferenceModel implements Serializable{
    ArrayList<OptionModel> maritalStatus;

    /**
     * Four marital-status options with ids "1" to "4", built fresh on each call.
     */
    public ArrayList<OptionModel> getMaritalStatus() {
        ArrayList<OptionModel> maritalStatus = new ArrayList<>();

        maritalStatus.add(new OptionModel("1","Un-married"));
        maritalStatus.add(new OptionModel("2","Widower"));
        maritalStatus.add(new OptionModel("3","Divorced"));
        maritalStatus.add(new OptionModel("4","Awaiting"));
        return maritalStatus;
    }
    /**
     * Three options; id "3" ("Doesn't matter") lets the user leave this preference open, in the
     * same way as id "3" in getManglik.
     */
    public ArrayList<OptionModel> getPhysicalStatus() {
        ArrayList<OptionModel> maritalStatus = new ArrayList<>();

        maritalStatus.add(new OptionModel("1","Normal"));
        maritalStatus.add(new OptionModel("2","Disable"));
        maritalStatus.add(new OptionModel("3","Doesn't matter"));
        return maritalStatus;
    }
    /**
     * Holds a single option, so a picker built from this list offers only id "1".
     */
    public ArrayList<OptionModel> getReligions() {
        ArrayList<OptionModel> maritalStatus = new ArrayList<>();
        maritalStatus.add(new OptionModel("1","Hindu"));
        return maritalStatus;
    }
    public ArrayList<OptionModel> getManglik() {
        ArrayList<OptionModel> maritalStatus = new ArrayList<>();
        maritalStatus.add(new OptionModel("1","No"));
        maritalStatus.add(new OptionModel("2","Yes"));
        maritalStatus.add(new OptionModel("3","Doesn't matter"));
        return maritalStatus;
    }
    /**
     * Three eating-habit options with ids "1" to "3", built fresh on each call.
     */
    public ArrayList<OptionModel> getEatingHabits() {
        ArrayList<OptionModel> maritalStatus = new ArrayList<>();
        maritalStatus.add(new OptionModel("1","Vegetarian"));
        maritalStatus.add(new OptionModel("2","Non-vegetarian"));
        maritalStatus.add(new OptionModel("3","Eggetarian"));
        return maritalStatus;
    }
    /**
     * Uses the same ids and labels as getSmokingHabits, so an id such as "2" means "Occasionally"
     * in both lists.
     */
    public ArrayList<OptionModel> getDrinkingHabits() {
        ArrayList<OptionModel> maritalStatus = new ArrayList<>();
        maritalStatus.add(new OptionModel("1","No"));
        maritalStatus.add(new OptionModel("2","Occasionally"));
        maritalStatus.add(new OptionModel("3","Yes"));

        return maritalStatus;
    }
    public ArrayList<OptionModel> getSmokingHabits() {
        ArrayList<OptionModel> maritalStatus = new ArrayList<>();
        maritalStatus.add(new OptionModel("1","No"));
        maritalStatus.add(new OptionModel("2","Occasionally"));
        maritalStatus.add(new OptionModel("3","Yes"));
        return maritalStatus;
    }

    /**
     * Stores the given list by reference and returns this for chaining, e.g.
     * model.setMaritalStatus(a).setAges(b).
     */
    public PartnerPreferenceModel setMaritalStatus(ArrayList<OptionModel> maritalStatus) {
        this.maritalStatus = maritalStatus;
        return this;
    }

    /**
     * Twenty-three age options where the label is the id plus 17: id "1" is 18, id "10" is 27 and
     * id "23" is 40. A range pick such as 25 to 30 maps to ids "8" to "13".
     */
    public ArrayList<OptionModel> getAges() {
        ArrayList<OptionModel> ageLimit = new ArrayList<>();
        ageLimit.add(new OptionModel("1","18"));
        ageLimit.add(new OptionModel("2","19"));
        ageLimit.add(new OptionModel("3","20"));
        ageLimit.add(new OptionModel("4","21"));
        ageLimit.add(new OptionModel("5","22"));
        ageLimit.add(new OptionModel("6","23"));
        ageLimit.add(new OptionModel("7","24"));
        ageLimit.add(new OptionModel("8","25"));
        ageLimit.add(new OptionModel("9","26"));
        ageLimit.add(new OptionModel("10","27"));
        ageLimit.add(new OptionModel("11","28"));
        ageLimit.add(new OptionModel("12","29"));
        ageLimit.add(new OptionModel("13","30"));
        ageLimit.add(new OptionModel("14","31"));
        ageLimit.add(new OptionModel("15","32"));
        ageLimit.add(new OptionModel("16","33"));
        ageLimit.add(new OptionModel("17","34"));
        ageLimit.add(new OptionModel("18","35"));
        ageLimit.add(new OptionModel("19","36"));
        ageLimit.add(new OptionModel("20","37"));
        ageLimit.add(new OptionModel("21","38"));
        ageLimit.add(new OptionModel("22","39"));
        ageLimit.add(new OptionModel("23","40"));

        return ageLimit;
    }

    /**
     * Ten height options from 137 cm to 160 cm, each label giving feet and inches followed by
     * centimetres. The centimetre steps alternate between 3 and 2, e.g. 137, 140, 142, 145.
     */
    public ArrayList<OptionModel> getHeights() {
        ArrayList<OptionModel> ageLimit = new ArrayList<>();
        ageLimit.add(new OptionModel("1","4 feet 6 inches/137 cm"));
        ageLimit.add(new OptionModel("2","4 feet 7 inches/140 cm"));
        ageLimit.add(new OptionModel("3","4 feet 8 inches/142 cm"));
        ageLimit.add(new OptionModel("4","4 feet 9 inches/145 cm"));
        ageLimit.add(new OptionModel("5","4 feet 10 inches/147 cm"));
        ageLimit.add(new OptionModel("6","4 feet 11 inches/150 cm"));
        ageLimit.add(new OptionModel("7","5 feet/152 cm"));
        ageLimit.add(new OptionModel("8","5 feet 1 inches/155 cm"));
        ageLimit.add(new OptionModel("9","5 feet 2 inches/157 cm"));
        ageLimit.add(new OptionModel("10","5 feet 3 inches/160 cm"));
        return ageLimit;
    }

    /**
     * Same chaining pattern as setMaritalStatus: stores the list by reference and returns this.
     */
    public PartnerPreferenceModel setAges(ArrayList<OptionModel> ages) {
        this.ages = ages;
        return this;
    }

    ArrayList<OptionModel> ages;
}
