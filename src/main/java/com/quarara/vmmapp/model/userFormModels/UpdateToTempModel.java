/*
 * Carries an activation id and a mobile number, read from and written to JSON under the snake_case
 * keys activation_id and mobile_number. NewUserPreference stores it as JSON and reads it back.
 */
package com.quarara.vmmapp.model.userFormModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateToTempModel implements Serializable{
    @SerializedName("activation_id")
    @Expose
    private String activation_id;
    @SerializedName("mobile_number")
    @Expose
    private String mobile_number;

    public String getActivation_id() {
        return activation_id;
    }

    public void setActivation_id(String activation_id) {
        this.activation_id = activation_id;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }
}
