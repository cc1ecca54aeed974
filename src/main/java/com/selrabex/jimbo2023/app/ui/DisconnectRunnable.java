/*
 * Runs one step of the disconnect flow on a DisConnectingActivity, chosen by step, and schedules
 * the following step through a main-looper Handler.
 */
package com.selrabex.jimbo2023.app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Helper class for making delays in the vpn disconnection and ad show process.
 */
public final class DisconnectRunnable implements Runnable {
    /**
     * 0 sends the stop broadcast and schedules the final step, 1 continues the disconnect, and any
     * other value reports the service stopped.
     */
    public final int step;
    public final DisConnectingActivity activity;

    public DisconnectRunnable(DisConnectingActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.step) {
            case 0: {
                activity.sendBroadcast(new Intent("v2nitrovpnStopV2rayServiceAndDisconnectIntentFilter"));
                // Posts step 2, which falls to the default branch, so 2000 ms after the stop
                // broadcast onServiceStopped runs on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DisconnectRunnable(activity, 2), 2000L);
                return;
            }
            case 1: {
                DisConnectingActivity.continueDisconnect(this.activity);
                return;
            }
        }
        DisConnectingActivity.onServiceStopped(this.activity);
    }
}
