/*
 * Read-only plan record filled by Gson. Every value arrives as a string, amounts and counts
 * included, and a key missing from the JSON leaves its field null.
 */
package com.quarara.vmmapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A membership plan offered by the server, shown by PlanFragment.
 */
public class PlanDetailsModel implements Serializable {

    @SerializedName("planId")
    @Expose
    private String planId;

    @SerializedName("planName")
    @Expose
    private String planName;

    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;

    /**
     * The Java name permonthsCount differs from the key permonth_count; Gson matches on the key
     * only.
     */
    @SerializedName("permonth_count")
    @Expose
    private String permonthsCount;

    @SerializedName("total_count")
    @Expose
    private String totalCount;

    /**
     * A plain list of feature strings. It is null when the key is absent, so code that iterates it
     * must check for null first.
     */
    @SerializedName("features")
    @Expose
    private ArrayList<String> featuresModels;

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getPermonthsCount() {
        return permonthsCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public ArrayList<String> getFeaturesModels() {
        return featuresModels;
    }
}
