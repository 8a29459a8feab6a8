/*
 * Reply type that reads a LifeStyleDetailsModel from response. Its layout matches the other detail
 * replies in this package and differs only in payload type.
 */
package com.quarara.vmmapp.api.apiModel.registrationModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.userFormModels.LifeStyleDetailsModel;

public class LifeStyleDetailsResponse extends BaseResponse {
    /**
     * Null until Gson fills it from a present response member or the setter runs.
     */
    @Expose
    @SerializedName("response")
    LifeStyleDetailsModel lifeStyleDetailsModel;

    public LifeStyleDetailsModel getLifeStyleDetailsModel() {
        return lifeStyleDetailsModel;
    }

    public void setLifeStyleDetailsModel(LifeStyleDetailsModel lifeStyleDetailsModel) {
        this.lifeStyleDetailsModel = lifeStyleDetailsModel;
    }

    public LifeStyleDetailsResponse(String status,String message,String error) {
        super(status,message,error);

    }
}
