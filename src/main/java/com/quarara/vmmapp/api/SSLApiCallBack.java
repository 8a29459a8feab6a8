/*
 * A Retrofit callback with no status check: every 2xx reply hands its body, which can be null, to
 * onSuccess, and every other reply gets a fixed retry message. Failures are reported as in
 * ApiCallBack, with IOException mapped to a connection message.
 */
package com.quarara.vmmapp.api;

import com.quarara.vmmapp.utils.Utils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class SSLApiCallBack<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (response != null && response.isSuccessful()) {
            onSuccess(response.body());


        } else {
            onFailure("Please  try again");
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof IOException) {
            onFailure("Slow Internet Connection,Please Try Again.");
        } else {
            onFailure(!Utils.getUtils().isEmpty(t.getLocalizedMessage()) ? t.getLocalizedMessage() : "Please  try again");
        }
    }

    //Callback responses
    // use this method For Successful case
    public abstract void onSuccess(T response);

    //Use this method for failure case
    public abstract void onFailure(String message);

}
