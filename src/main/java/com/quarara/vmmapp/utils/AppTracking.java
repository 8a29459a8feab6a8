/*
 * Sends analytics events to Firebase Analytics for screens, fragments, button clicks and the
 * outcome of API calls. Each public tracker builds a Bundle of string parameters and logs it
 * through one lazily created FirebaseAnalytics instance held in a static field. The two API
 * trackers start from a bundle that already carries the device maker, model and OS release. They
 * then add the API name, the user id and name, and a coarse network label taken from the active
 * connection. No call order is needed, because whichever tracker runs first creates the shared
 * instance.
 */
package com.quarara.vmmapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT;
import static android.telephony.TelephonyManager.NETWORK_TYPE_CDMA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EDGE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GPRS;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_IDEN;
import static android.telephony.TelephonyManager.NETWORK_TYPE_LTE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_UMTS;

/**
 * Track the basic event which occurred in the application
 *
 */
public class AppTracking {
    /**
     * Shared by all trackers and created on first use by getFirebaseAnalytics; it then stays for
     * the life of the process.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The screen event is logged under the name "EVENT_ACTIVITY", so reports must look for that
     * string rather than the constant's name.
     */
    private static String EVENT_SCREEN = "EVENT_ACTIVITY";
    private static String EVENT_BUTTON_CLICK = "EVENT_BUTTON_CLICK";
    private static String EVENT_FRAGMENT = "EVENT_FRAGMENT";
    private static String EVENT_API_ERROR = "EVENT_API_ERROR";
    private static String EVENT_API_SUCCESS = "EVENT_API_SUCCESS";


    /**
     * Parameter keys put into event bundles; getBundle fills the device keys and the individual
     * trackers fill the rest.
     */
    private static String KEY_SCREEN_NAME = "SCREEN_NAME";
    private static String KEY_BUTTON_CLICK = "BUTTON_CLICK";
    private static String KEY_FRAGMENT_NAME = "FRAGMENT_NAME";
    private static String KEY_API_ERROR = "API_ERROR";
    private static String KEY_DEVICE_MANUFACTURE = "DEVICE_MANUFACTURE";
    private static String KEY_DEVICE_NAME = "DEVICE_NAME";
    private static String KEY_SDK_VERISON = "DEVICE_SDK";
    private static String KEY_USER_NAME = "USER_NAME";
    private static String KEY_USER_ID = "USER_ID";
    private static String KEY_API_NAME = "API_NAME";
    private static String KEY_NETWORK_TYPE = "NETWORK_TYPE";

    /**
     * Synchronized so two threads tracking at once cannot each create an instance; only the first
     * call's context reaches getInstance, and later contexts are ignored.
     */
    private static synchronized FirebaseAnalytics getFirebaseAnalytics(Context mContext) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        }
        return mFirebaseAnalytics;

    }

    public static void trackScreen(Context mContext, String screenName) {

        Bundle bundle = new Bundle();
        bundle.putString(KEY_SCREEN_NAME, screenName);
        getFirebaseAnalytics(mContext).logEvent(EVENT_SCREEN, bundle);

    }

    public static void trackButtonClick(Context mContext, String buttonName) {

        Bundle bundle = new Bundle();
        bundle.putString(KEY_BUTTON_CLICK, buttonName);
        getFirebaseAnalytics(mContext).logEvent(EVENT_BUTTON_CLICK, bundle);
    }

    public static void trackFragment(Context mContext, String fragmentName) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT_NAME, fragmentName);
        getFirebaseAnalytics(mContext).logEvent(EVENT_FRAGMENT, bundle);
    }


    /**
     * Records a failed API call as EVENT_API_ERROR: the device bundle plus the error text, API
     * name, user details and network label.
     */
    public static void trackApiError(Context mContext, String userId, String name, String apiName, String error) {
        Bundle bundle = getBundle();
        bundle.putString(KEY_API_ERROR, error);
        bundle.putString(KEY_API_NAME, apiName);
        bundle.putString(KEY_USER_ID, userId);
        bundle.putString(KEY_USER_NAME, name);
        bundle.putString(KEY_NETWORK_TYPE, getNetworkType(mContext));
        getFirebaseAnalytics(mContext).logEvent(EVENT_API_ERROR, bundle);
    }

    /**
     * Carries the same parameters as trackApiError except the error text, logged as
     * EVENT_API_SUCCESS so both outcomes can be compared per API and per network.
     */
    public static void trackApiSuccess(Context mContext, String userId, String name, String apiName) {
        Bundle bundle = getBundle();
        bundle.putString(KEY_API_NAME, apiName);
        bundle.putString(KEY_USER_ID, userId);
        bundle.putString(KEY_USER_NAME, name);
        bundle.putString(KEY_NETWORK_TYPE, getNetworkType(mContext));
        getFirebaseAnalytics(mContext).logEvent(EVENT_API_SUCCESS, bundle);
    }


    /**
     * Starts every API event bundle with facts from Build, so the manufacturer, model and OS
     * release string appear on each API event.
     */
    private static Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DEVICE_MANUFACTURE, Build.MANUFACTURER);
        bundle.putString(KEY_DEVICE_NAME, Build.MODEL);
        bundle.putString(KEY_SDK_VERISON, Build.VERSION.RELEASE);
        return bundle;
    }


    /**
     * Labels the active connection: "NOT_CONNECTED" when there is no active network or it is not
     * connected, "WIFI" for Wi-Fi, a generation label for mobile, and "?" otherwise.
     */
    private static String getNetworkType(Context context) {
        String networkStatus = "NOT_CONNECTED";
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == TYPE_WIFI) {
                networkStatus = "WIFI";
            } else if (activeNetwork.getType() == TYPE_MOBILE) {
                int networkType = activeNetwork.getSubtype();
                // Mobile subtypes are grouped by generation: LTE gives "4G", HSPAP gives "3G" and
                // EDGE gives "2G", while any subtype not listed here falls to "?".
                switch (networkType) {
                    case NETWORK_TYPE_GPRS:
                    case NETWORK_TYPE_EDGE:
                    case NETWORK_TYPE_CDMA:
                    case NETWORK_TYPE_1xRTT:
                    case NETWORK_TYPE_IDEN:
                        networkStatus = "2G";
                        break;
                    case NETWORK_TYPE_UMTS:
                    case NETWORK_TYPE_EVDO_0:
                    case NETWORK_TYPE_EVDO_A:
                    case NETWORK_TYPE_HSDPA:
                    case NETWORK_TYPE_HSUPA:
                    case NETWORK_TYPE_HSPA:
                    case NETWORK_TYPE_EVDO_B:
                    case NETWORK_TYPE_EHRPD:
                    case NETWORK_TYPE_HSPAP:
                        networkStatus = "3G";
                        break;
                    case NETWORK_TYPE_LTE:
                        networkStatus = "4G";
                        break;

                    default:
                        networkStatus = "?";
                }
            } else {
                // The connection uses a transport that is neither Wi-Fi nor mobile, so no
                // generation label applies.
                networkStatus = "?";
            }
        }

        return networkStatus;
    }

}
