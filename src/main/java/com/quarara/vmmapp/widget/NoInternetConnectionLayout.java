/*
 * Shows a vertical no-connection panel inflated into itself. Its try-again button opens the system
 * Settings screen, so the user can turn on a connection there.
 */
package com.quarara.vmmapp.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quarara.vmmapp.R;

public class NoInternetConnectionLayout extends LinearLayout implements View.OnClickListener {

    public NoInternetConnectionLayout(Context context) {
        super(context);
        initViews(context);
    }

    public NoInternetConnectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NoInternetConnectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_no_internet_connection, this, true);
        // The layout itself is the listener, and this is the only view it is set on, so onClick
        // handles only this button.
        findViewById(R.id.btnTryAgain).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not an
        // Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        v.getContext().startActivity(intent);
    }
}
