/*
 * Typed reply that keeps status, message and error in BaseResponse and reads the dashboard payload
 * from the JSON member response.
 */
package com.quarara.vmmapp.api.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarara.vmmapp.model.DashBoardModel;

public class DashBoardDetailsModel extends BaseResponse {
    public DashBoardDetailsModel(String status,String message,String error) {
        super(status,message,error);

    }
    @Expose
    @SerializedName("response")
    DashBoardModel dashBoardModel;

    public void setDashBoardModel(DashBoardModel dashBoardModel) {
        this.dashBoardModel = dashBoardModel;
    }

    public DashBoardModel getDashBoardModel() {
        return dashBoardModel;
    }
}
