/*
 * Turns the result of a Retrofit Call into exactly one of two callbacks: onSuccess with the parsed
 * body, or onFailure with a message. A body that extends BaseResponse counts as a success only
 * when its status is "success" or "sucess", in any letter case. Any other body from a 2xx reply
 * goes straight to onSuccess. Non-2xx replies and transport errors end in onFailure, carrying the
 * server's message or a fixed text.
 */
package com.quarara.vmmapp.api;

import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.utils.Utils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallBack<T> implements Callback<T> {


    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        boolean isSuccessFullResponse = false;
        T apiResponse = null;
        if (response != null && response.isSuccessful()) {
            apiResponse = response.body();
            if (apiResponse instanceof BaseResponse) {
                if (apiResponse != null && ((BaseResponse) apiResponse).getStatus()
                        .equalsIgnoreCase("success") || ((BaseResponse) apiResponse)
                        .getStatus().equalsIgnoreCase("sucess")) {
                    isSuccessFullResponse = true;
                }
            } else {
                // Responses without a status wrapper are passed through as they are
                onSuccess(apiResponse);
                return;
            }

        }

        if (isSuccessFullResponse) {
            onSuccess(apiResponse);
        } else {
            String error = "Error parsing response.";
            // By this point apiResponse is non-null only for a BaseResponse, because other types
            // returned early, so the cast holds. After an HTTP error apiResponse stays null, and
            // the default text is used.
            if (apiResponse != null && ((BaseResponse) apiResponse).getMessage() != null) {
                error = ((BaseResponse) apiResponse).getMessage();
            }

            if (Utils.getUtils().isEmpty(error)) {
                error = "Please try again.";
            }

            onFailure(error);

        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // IOException covers network-level failures such as timeouts, and these get a fixed
        // connection message.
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
