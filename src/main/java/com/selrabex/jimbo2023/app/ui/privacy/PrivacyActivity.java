/*
 * Shows the privacy policy. On accept, it stores PRIVACY_ACCEPTED in AppSettings, opens the main
 * screen and closes itself.
 */
package com.selrabex.jimbo2023.app.ui.privacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fast.vpn.v2nitrovpn.R;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import settings.AppSettings;

/**
 * The privacy policy. Accepting it records the acceptance, so the splash does not show it again,
 * and opens the main screen.
 */
public final class PrivacyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.btn_accept).setOnClickListener(v -> {
            AppSettings.setPrivacyState(AppSettings.PRIVACY_ACCEPTED);
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and removes the
            // screens above it, instead of stacking a second copy.
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            finish();
        });
    }
}
