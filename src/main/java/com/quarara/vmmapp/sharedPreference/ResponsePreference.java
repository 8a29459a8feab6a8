/*
 * Caches server responses and session values in a private SharedPreferences file: a caste list,
 * the chosen caste, the user object, drop-down data and the FCM token. Models are stored as Gson
 * JSON and parsed back on read; parse errors are printed and turned into a null result. Writes use
 * apply(), which updates memory at once and writes to disk later. The auth token has no key of its
 * own and is read out of the saved drop-down data. clear removes everything but carries the FCM
 * token over.
 */
package com.quarara.vmmapp.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarara.vmmapp.model.DropDownModel;
import com.quarara.vmmapp.model.UserObject;
import com.quarara.vmmapp.model.inputTypeModels.CasteModel;
import com.quarara.vmmapp.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResponsePreference {

    private static String RESPONSE_PREFERENCE = "com.ihante.vivahmatchmaker.sharedPreference.responsePreference";
    private static String SELECT_CASTE_KEY = "SelectCasteKey";
    private static String USER_OBJECT = "userObject";
    private static String DROP_DOWN = "dropDown";
    private static String FCM_TOKEN = "fcmToken";
    private static String USER_MAIN_CASTE = "userMainCaste";
    /**
     * Created lazily by getGson and shared by all methods in this class.
     */
    private static Gson gson;

    private static synchronized SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(RESPONSE_PREFERENCE, Context.MODE_PRIVATE);
    }

    private static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Reads the raw string saved by saveSelectCasteResponse and parses it as a JSON array of
     * CasteModel, then copies it into an ArrayList because the parsed value is typed only as List.
     * Returns null when nothing is saved or parsing fails, and an empty list when the saved array
     * is empty.
     */
    public static ArrayList<CasteModel> getSelectCasteResponse(Context context) {
        ArrayList<CasteModel> list = null;
        try {
        SharedPreferences preferences = getPreferences(context);
        String response = preferences.getString(SELECT_CASTE_KEY, null);
            if (!Utils.getUtils().isEmpty(response)) {
                Type listType = new TypeToken<List<CasteModel>>() {
                }.getType();
                List<CasteModel> arrayList = getGson().fromJson(response, listType);
                list = new ArrayList<CasteModel>(arrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Stores the response string unparsed; it must be a JSON array of caste objects for
     * getSelectCasteResponse to read it back.
     */
    public static void saveSelectCasteResponse(Context context, String response) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECT_CASTE_KEY, response);
        editor.apply();
    }

    /**
     * Saved under USER_MAIN_CASTE, separate from the caste list, and read back by getUserCaste.
     */
    public static void setSelectCaste(Context context, CasteModel caste) {
        Log.d("setCaste", "" + getGson().toJson(caste));
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_MAIN_CASTE, getGson().toJson(caste));
        editor.apply();
    }
    public static CasteModel getUserCaste(Context context) {
        CasteModel casteModel = null;
        SharedPreferences preferences = getPreferences(context);
        String response = preferences.getString(USER_MAIN_CASTE, null);

        try {
            if (!Utils.getUtils().isEmpty(response)) {
                casteModel = getGson().fromJson(response, CasteModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return casteModel;
    }

    /**
     * The same JSON string is both logged and stored; getUserObject parses it back into a
     * UserObject.
     */
    public static void saveUserObject(Context context, UserObject userObject) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        Log.d("userObject", "" + getGson().toJson(userObject));
        editor.putString(USER_OBJECT, getGson().toJson(userObject));
        editor.apply();
    }

    public static UserObject getUserObject(Context context) {
        UserObject userObject = null;
        SharedPreferences preferences = getPreferences(context);
        String response = preferences.getString(USER_OBJECT, null);

        try {
            if (!Utils.getUtils().isEmpty(response)) {
                userObject = getGson().fromJson(response, UserObject.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userObject;
    }

    public static void saveDropDownValue(Context context, DropDownModel dropDownModel) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(DROP_DOWN, getGson().toJson(dropDownModel));
        editor.apply();
    }

    public static DropDownModel getDropDownModel(Context context) {
        DropDownModel dropDownModel = null;
        SharedPreferences preferences = getPreferences(context);
        String response = preferences.getString(DROP_DOWN, null);

        try {
            if (!Utils.getUtils().isEmpty(response)) {
                dropDownModel = getGson().fromJson(response, DropDownModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dropDownModel;
    }


    // Clears all stored responses but keeps the FCM token
    public static void clear(Context context) {
        // The token is read before clearing because clear() would remove it. Both edits go through
        // the same preferences, so the cleared state is applied first and the restored token
        // second. If no token was stored, null is written back, which removes the key.
        String token = getFCMToken(context);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
        saveFCMToken(context, token);
    }

    public static void saveFCMToken(Context context, String fcmToken) {
        // Logs only whether a token is present, never its value.
        Log.d("saveToken", "" + (fcmToken != null));
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FCM_TOKEN, fcmToken);
        editor.apply();
    }

    public static String getFCMToken(Context context) {
        String response = null;
        SharedPreferences preferences = getPreferences(context);
        response = preferences.getString(FCM_TOKEN, null);
        try {
            // An empty stored value is reported as null, so callers need just one check for a
            // missing token.
            if (Utils.getUtils().isEmpty(response)) {
                response = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }

    /**
     * The auth token lives inside the saved DropDownModel. This returns null until
     * saveDropDownValue has stored a model that holds a token, and again after clear. A parse
     * failure is caught and also gives null.
     */
    public static String getAuthToken(Context context) {
        String authToken = null;
        SharedPreferences preferences = getPreferences(context);
        String response = preferences.getString(DROP_DOWN, null);
        try {
            if (!Utils.getUtils().isEmpty(response)) {
                DropDownModel dropDownModel = getGson().fromJson(response, DropDownModel.class);
                authToken = dropDownModel.getAuthToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return authToken;
    }
}
