/*
 * Serves the caste list from shared preferences when a copy is stored, and otherwise fetches it
 * through RxApiCall, saves it as Gson JSON and passes it to the caller's handler. Get the instance
 * from getSaveCall first, because that call also creates the static Gson that the fetch path uses.
 * stopSubscription releases the most recent network call.
 */
package com.quarara.vmmapp.api;

import android.content.Context;

import com.google.gson.Gson;
import com.quarara.vmmapp.R;
import com.quarara.vmmapp.callback.ApiHandler;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.Utils;

import java.util.ArrayList;

import rx.Subscription;

public class SaveAndLoad {
    private static SaveAndLoad saveAndLoad;

    /**
     * Lazy singleton with no locking. The Gson is built in the same branch, so it exists only
     * after this method has run once.
     */
    public static SaveAndLoad getSaveCall(){
        if(saveAndLoad==null){
            saveAndLoad=new SaveAndLoad();
            gson=new Gson();
        }
        return saveAndLoad;
    }

   public static Gson gson;


    public void saveCasteList(final Context mContext, final ApiHandler<ArrayList<CasteModel>> handler){
        if(ResponsePreference.getSelectCasteResponse(mContext)==null) {
             subscription  = RxApiCall.getApiCall().getCasteList(new ApiHandler<ArrayList<CasteModel>>() {
                @Override
                public void onSuccess(ArrayList<CasteModel> response) {
                    // A null body is reported as an error with the localized try-again text, and
                    // nothing is cached.
                    if (response != null) {
                        Logger.d("Save", "" + gson.toJson(response));
                        ResponsePreference.saveSelectCasteResponse(mContext, gson.toJson(response));
                        handler.onSuccess(response);
                    } else {

                        handler.onError(mContext.getString(R.string.label_try_again));
                    }
                }

                @Override
                public void onError(String message) {

                    handler.onError(message);
                }
            });

        } else {
            // On the cached path no request is made, so subscription keeps whatever value it had
            // before.
            handler.onSuccess(ResponsePreference.getSelectCasteResponse(mContext));
        }

    }
    public Subscription subscription;

    public void stopSubscription(){
        Utils.getUtils().unSubscribeAPI(subscription);
    }
}
