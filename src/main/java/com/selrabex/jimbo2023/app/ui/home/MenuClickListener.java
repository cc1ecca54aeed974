package com.selrabex.jimbo2023.app.ui.home;

import android.app.Dialog;
import android.view.View;

/**
 * One listener class serves every menu entry. The index given at construction picks the action, so
 * it must match the position MainActivity's handlers expect.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0:
                MainActivity.onFirstMenuClick(activity);
                return;
            case 1:
                MainActivity.onSecondMenuClick(activity);
                return;
            case 2:
                MainActivity.onThirdMenuClick(activity);
                return;
            case 3:
                MainActivity.onFourthMenuClick(activity);
                return;
            case 4:
                MainActivity.onFifthMenuClick(activity);
                return;
            case 5:
                MainActivity.onSixthMenuClick(activity);
                return;
            case 6:
                MainActivity.onSeventhMenuClick(activity);
                return;
            case 7:
                MainActivity.onEighthMenuClick(activity);
                return;
            case 8:
                MainActivity.onNinthMenuClick(activity);
                return;
            case 9:
                MainActivity.onTenthMenuClick(activity);
                return;
            case 10:
                MainActivity.onEleventhMenuClick(activity);
                return;
            // Index 11 only dismisses the disconnect dialog held by the activity. That dialog must
            // already exist or the call fails.
            case 11: {
                MainActivity activity = this.activity;
                Dialog dialog = activity.showDisconnectDialog;
                dialog.dismiss();
                return;
            }
            // Any index outside 0 to 11, including a negative one, goes to the last-menu handler.
            default:
                MainActivity.onLastMenuClick(activity);
                return;
        }
    }

    public MenuClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
