package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics, which no registry here serves: it keeps every logged event, its
 * name and its parameters, where a run can read them.
 */
public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;
    private final List<String> eventNames = new ArrayList<>();
    private final List<Bundle> eventParams = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        eventNames.add(name);
        eventParams.add(params);
    }

    public synchronized List<String> getEventNames() {
        return new ArrayList<>(eventNames);
    }

    public synchronized List<Bundle> getEventParams() {
        return new ArrayList<>(eventParams);
    }
}
