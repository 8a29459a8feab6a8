/*
 * Read-only reply type: Gson fills the private list from the response array, and since the class
 * has no setter, callers can only read the list.
 */
package com.quarara.vmmapp.api.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.memberShipModels.MyPlanDetailsModel;

import java.util.ArrayList;

public class PlanDetailsResponse extends BaseResponse {

    public PlanDetailsResponse(String status,String message,String error) {
        super(status,message,error);

    }
    /**
     * The field is private, but Gson still sets it by reflection.
     */
    @Expose
    @SerializedName("response")
    private ArrayList<MyPlanDetailsModel> myPlanDetailsModelArrayList;

    public ArrayList<MyPlanDetailsModel> getMyPlanDetailsModelArrayList() {
        return myPlanDetailsModelArrayList;
    }
}
