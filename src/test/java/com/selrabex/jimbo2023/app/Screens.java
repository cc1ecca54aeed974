/*
 * Shared helpers for the flow tests. start builds an activity from an intent through the full
 * create, start and resume setup. idle advances the main looper's clock. logged searches the
 * captured analytics log lines.
 */
package com.selrabex.jimbo2023.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Starts screens the way the app opens them and lets the main looper run. */
public final class Screens {
    /**
     * Unlike RunApp.start, this does not idle afterwards, so each caller decides how much time
     * passes. The unchecked generic return lets callers assign the result without a cast, but a
     * wrong target type throws ClassCastException at that assignment.
     */
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            @SuppressWarnings("unchecked")
            T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static boolean logged(String event) {
        // Matches lines logged under the FirebaseAnalytics tag as event, then the name, then a
        // space. The trailing space stops a name from matching a longer name that begins with it.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(item -> item.msg.startsWith("event " + event + " "));
    }
}
