/*
 * Opens a link as an ACTION_VIEW intent when run; the tag passed to the constructor is not kept.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the link that a notification started the app with. SplashTask tags it 0 on the privacy
 * path and 1 on the main path.
 */
final class NotificationLinkTask implements Runnable {
    final SplashActivity activity;
    final String link;

    NotificationLinkTask(SplashActivity splashActivity, String link, int tag) {
        this.activity = splashActivity;
        this.link = link;
    }

    @Override
    public final void run() {
        // startActivity throws ActivityNotFoundException when no app handles the link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
