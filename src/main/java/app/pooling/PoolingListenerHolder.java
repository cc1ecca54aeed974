/*
 * Collects the pooling-container listeners of one view and calls onRelease on each of them on
 * demand.
 */
package app.pooling;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.ArrayList;

/**
 * The pooling-container listeners of one view, kept under R.id.pooling_container_listener_holder_tag.
 */
public final class PoolingListenerHolder {
    private final ArrayList<PoolingContainerListener> listeners = new ArrayList<>();

    public final void addListener(PoolingContainerListener listener) {
        listeners.add(listener);
    }

    /**
     * Runs the listeners in the order they were added, and a duplicate runs twice; the list is not
     * cleared, so each call notifies all of them again.
     */
    public final void notifyListeners() {
        for (PoolingContainerListener listener : listeners) {
            listener.onRelease();
        }
    }
}
