package com.selrabex.jimbo2023.app.ui.home;

import android.app.Dialog;
import android.view.View;

import settings.AppSettings;

/**
 * Shared click handler that always dismisses its dialog. The action value only decides whether
 * anything happens first.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                Dialog dialog = this.dialog;
                int mainId = MainActivity.mainId;
                dialog.dismiss();
                return;
            // Only action 1 records the current time as the last dismiss time, and it does so
            // before dismissing.
            case 1:
                Dialog dialog2 = this.dialog;
                int mainId2 = MainActivity.mainId;
                AppSettings.setLastDismissTime(System.currentTimeMillis());
                dialog2.dismiss();
                return;
            case 2:
                Dialog dialog3 = this.dialog;
                int mainId3 = MainActivity.mainId;
                dialog3.dismiss();
                return;
            default:
                Dialog dialog4 = this.dialog;
                int mainId4 = MainActivity.mainId;
                dialog4.dismiss();
                return;
        }
    }

    public DialogDismissListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
