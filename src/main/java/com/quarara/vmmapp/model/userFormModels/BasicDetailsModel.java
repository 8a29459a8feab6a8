/*
 * Bundles the option lists for a basic-details form, among them profile-for, height, weight,
 * marital status and children. Gson parses each list from its own JSON key into OptionModel
 * entries. Every list starts null and is filled only when its key appears in the response. The
 * class is Serializable, and the getters return the stored list directly, so edits made through a
 * getter reach every other holder of that reference.
 */
package com.quarara.vmmapp.model.userFormModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.OptionModel;

import java.io.Serializable;
import java.util.ArrayList;

public class BasicDetailsModel implements Serializable {

    @SerializedName("profilefor")
    @Expose
    private ArrayList<OptionModel> profileforList;
    /**
     * Field names differ from their keys here, with "height" going into hightList and "weight"
     * into wightList; the accessors follow the field names, so any rename must leave the
     * annotation value unchanged.
     */
    @SerializedName("height")
    @Expose
    private ArrayList<OptionModel> hightList;
    @SerializedName("weight")
    @Expose
    private ArrayList<OptionModel> wightList;
    @SerializedName("bodytype")
    @Expose
    private ArrayList<OptionModel> bodyTypeList;
    @SerializedName("complexion")
    @Expose
    private ArrayList<OptionModel> complexion;
    @SerializedName("maritalstatus")
    @Expose
    private ArrayList<OptionModel> maritalstatusList;
    @SerializedName("physical_status")
    @Expose
    private ArrayList<OptionModel> physicalStatus;
    @SerializedName("bloodgroup")
    @Expose
    private ArrayList<OptionModel> bloodgroupList;
    /**
     * Two lists concern children: "no_of_children" gives the count options, and
     * "children_living_status" fills livingWithMe.
     */
    @SerializedName("no_of_children")
    @Expose
    private ArrayList<OptionModel> noOfChildren;
    @SerializedName("children_living_status")
    @Expose
    private ArrayList<OptionModel> livingWithMe;

    /**
     * Accessors appear in a different order from the fields; each pair just reads or replaces one
     * field, with no copying or null checks.
     */
    public ArrayList<OptionModel> getMaritalstatusList() {
        return maritalstatusList;
    }

    public void setMaritalstatusList(ArrayList<OptionModel> maritalstatusList) {
        this.maritalstatusList = maritalstatusList;
    }

    public ArrayList<OptionModel> getBloodgroupList() {
        return bloodgroupList;
    }

    public void setBloodgroupList(ArrayList<OptionModel> bloodgroupList) {
        this.bloodgroupList = bloodgroupList;
    }

    public ArrayList<OptionModel> getProfileforList() {
        return profileforList;
    }

    public void setProfileforList(ArrayList<OptionModel> profileforList) {
        this.profileforList = profileforList;
    }

    public ArrayList<OptionModel> getHightList() {
        return hightList;
    }

    public void setHightList(ArrayList<OptionModel> hightList) {
        this.hightList = hightList;
    }

    public ArrayList<OptionModel> getWightList() {
        return wightList;
    }

    public void setWightList(ArrayList<OptionModel> wightList) {
        this.wightList = wightList;
    }

    public ArrayList<OptionModel> getBodyTypeList() {
        return bodyTypeList;
    }

    public void setBodyTypeList(ArrayList<OptionModel> bodyTypeList) {
        this.bodyTypeList = bodyTypeList;
    }

    public ArrayList<OptionModel> getComplexion() {
        return complexion;
    }

    public void setComplexion(ArrayList<OptionModel> complexion) {
        this.complexion = complexion;
    }

    public ArrayList<OptionModel> getPhysicalStatus() {
        return physicalStatus;
    }

    public void setPhysicalStatus(ArrayList<OptionModel> physicalStatus) {
        this.physicalStatus = physicalStatus;
    }

    public ArrayList<OptionModel> getNoOfChildren() {
        return noOfChildren;
    }

    public void setNoOfChildren(ArrayList<OptionModel> noOfChildren) {
        this.noOfChildren = noOfChildren;
    }

    public ArrayList<OptionModel> getLivingWithMe() {
        return livingWithMe;
    }

    public void setLivingWithMe(ArrayList<OptionModel> livingWithMe) {
        this.livingWithMe = livingWithMe;
    }
}
