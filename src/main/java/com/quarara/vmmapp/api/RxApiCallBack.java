/*
 * An RxJava 1 subscriber that applies the same status check to each emitted BaseResponse. A status
 * of "success" or "sucess", in any letter case, is cast to T and passed to onSuccess. Anything
 * else goes to onFailure with the server's message or a default text. onError maps IOException to
 * a connection message and other errors to their own text. onCompleted does nothing.
 */
package com.quarara.vmmapp.api;

import com.quarara.vmmapp.api.apiModel.BaseResponse;
import com.quarara.vmmapp.utils.Utils;

import java.io.IOException;

import rx.Subscriber;

public abstract class RxApiCallBack<T extends BaseResponse>  extends  Subscriber<BaseResponse>{
    private Class<T> clazz;
    private T apiResponse;

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

        if (e instanceof IOException) {
            onFailure("Slow Internet Connection,Please Try Again.");
        } else {
            onFailure(!Utils.getUtils().isEmpty(e.getLocalizedMessage()) ? e.getLocalizedMessage() : "Please  try again");
        }

    }

    @Override
    public void onNext(BaseResponse response) {
        boolean isSuccessFullResponse = false;

        if (response == null) {
            // A null emission is thrown as a RuntimeException instead of being reported through
            // onFailure.
            throw new RuntimeException("Invalid Data type");
        }

        if (response.getStatus().equalsIgnoreCase("success") || response.getStatus().equalsIgnoreCase("sucess")) {
            isSuccessFullResponse = true;
        }


        if (isSuccessFullResponse) {
            // The cast to T is unchecked. The last successful response is kept in apiResponse.
            apiResponse = (T) response;
            onSuccess(apiResponse);
        } else {
            String error = "Error parsing response.";
            if (response.getMessage() != null) {
                error = response.getMessage();
            }

            if (Utils.getUtils().isEmpty(error)) {
                error = "Please try again.";
            }

            onFailure(error);

        }


    }


    public abstract void onSuccess(T response);

    public abstract void onFailure(String message);

}
