/*
 * A click listener that always dismisses the dialog it was built with; the action code fixed at
 * construction decides whether anything is recorded first.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.app.Dialog;
import android.view.View;

import settings.AppSettings;

public final class DialogDismissListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                // Only action 1 stores the current time, in epoch milliseconds, as the last
                // dismiss time before closing. Actions 0, 2 and any other code only close the
                // dialog.
                AppSettings.setLastDismissTime(System.currentTimeMillis());
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    public DialogDismissListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
