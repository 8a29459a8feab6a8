/*
 * Reply whose response member is a JSON array, which Gson reads into a list of PlanDetailsModel;
 * status, message and error live in BaseResponse.
 */
package com.quarara.vmmapp.api.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.PlanDetailsModel;

import java.util.ArrayList;

public class GetPlanDetailsModel extends BaseResponse {
    public GetPlanDetailsModel(String status,String message,String error) {
        super(status,message,error);

    }

    /**
     * Stays null, not empty, when the reply leaves out response.
     */
    @Expose
    @SerializedName("response")
    ArrayList<PlanDetailsModel> planDetailsModels;

    public void setPlanDetailsModels(ArrayList<PlanDetailsModel> planDetailsModels) {
        this.planDetailsModels = planDetailsModels;
    }

    public ArrayList<PlanDetailsModel> getPlanDetailsModels() {
        return planDetailsModels;
    }
}
