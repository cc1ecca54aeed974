/*
 * Immutable message that carries one tunnel state value to whoever receives the event.
 */
package events;

/**
 * A change of the VPN tunnel's state (one of VpnTunnel's DISCONNECTED, CONNECTING, CONNECTED).
 */
public final class StatusEvent {
    private final int state;

    public StatusEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
