/*
 * Community record filled by Gson, with getters and setters for the id, the display name and the
 * small name. Each maps to a key without separators: castid, castname and castsmallname.
 */
package com.quarara.vmmapp.model.inputTypeModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A community the app serves; its small name is the path segment of every server call.
 */
public class CasteModel implements Serializable {

    @SerializedName("castid")
    @Expose
    private String castId;

    @SerializedName("castname")
    @Expose
    private String castName;

    /**
     * The setter stores the value as given, with no trimming or check, and a null value also stays
     * as it is.
     */
    @SerializedName("castsmallname")
    @Expose
    private String castSmallName;

    public String getCastId() {
        return castId;
    }

    public void setCastId(String castId) {
        this.castId = castId;
    }

    public String getCastName() {
        return castName;
    }

    public void setCastName(String castName) {
        this.castName = castName;
    }

    public String getCastSmallName() {
        return castSmallName;
    }

    public void setCastSmallName(String castSmallName) {
        this.castSmallName = castSmallName;
    }
}
