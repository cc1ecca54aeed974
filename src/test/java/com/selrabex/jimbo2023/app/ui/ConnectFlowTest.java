/*
 * Checks the connect and disconnect flows across MainActivity, ConnectingActivity and
 * DisConnectingActivity. Some tests let the real flow drive the ad callbacks, and others call the
 * callbacks directly. Progress is observed in three ways: the status text on the main screen,
 * analytics events in the log, and the actions of the broadcasts the app sends, which Robolectric
 * records in the order they were sent.
 */
package com.selrabex.jimbo2023.app.ui;

import static com.selrabex.jimbo2023.app.Screens.idle;
import static com.selrabex.jimbo2023.app.Screens.logged;
import static com.selrabex.jimbo2023.app.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fast.vpn.v2nitrovpn.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tunnel.VpnTunnel;

@RunWith(RobolectricTestRunner.class)
public class ConnectFlowTest {
    /**
     * The cast to App gives access to its tunnel field.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    private static String status(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_status)).getText().toString();
    }

    private List<String> broadcasts() {
        // Only the actions are compared, so the assertions cover which broadcasts were sent and in
        // what order, not their extras.
        return shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    /**
     * Runs a full connect from a fresh main screen and returns that screen connected. Clicking
     * connect queues ConnectingActivity. Within 100 ms its interstitial has been shown, that
     * screen is finishing and the status reads Connecting…. One more second of looper time brings
     * the status to Connected.
     */
    private MainActivity connect() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Disconnected", status(main));
        main.findViewById(R.id.btn_connect).performClick();
        // Robolectric only records started activities, so the connecting screen is built by hand
        // from the intent that main queued.
        Activity connecting = start(shadowOf(main).getNextStartedActivity());
        assertTrue(connecting instanceof ConnectingActivity);
        idle(100);
        assertTrue(logged("IntConAdShowedFullScreenContent53.0"));
        assertTrue(connecting.isFinishing());
        assertEquals("Connecting…", status(main));
        idle(1000);
        assertEquals("Connected", status(main));
        return main;
    }

    @Test
    public void connectShowsTheAdThenTheTunnelConnects() {
        connect();
        assertEquals(VpnTunnel.CONNECTED, app.tunnel.getState());
    }

    @Test
    public void disconnectGoesThroughTheDialogAndTheAds() {
        MainActivity main = connect();
        // While connected, the same button opens a confirm dialog. Its native ad has loaded after
        // 100 ms, and the negative button only closes the dialog.
        main.findViewById(R.id.btn_connect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(100);
        assertTrue(logged("NatDisDialogAdLoaded53.0"));
        dialog.findViewById(R.id.dialog_negative).performClick();
        assertFalse(dialog.isShowing());

        main.findViewById(R.id.btn_connect).performClick();
        // The positive button shows the disconnect interstitial. DisConnectingActivity is queued
        // only after that ad has been dismissed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        idle(100);
        assertTrue(logged("IntDisAdDismissedFullScreenContent53.0"));
        Activity disconnecting = start(shadowOf(main).getNextStartedActivity());
        assertTrue(disconnecting instanceof DisConnectingActivity);
        // The status already reads Disconnected 100 ms into the disconnecting screen. That screen
        // stays open until its own ad loads in the next 2.5 s and finishes only then.
        idle(100);
        assertEquals("Disconnected", status(main));
        assertFalse(disconnecting.isFinishing());
        idle(2500);
        assertTrue(logged("IntDisAdLoaded53.0"));
        assertTrue(disconnecting.isFinishing());
    }

    @Test
    public void failedLoadsStillGoOn() {
        // get without setup leaves the activity uncreated, and these callbacks are called on it
        // directly.
        ConnectingActivity connecting = Robolectric.buildActivity(ConnectingActivity.class).get();
        // A failed connect interstitial load still sends the connect broadcast, so the tunnel
        // starts without the ad.
        new ConnectingInterstitialLoadCallback(connecting).onAdFailedToLoad(new LoadAdError(3, "m", "d"));
        assertEquals(List.of("v2nitrovpnconnectV2rayBroadCastIntentFilter"), broadcasts());

        DisConnectingActivity disconnecting = Robolectric.buildActivity(DisConnectingActivity.class).get();
        // A failed disconnect interstitial load leads to a second ad. That ad's load and dismiss
        // events are logged before the screen finishes.
        new DisconnectInterstitialLoadCallback(disconnecting).onAdFailedToLoad(new LoadAdError(3, "m", "d"));
        idle(100);
        assertTrue(logged("RewIntDisAdLoaded53.0"));
        assertTrue(logged("RewIntDisAdDismissedFullScreenContent53.0"));
        assertTrue(disconnecting.isFinishing());
    }

    @Test
    public void disconnectAskedForDuringTheByVpnAdIsSentLast() {
        ConnectingActivity connecting = Robolectric.buildActivity(ConnectingActivity.class).get();
        // Finishing the load sends the connect broadcast. The back press that follows sends
        // nothing yet. When the by-VPN ad is dismissed, the connected-UI broadcast goes out first
        // and the stop request last, and then the screen finishes.
        connecting.onAdLoadFinished();
        connecting.onBackPressed();
        new ConnectingVpnAdCallback(connecting).onAdDismissedFullScreenContent();
        assertEquals(List.of("v2nitrovpnconnectV2rayBroadCastIntentFilter",
                "v2nitrovpnchangeUiStateToConnectedBroadCastIntentFilter",
                "v2nitrovpnStopV2rayServiceAndDisconnectIntentFilter"), broadcasts());
        assertTrue(connecting.isFinishing());
    }

    @Test
    public void endOfTheByVpnAdShowsTheMainScreenConnected() {
        // The main screen is set up first, so its status can follow the connecting screen:
        // Connecting… once the load finishes, Connected once the ad is dismissed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectingActivity connecting = Robolectric.buildActivity(ConnectingActivity.class).get();
        connecting.onAdLoadFinished();
        idle(100);
        assertEquals("Connecting…", status(main));
        new ConnectingVpnAdCallback(connecting).onAdDismissedFullScreenContent();
        idle(100);
        assertEquals("Connected", status(main));
    }

    @Test
    public void failedByVpnShowSendsConnectedUiOnlyWhenConnected() {
        ConnectingActivity connecting = Robolectric.buildActivity(ConnectingActivity.class).get();
        // While the tunnel is not connected, a failed show of the by-VPN ad sends no broadcast at
        // all.
        new ConnectingVpnAdCallback(connecting).onAdFailedToShowFullScreenContent(new AdError(3, "m", "d"));
        assertTrue(broadcasts().isEmpty());

        // After start and one second of looper time the tunnel is connected, and the same failure
        // now sends only the connected-UI broadcast.
        app.tunnel.start();
        idle(1000);
        new ConnectingVpnAdCallback(connecting).onAdFailedToShowFullScreenContent(new AdError(3, "m", "d"));
        assertEquals(List.of("v2nitrovpnchangeUiStateToConnectedBroadCastIntentFilter"), broadcasts());
    }
}
