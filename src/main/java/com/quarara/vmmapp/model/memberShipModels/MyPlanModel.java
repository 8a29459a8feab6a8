/*
 * Read-only plan entry filled by Gson. The start and end dates stay as the server's strings,
 * unparsed, so any date comparison is left to the callers.
 */
package com.quarara.vmmapp.model.memberShipModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The member's current plan; the first entry of the account details decides whether the member is paid.
 */
public class MyPlanModel implements Serializable {

    @SerializedName("planId")
    @Expose
    private String planId;

    @SerializedName("planName")
    @Expose
    private String planName;

    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    /**
     * The key isPaid binds to a primitive boolean, so a missing key reads as false, which means
     * unpaid.
     */
    @SerializedName("isPaid")
    @Expose
    private boolean paid;

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isPaid() {
        return paid;
    }
}
