package com.quarara.vmmapp.model;

import com.quarara.vmmapp.model.searchModels.ProfileListModel;

import java.util.ArrayList;

/**
 * A section of the dashboard: its label and the profiles shown under it.
 */
public class SectionModel {

    private String sectionLabel;
    private ArrayList<ProfileListModel> itemArrayList;

    public SectionModel(String sectionLabel, ArrayList<ProfileListModel> itemArrayList) {
        this.sectionLabel = sectionLabel;
        this.itemArrayList = itemArrayList;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public ArrayList<ProfileListModel> getItemArrayList() {
        return itemArrayList;
    }
}
