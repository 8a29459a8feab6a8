/*
 * Read-only id and name pair filled by Gson from the keys id and name; both stay null when the
 * keys are absent.
 */
package com.quarara.vmmapp.model.inputTypeModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A currency the income can be given in.
 */
public class CurrencyModel {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
