/*
 * Drives the home screen from the shared VpnTunnel. Tunnel state changes arrive through a listener
 * wrapped in ActivityConsumer index 0, and render redraws them. The other screens reach this one
 * through three broadcast actions caught by one receiver that lives as long as the activity. When
 * the tunnel reports CONNECTED, the disconnect ads are loaded, and confirming the disconnect
 * dialog shows one of them before the disconnecting screen starts. Click indices are fixed in
 * onCreate for the static controls and are set again each time a drawer row is attached.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.vpn.v2nitrovpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.privacy.PrivacyActivity;
import com.selrabex.jimbo2023.app.ui.setting.SettingsActivity;

import events.StatusEvent;

import functions.ValueConsumer;

import model.NavItem;

import java.util.ArrayList;

import tunnel.VpnTunnel;

/**
 * The main screen: the connect button, the tunnel's state and the drawer. Each control runs a
 * MenuClickListener index: 0 opens the drawer, 1 connects (or asks to disconnect), 2 is the
 * disconnect dialog's Disconnect, 3 to 10 are the drawer's entries, 11 its Cancel, and any other
 * index closes the drawer. The connecting and disconnecting screens reach it through broadcasts.
 */
public final class MainActivity extends Activity {
    /**
     * The connect and connected-UI actions are sent by ConnectingActivity; the receiver below
     * matches all three.
     */
    static final String ACTION_CONNECT = "v2nitrovpnconnectV2rayBroadCastIntentFilter";
    static final String ACTION_STOP = "v2nitrovpnStopV2rayServiceAndDisconnectIntentFilter";
    static final String ACTION_CONNECTED_UI = "v2nitrovpnchangeUiStateToConnectedBroadCastIntentFilter";
    /**
     * Falls in the any-other-index case, so it closes the drawer.
     */
    static final int CLOSE_DRAWER = 12;

    /**
     * Parallel to DRAWER_TITLES and DRAWER_ICONS by position: row 0 is Settings with index 3, and
     * row 7 is Exit with index 10. Adding an entry means adding to all three arrays.
     */
    private static final int[] DRAWER_ACTIONS = {3, 4, 5, 6, 7, 8, 9, 10};
    private static final int[] DRAWER_TITLES = {R.string.nav_settings, R.string.nav_privacy, R.string.nav_update,
            R.string.nav_rate, R.string.nav_share, R.string.nav_contact, R.string.nav_about, R.string.nav_exit};
    private static final int[] DRAWER_ICONS = {R.drawable.ic_nav_settings, R.drawable.ic_nav_privacy, R.drawable.ic_nav_update,
            R.drawable.ic_nav_rate, R.drawable.ic_nav_share, R.drawable.ic_nav_contact, R.drawable.ic_nav_about, R.drawable.ic_nav_exit};
    /**
     * render indexes this array by the tunnel state, so a state outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] STATE_TEXTS = {R.string.state_disconnected, R.string.state_connecting, R.string.state_connected};

    /** The disconnect dialog last shown; index 11 dismisses it. */
    public Dialog showDisconnectDialog;

    /**
     * Loaded on each CONNECTED event; a newer load replaces the ad held here.
     */
    private InterstitialAd interstitialAd;
    private RewardedInterstitialAd rewardedInterstitialAd;
    private View drawer;
    private TextView statusView;
    private Button connectButton;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Connect and stop act on the shared tunnel directly; the only other registered
            // action, connected-UI, goes to ActivityConsumer with index 1.
            if (ACTION_CONNECT.equals(action)) {
                tunnel().start();
            } else if (ACTION_STOP.equals(action)) {
                tunnel().stop();
            } else {
                new ActivityConsumer(MainActivity.this, 1).accept(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = findViewById(R.id.drawer);
        statusView = findViewById(R.id.tv_status);
        connectButton = findViewById(R.id.btn_connect);
        findViewById(R.id.btn_menu).setOnClickListener(new MenuClickListener(this, 0));
        connectButton.setOnClickListener(new MenuClickListener(this, 1));
        findViewById(R.id.btn_close_drawer).setOnClickListener(new MenuClickListener(this, CLOSE_DRAWER));

        // Rows are built in DRAWER_TITLES order, which is what ties each row position to
        // DRAWER_ACTIONS.
        ArrayList<NavItem> items = new ArrayList<>();
        for (int i = 0; i < DRAWER_TITLES.length; i++) {
            items.add(new NavItem(getString(DRAWER_TITLES[i]), DRAWER_ICONS[i]));
        }
        RecyclerView navList = findViewById(R.id.nav_list);
        navList.setLayoutManager(new LinearLayoutManager(this));
        navList.setAdapter(new NavDrawerAdapter(items));
        navList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                // A recycled row is attached again, so its listener is reset with the index for
                // the row's current adapter position.
                int action = DRAWER_ACTIONS[navList.getChildAdapterPosition(row)];
                row.setOnClickListener(new MenuClickListener(MainActivity.this, action));
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });

        IntentFilter filter = new IntentFilter(ACTION_CONNECT);
        filter.addAction(ACTION_STOP);
        filter.addAction(ACTION_CONNECTED_UI);
        // Not exported, so other apps cannot send these actions to it; onDestroy removes it.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        ValueConsumer statusConsumer = new ActivityConsumer(this, 0);
        // Each state change is wrapped in a StatusEvent and passed to ActivityConsumer index 0.
        tunnel().setListener(state -> statusConsumer.accept(new StatusEvent(state)));
        // Draws the state the tunnel already has.
        render(tunnel().getState());
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        // The tunnel is held by App and outlives this activity, so its listener is cleared here to
        // drop the tunnel's reference to this screen.
        tunnel().setListener(null);
        super.onDestroy();
    }

    private VpnTunnel tunnel() {
        return ((App) getApplication()).tunnel;
    }

    private void render(int state) {
        statusView.setText(STATE_TEXTS[state]);
        // Only CONNECTED switches the button to Disconnect; the connecting state still reads
        // Connect.
        connectButton.setText(state == VpnTunnel.CONNECTED ? R.string.disconnect : R.string.connect);
    }

    /** Loads the interstitial and the rewarded ad that the disconnect dialog shows. */
    private void loadDisconnectAds() {
        // Each content callback is set before its ad is stored, so a stored ad already reports to
        // this screen. A failed load is not handled and leaves its field as it was.
        InterstitialAd.load(this, getString(R.string.ad_unit_main_interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        ad.setFullScreenContentCallback(new InterstitialAdCallback(MainActivity.this));
                        setInterstitialAd(MainActivity.this, ad);
                    }
                });
        RewardedInterstitialAd.load(this, getString(R.string.ad_unit_main_rewarded), new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        ad.setFullScreenContentCallback(new RewardedInterstitialAdCallback(MainActivity.this));
                        setRewardedInterstitialAd(MainActivity.this, ad);
                    }
                });
    }

    private Dialog messageDialog(CharSequence text) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_message);
        ((TextView) dialog.findViewById(R.id.dialog_text)).setText(text);
        return dialog;
    }

    /**
     * Sets the label, the listener and the visibility together, so each caller adds a button in
     * one call.
     */
    private static void button(Dialog dialog, int id, int label, View.OnClickListener listener) {
        Button button = dialog.findViewById(id);
        button.setText(label);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    private void openDisconnectDialog() {
        Dialog dialog = messageDialog(getString(R.string.disconnect_question));
        ((FrameLayout) dialog.findViewById(R.id.dialog_banner)).addView(DisConnectingActivity.createDialogBanner(this));
        // Cancel uses index 11 and Disconnect index 2; both rely on showDisconnectDialog holding
        // this dialog, which is stored before show.
        button(dialog, R.id.dialog_negative, R.string.cancel, new MenuClickListener(this, 11));
        button(dialog, R.id.dialog_positive, R.string.disconnect, new MenuClickListener(this, 2));
        showDisconnectDialog = dialog;
        dialog.show();
    }

    public static void setInterstitialAd(MainActivity activity, InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    public static void setRewardedInterstitialAd(MainActivity activity, RewardedInterstitialAd ad) {
        activity.rewardedInterstitialAd = ad;
    }

    /** Goes on to the disconnecting screen once the disconnect ad is over. */
    public static void onInterstitialClosed(MainActivity activity, boolean adShown) {
        // adShown is ignored, so the disconnecting screen starts either way.
        activity.startActivity(new Intent(activity, DisConnectingActivity.class));
    }

    public static void onStatusEvent(MainActivity activity, StatusEvent event) {
        activity.render(event.getState());
        // Every CONNECTED event starts a fresh pair of ad loads.
        if (event.getState() == VpnTunnel.CONNECTED) activity.loadDisconnectAds();
    }

    public static void onConnectionEvent(MainActivity activity) {
        // Draws the connected state from the event alone, without reading the tunnel.
        activity.render(VpnTunnel.CONNECTED);
    }

    public static void onOpenDrawerClick(MainActivity activity) {
        activity.drawer.setVisibility(View.VISIBLE);
    }

    public static void onConnectClick(MainActivity activity) {
        // In the connecting state neither branch runs, so taps while connecting do nothing.
        int state = activity.tunnel().getState();
        if (state == VpnTunnel.CONNECTED) {
            activity.openDisconnectDialog();
        } else if (state == VpnTunnel.DISCONNECTED) {
            activity.startActivity(new Intent(activity, ConnectingActivity.class));
        }
    }

    public static void onDisconnectConfirmClick(MainActivity activity) {
        // Assumes the dialog was opened first; index 2 is only set on that dialog's Disconnect
        // button.
        activity.showDisconnectDialog.dismiss();
        // With an interstitial, the method returns after show and does not start the next screen
        // itself. Otherwise, with a rewarded ad or with none, onInterstitialClosed runs at once.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
            return;
        }
        if (activity.rewardedInterstitialAd != null) {
            activity.rewardedInterstitialAd.show(activity, () -> { });
        }
        onInterstitialClosed(activity, false);
    }

    public static void onSettingsClick(MainActivity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    public static void onPrivacyClick(MainActivity activity) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class));
    }

    public static void onUpdateClick(MainActivity activity) {
        Dialog dialog = activity.messageDialog(activity.getString(R.string.update_question));
        // Both buttons go to UpdateDialogClickListener, told apart by the indices 0 and 1.
        button(dialog, R.id.dialog_positive, R.string.update, new UpdateDialogClickListener(dialog, activity, 0));
        button(dialog, R.id.dialog_negative, R.string.later, new UpdateDialogClickListener(dialog, activity, 1));
        dialog.show();
    }

    public static void onRateClick(MainActivity activity) {
        Dialog dialog = activity.messageDialog(activity.getString(R.string.rate_question));
        DialogDismissListener dismiss = new DialogDismissListener(dialog, 2);
        // The store page opens first; then a DialogDismissListener with index 2 runs on the same
        // view.
        button(dialog, R.id.dialog_positive, R.string.rate, v -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.store_url))));
            dismiss.onClick(v);
        });
        button(dialog, R.id.dialog_negative, R.string.later, new DialogDismissListener(dialog, 1));
        dialog.show();
    }

    public static void onShareClick(MainActivity activity) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.store_url));
        // Opens a chooser, so the user picks the app that shares the store link.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.nav_share)));
    }

    public static void onContactClick(MainActivity activity) {
        // A mailto URI with no address, so the mail app opens with only the subject filled in.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name)));
    }

    public static void onAboutClick(MainActivity activity) {
        // about_text is formatted with App.versionCode as its argument.
        Dialog dialog = activity.messageDialog(activity.getString(R.string.about_text, App.versionCode));
        button(dialog, R.id.dialog_positive, R.string.ok, new DialogDismissListener(dialog, 0));
        dialog.show();
    }

    public static void onExitClick(MainActivity activity) {
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        activity.finishAffinity();
    }

    public static void onCloseDrawerClick(MainActivity activity) {
        // GONE, so the drawer takes no space while it is closed.
        activity.drawer.setVisibility(View.GONE);
    }

    public static void onDialogSecondaryClick(Dialog dialog, MainActivity activity) {
        // The activity argument is not used.
        dialog.dismiss();
    }
}
