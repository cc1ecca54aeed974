/*
 * One click listener class serves many buttons. The index fixed at construction picks which
 * MainActivity action a click runs, so each button needs only a different index.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    @Override
    public final void onClick(View it) {
        // Indices 0 to 10 each call one static MainActivity handler, passing the activity.
        switch (index) {
            case 0:
                MainActivity.onOpenDrawerClick(activity);
                return;
            case 1:
                MainActivity.onConnectClick(activity);
                return;
            case 2:
                MainActivity.onDisconnectConfirmClick(activity);
                return;
            case 3:
                MainActivity.onSettingsClick(activity);
                return;
            case 4:
                MainActivity.onPrivacyClick(activity);
                return;
            case 5:
                MainActivity.onUpdateClick(activity);
                return;
            case 6:
                MainActivity.onRateClick(activity);
                return;
            case 7:
                MainActivity.onShareClick(activity);
                return;
            case 8:
                MainActivity.onContactClick(activity);
                return;
            case 9:
                MainActivity.onAboutClick(activity);
                return;
            case 10:
                MainActivity.onExitClick(activity);
                return;
            // Index 11 dismisses the activity's showDisconnectDialog field directly rather than
            // through a handler; that field must be non-null when the click arrives, or a
            // NullPointerException is thrown.
            case 11: {
                activity.showDisconnectDialog.dismiss();
                return;
            }
            // Any other index, whether negative or above 11, ends up here and closes the drawer.
            default:
                MainActivity.onCloseDrawerClick(activity);
                return;
        }
    }

    /**
     * The index is stored without a range check, so an out-of-range value silently maps to the
     * drawer-close action.
     */
    public MenuClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
