package com.quarara.vmmapp.model.profileDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A photo of a member's album: its id, file name and "1" in isDefault for the profile picture.
 */
public class PhotoModel implements Serializable {

    @SerializedName("photoid")
    @Expose
    private String id;

    @SerializedName("imageurl")
    @Expose
    private String url;

    @SerializedName("isDefault")
    @Expose
    private String isDefault;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
