/*
 * Runs the connect screen. onCreate requests an interstitial, and onAdLoadFinished either shows
 * that ad or, with none, broadcasts the connect action at once. In the second case it then polls
 * the shared tunnel until it reports CONNECTED before requesting a second ad. If that second load
 * fails, the screen broadcasts the connected-UI action and closes.
 */
package com.selrabex.jimbo2023.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.fast.vpn.v2nitrovpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selrabex.jimbo2023.app.App;

import tunnel.VpnTunnel;

/**
 * Shown while connecting. It loads its interstitial; shown, the ad's end sends the connect
 * broadcast (ConnectingNoVpnAdCallback). With no ad it connects first and shows an ad loaded
 * through the tunnel (ConnectingVpnAdCallback, "ByVPN").
 */
public final class ConnectingActivity extends Activity {
    private static final long TUNNEL_CHECK_MS = 250L;

    /**
     * Main-looper handler, so the posted tunnel checks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAd interstitialAd;
    private boolean connectedFirst;
    private boolean disconnectPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        ((TextView) findViewById(R.id.progress_text)).setText(R.string.state_connecting);
        InterstitialAd.load(this, getString(R.string.ad_unit_connect_interstitial), new AdRequest.Builder().build(),
                new ConnectingInterstitialLoadCallback(this));
    }

    public static void setInterstitialAd(ConnectingActivity activity, InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    public static InterstitialAd getInterstitialAd(ConnectingActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * The argument is ignored; the tag is fixed.
     */
    public static String getLogTag(ConnectingActivity activity) {
        return "ConnectingActivity";
    }

    public static boolean isConnected(ConnectingActivity activity) {
        // Reads the tunnel kept in App, the same one that MainActivity starts on the connect
        // broadcast.
        return ((App) activity.getApplication()).tunnel.getState() == VpnTunnel.CONNECTED;
    }

    /**
     * With an ad, the ad is shown and nothing else happens here; without one, connectedFirst is
     * set before the broadcast so that back presses from then on are recorded.
     */
    public void onAdLoadFinished() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            return;
        }
        connectedFirst = true;
        // MainActivity's receiver starts the tunnel on this action, so it only takes effect while
        // MainActivity has that receiver registered.
        sendBroadcast(new Intent("v2nitrovpnconnectV2rayBroadCastIntentFilter"));
        loadAdByVpn();
    }

    /** Loads the ByVPN ad once the tunnel is up. */
    private void loadAdByVpn() {
        // Reposts itself every TUNNEL_CHECK_MS until the tunnel is CONNECTED. For example, a
        // tunnel that is up after 600 ms is seen on the fourth check, at 750 ms.
        if (!isConnected(this)) {
            handler.postDelayed(this::loadAdByVpn, TUNNEL_CHECK_MS);
            return;
        }
        InterstitialAd.load(this, getString(R.string.ad_unit_connect_interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        setInterstitialAd(ConnectingActivity.this, ad);
                        // The content callback is set before show, so this ad's events go to
                        // ConnectingVpnAdCallback.
                        ad.setFullScreenContentCallback(new ConnectingVpnAdCallback(ConnectingActivity.this));
                        ad.show(ConnectingActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        handleAdError();
                        // The tunnel is already up on this path, so MainActivity is told to show
                        // the connected state and this screen closes.
                        sendBroadcast(new Intent("v2nitrovpnchangeUiStateToConnectedBroadCastIntentFilter"));
                        finish();
                    }
                });
    }

    public void handleAdError() {
        Log.w(getLogTag(this), "Ad error, going on without that ad");
    }

    public boolean isDisconnectPending() {
        return disconnectPending;
    }

    /** Back while the tunnel is already up asks to disconnect once the ByVPN ad is over. */
    @Override
    public void onBackPressed() {
        // Counts only once connectedFirst is set; isDisconnectPending exposes the flag.
        if (connectedFirst) disconnectPending = true;
    }
}
