/*
 * Reply that reads a list of MyPlanModel from the response array, alongside the status, message
 * and error kept by BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.memberShipModels.MyPlanModel;

import java.util.ArrayList;

public class UpdatePlanResponse extends BaseResponse {
    public UpdatePlanResponse(String status,String message,String error) {
        super(status,message,error);

    }
    /**
     * Elements keep the order of the JSON array, and the list is null when response is missing.
     */
    @Expose
    @SerializedName("response")
    ArrayList<MyPlanModel> updatePlanList;

    public void setUpdatePlanList(ArrayList<MyPlanModel> updatePlanList) {
        this.updatePlanList = updatePlanList;
    }

    public ArrayList<MyPlanModel> getUpdatePlanList() {
        return updatePlanList;
    }
}
