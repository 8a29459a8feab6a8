/*
 * Reply type that maps the response member to a SelectCastResponseList. The field is declared
 * after its accessors, which does not change how Gson reads it.
 */
package com.quarara.vmmapp.api.apiModel.loginModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.model.SelectCastResponseList;

public class SelectCasteResponse  extends BaseResponse{
    public SelectCasteResponse(String status,String message,String error) {
        super(status,message,error);
    }

    public SelectCastResponseList getCasteModel() {
        return casteModel;
    }

    public void setCasteModel(SelectCastResponseList casteModel) {
        this.casteModel = casteModel;
    }

    /**
     * Gson matches this field by its SerializedName key, not by the Java field name.
     */
    @Expose
    @SerializedName("response")
    SelectCastResponseList casteModel;
}
