package com.quarara.vmmapp.model.profileDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The server's answer to a photo change: the message and the album as it now stands.
 */
public class UploadPhotoModel {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("photos")
    @Expose
    private ArrayList<PhotoModel> photoModels;

    public String getMessage() {
        return message;
    }

    public ArrayList<PhotoModel> getPhotoModels() {
        return photoModels;
    }
}
