// Stand-in for the VPN tunnel (the device's tun interface and the proxy core), a device not rebuilt
// here: started, it goes connecting, then connected a moment later; stopped, back to disconnected.
// It tells its listener each change.
package tunnel;

import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

public final class VpnTunnel {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable connected = () -> change(CONNECTED);
    private int state = DISCONNECTED;
    private IntConsumer listener;

    public void setListener(IntConsumer listener) {
        this.listener = listener;
    }

    public int getState() {
        return state;
    }

    public void start() {
        if (state != DISCONNECTED) return;
        change(CONNECTING);
        main.postDelayed(connected, 500L);
    }

    public void stop() {
        main.removeCallbacks(connected);
        if (state != DISCONNECTED) change(DISCONNECTED);
    }

    private void change(int newState) {
        state = newState;
        if (listener != null) listener.accept(newState);
    }
}
