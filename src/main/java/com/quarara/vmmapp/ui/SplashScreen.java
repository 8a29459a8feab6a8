package com.quarara.vmmapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.quarara.vmmapp.sharedPreference.ResponsePreference;
import com.quarara.vmmapp.ui.login.activity.SelectCasteScreen;

/**
 * The launcher: keeps this install's messaging token, which the dropdown sync, login and
 * registration send, and opens SelectCasteScreen, which routes on by the stored state.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ResponsePreference.getFCMToken(this) == null) {
            ResponsePreference.saveFCMToken(this, FirebaseInstanceId.getInstance().getToken());
        }
        startActivity(new Intent(this, SelectCasteScreen.class));
        finish();
    }
}
