/*
 * Persists three separate states as enum names in one private SharedPreferences file: the user
 * state, the new-user step and the register-user state. Each getter reads its string and maps it
 * back with valueOf. It returns a fixed default when the key is empty or holds a name the enum
 * lacks. Each setter writes name() and commits. All methods share one cached SharedPreferences
 * instance, created on first use.
 */
package com.quarara.vmmapp.model.lifeCycleModel;

import android.content.Context;
import android.content.SharedPreferences;

public class UserLifeCycleModel {

    public static enum RegisterUserState {
        LoggedInUser,
        NoLoggedInUser
    }
    public static enum NewUserState {
        /**
         * Values are stored by name(), so renaming or removing a constant makes saved values fail
         * valueOf and read back as the default. Reordering the constants is harmless, because
         * ordinals are never stored.
         */
        RegisterDetails, BasicDetails, EducationDetails, lifeStyleDetails, ReligionDetails, FamilyDetails, SavePassword, RequestOtp
    }

    public static enum UserState {
        SelectCasteScreen, NewUser, RegisterUser
    }


    private static final String PREFRENCE_NAME = "userPrefrence";
    /**
     * Cached on the first getPreferences call and reused for the life of the process. The Context
     * passed to later calls is not used to look the file up again.
     */
    private static SharedPreferences prefs=null;
    private static final String STATE_KEY = "state";
    private static final String NEW_USER_STATE_KEY = "newUserState";
    private static final String REGISTER_USER_STATE_KEY = "registerUserKey";

    public static NewUserState getNewUserState(Context context) {
        // The empty default marks a missing key. A fresh install returns RegisterDetails, and so
        // does a stored string such as "OldStep", which valueOf rejects with
        // IllegalArgumentException.
        String state = getPreferences(context).getString(NEW_USER_STATE_KEY, "");
        if (state.length() == 0) {
            return NewUserState.RegisterDetails;
        } else {
            try {
                return NewUserState.valueOf(state);
            } catch (IllegalArgumentException e) {
                return NewUserState.RegisterDetails;
            }

        }
    }
    public static void setNewUserState(Context context, NewUserState state) {

        SharedPreferences settings = getPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        // state must not be null, or name() throws before anything is written. commit() writes
        // synchronously on the calling thread.
        editor.putString(NEW_USER_STATE_KEY, state.name());
        editor.commit();

    }

    public static UserState getUserState(Context context) {
        String state = getPreferences(context).getString(STATE_KEY, "");
        if (state.length() == 0) {
            // SelectCasteScreen is the starting state for an empty or unrecognised stored value.
            return UserState.SelectCasteScreen;
        } else {
            try {
                return UserState.valueOf(state);
            } catch (IllegalArgumentException e) {
                return UserState.SelectCasteScreen;
            }

        }
    }

    public static void setUserState(Context context, UserState state) {

        SharedPreferences settings = getPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(STATE_KEY, state.name());
        editor.commit();

    }



    public static RegisterUserState getRegisterUserState(Context context) {
        String state = getPreferences(context).getString(REGISTER_USER_STATE_KEY, "");
        if (state.length() == 0) {
            // NoLoggedInUser is the result both when nothing was ever stored and when the stored
            // name is unknown.
            return RegisterUserState.NoLoggedInUser;
        } else {
            try {
                return RegisterUserState.valueOf(state);
            } catch (IllegalArgumentException e) {
                return RegisterUserState.NoLoggedInUser;
            }

        }
    }

    public static void setRegisterUserState(Context context, RegisterUserState state) {

        SharedPreferences settings = getPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(REGISTER_USER_STATE_KEY, state.name());
        editor.commit();

    }



    /**
     * Removes every key in the preference file, so all three states read back as their defaults
     * afterwards.
     */
    public static void clear(Context context) {

        SharedPreferences settings = getPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();

    }

    /**
     * Lazy initialisation without locking. The first call needs a usable Context, and MODE_PRIVATE
     * limits the file to this app.
     */
    private static SharedPreferences getPreferences(Context context) {
        if (prefs == null) {

            prefs = context.getSharedPreferences(
                    PREFRENCE_NAME, Context.MODE_PRIVATE);
        }

        return prefs;
    }

    /**
     * Does the same as clear. After it, getRegisterUserState returns NoLoggedInUser, getUserState
     * returns SelectCasteScreen and getNewUserState returns RegisterDetails.
     */
    public static void logout(Context context) {
        SharedPreferences settings = getPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }
}
