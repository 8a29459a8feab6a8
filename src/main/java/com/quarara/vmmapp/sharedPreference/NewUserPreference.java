/*
 * Keeps new-user registration data in a private SharedPreferences file as Gson JSON strings under
 * two keys, one for the UserInfoModel and one for the UpdateToTempModel. Each save serializes the
 * model and writes it with commit(). Each read parses the stored string back, and a parse failure
 * becomes a null return. getMap reads the same user-info entry as a flat string map instead of a
 * model, and clear wipes both entries together.
 */
package com.quarara.vmmapp.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarara.vmmapp.model.UserInfoModel;
import com.quarara.vmmapp.model.userFormModels.UpdateToTempModel;
import com.quarara.vmmapp.utils.Logger;
import com.quarara.vmmapp.utils.Utils;

import java.lang.reflect.Type;
import java.util.Map;

public class NewUserPreference {
    private static String USER_DATA_PREFERENCE = "com.ihante.vivahmatchmaker.sharedPreference.newuserpreference";
    private static String USER_KEY = "newUserInfo_key";
    private static String UPDATE_TO_TEMP = "updateTotempResponse";
    /**
     * Shared by every method in this class and created on first use by getGson.
     */
    private static Gson gson;

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(USER_DATA_PREFERENCE, Context.MODE_PRIVATE);
    }

    private static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static void saveUserInfo(Context mContext, UserInfoModel userInfoModel) {
        SharedPreferences preferences = getPreferences(mContext);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_KEY, getGson().toJson(userInfoModel));
        // commit() finishes the disk write before returning, unlike the apply() calls in
        // ResponsePreference.
        editor.commit();
    }

    /**
     * When nothing has been saved yet, this returns an empty UserInfoModel rather than null, so
     * callers can fill it in. Null is returned only when parsing throws.
     */
    public static UserInfoModel getUserInfo(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String response = preferences.getString(USER_KEY, null);
        UserInfoModel userInfoModel = null;
        try {
            if (!Utils.getUtils().isEmpty(response)) {
                userInfoModel = getGson().fromJson(response, UserInfoModel.class);
                Logger.d("User info", "" + getGson().toJson(userInfoModel));
            } else {
                userInfoModel = new UserInfoModel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            userInfoModel = null;
        }
        return userInfoModel;
    }

    /**
     * Parses the saved user info as a Map of strings, so a nested object or array in the JSON
     * makes Gson throw and the method returns null. It also returns null when nothing has been
     * saved.
     */
    public static Map<String, String> getMap(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String response = preferences.getString(USER_KEY, null);
        Map<String, String> map = null;
        try {
            if (!Utils.getUtils().isEmpty(response)) {
                // The anonymous TypeToken subclass keeps the generic Map<String, String> type,
                // which a plain class literal would lose to erasure.
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                map = getGson().fromJson(response, type);
                Logger.d("map", "" + map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }
        return map;
    }

    public static void saveUpdateToTemp(Context mContext, UpdateToTempModel updateToTempModel) {
        SharedPreferences preferences = getPreferences(mContext);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(UPDATE_TO_TEMP, getGson().toJson(updateToTempModel));
        editor.commit();
    }

    public static UpdateToTempModel getUpdateToTempResponse(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String response = preferences.getString(UPDATE_TO_TEMP, null);
        UpdateToTempModel updateToTempModel = null;
        try {
            // Unlike getUserInfo, this returns null when no entry exists, so callers must check
            // the result before using it.
            if (!Utils.getUtils().isEmpty(response)) {
                updateToTempModel = getGson().fromJson(response, UpdateToTempModel.class);
                Logger.d("Update ", "" + getGson().toJson(updateToTempModel));
            }
        } catch (Exception e) {
            e.printStackTrace();
            updateToTempModel = null;
        }
        return updateToTempModel;
    }


    public static void clear(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
}
