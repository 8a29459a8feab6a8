/*
 * Holds one membership plan summary that Gson reads from JSON. Every value is kept as the String
 * received, including the contact counts and the expiry date, so callers must parse any number
 * themselves. There are only getters, so the fields are filled only by Gson's reflection.
 */
package com.quarara.vmmapp.model.memberShipModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyPlanDetailsModel implements Serializable {

    @SerializedName("planName")
    @Expose
    private String planName;
    @SerializedName("TotalContact")
    @Expose
    private String totalContact;
    @SerializedName("TakenContact")
    @Expose
    private String takenContact;
    /**
     * The JSON key is "MaxLimitPermonth", and the annotation value, not the field name, must match
     * it, letter case included.
     */
    @SerializedName("MaxLimitPermonth")
    @Expose
    private String maxLimitPerMonth;
    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;

    public String getPlanName() {
        return planName;
    }

    public String getTotalContact() {
        return totalContact;
    }

    public String getTakenContact() {
        return takenContact;
    }

    public String getMaxLimitPerMonth() {
        return maxLimitPerMonth;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
