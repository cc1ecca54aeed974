/*
 * Drives the app end to end under Robolectric. Each pass starts the activity named by the last
 * intent, prints its visible view tree and then follows the next activity that activity started.
 * The loop stops at the first activity that starts nothing. The privacy screen is the one stop
 * that needs input, so its accept button is clicked before moving on.
 */
package com.selrabex.jimbo2023.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fast.vpn.v2nitrovpn.R;
import com.selrabex.jimbo2023.app.ui.privacy.PrivacyActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app the way Android does, from the manifest's launcher intent, and prints each screen
 * that comes up until the main screen. Not a *Test class, so surefire runs it only when asked:
 * mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() {
        // Sends android.util.Log output to the console, so the app's own logging appears between
        // the screen dumps.
        ShadowLog.stream = System.out;
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            Activity activity = start(intent);
            System.out.println("== " + activity.getClass().getSimpleName());
            dump(activity.getWindow().getDecorView(), "  ");
            if (activity instanceof PrivacyActivity) {
                activity.findViewById(R.id.btn_accept).performClick();
            }
            // getNextStartedActivity takes the first queued intent. If a screen started more than
            // one activity, only the first is followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static Activity start(Intent intent) {
        try {
            // The activity class comes from the intent's explicit component, so an intent without
            // a component would fail here with a NullPointerException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Five seconds of main-looper time let posted delays and callbacks run before the
            // screen is printed and its next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void dump(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree, so the dump
        // lists only what is shown.
        if (view.getVisibility() != View.VISIBLE) return;
        // TextView subclasses, buttons among them, also print their text in quotes.
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
