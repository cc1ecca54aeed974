/*
 * Handles the buttons of an update dialog. Action 0 dismisses the dialog, opens the update URL
 * from AppSettings through an ACTION_VIEW intent and finishes the activity. Any other action
 * passes the dialog and activity to MainActivity.onDialogSecondaryClick.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import settings.AppSettings;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final MainActivity activity;

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // If no installed app can handle the intent, startActivity throws
                // ActivityNotFoundException and finish is not reached.
                intent.setData(Uri.parse(AppSettings.getUpdateUrl()));
                activity.startActivity(intent);
                // The activity is finished only after startActivity has returned normally.
                activity.finish();
                return;
            default:
                MainActivity.onDialogSecondaryClick(this.dialog, this.activity);
                return;
        }
    }

    public UpdateDialogClickListener(Dialog dialog, MainActivity activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }
}
