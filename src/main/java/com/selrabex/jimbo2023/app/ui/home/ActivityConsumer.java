/*
 * Routes a value pushed through ValueConsumer to one of two static MainActivity handlers, chosen
 * by the index fixed at construction, so one class can serve several subscribers.
 */
package com.selrabex.jimbo2023.app.ui.home;

import events.StatusEvent;

import functions.ValueConsumer;

public final class ActivityConsumer implements ValueConsumer {
    public final int index;
    public final MainActivity activity;

    public ActivityConsumer(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // Index 0 expects a StatusEvent and forwards it. Any other index ignores the value and
        // only signals a connection event.
        switch (index) {
            case 0:
                // Throws ClassCastException if index 0 receives anything that is not a
                // StatusEvent.
                MainActivity.onStatusEvent(activity, (StatusEvent) obj);
                return;
            default:
                MainActivity.onConnectionEvent(activity);
                return;
        }
    }
}
