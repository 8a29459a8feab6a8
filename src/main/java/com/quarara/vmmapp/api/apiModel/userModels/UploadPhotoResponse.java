/*
 * Reads the reply to a photo upload. The "response" object is decoded into an UploadPhotoModel,
 * and status, message and error go to BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel.userModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.profileDetails.UploadPhotoModel;

public class UploadPhotoResponse extends BaseResponse {

    /**
     * Left null if the reply lacks a "response" key.
     */
    @Expose
    @SerializedName("response")
    UploadPhotoModel uploadPhotoModel;

    public UploadPhotoResponse(String status, String message, String error) {
        super(status, message, error);
    }

    public UploadPhotoModel getUploadPhotoModel() {
        return uploadPhotoModel;
    }

    public void setUploadPhotoModel(UploadPhotoModel uploadPhotoModel) {
        this.uploadPhotoModel = uploadPhotoModel;
    }
}
