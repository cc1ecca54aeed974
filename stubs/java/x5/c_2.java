// Stand-in for the consent SDK (R8-renamed; an ad service, not served here): the consent information.
// Its status is 0 (unknown) until an update request, which answers 3 (obtained) on the main looper.
package x5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class c_2 {
    private int consentStatus;

    public void requestConsentInfoUpdate(Activity activity, b_2.a_2 onUpdated) {
        new Handler(Looper.getMainLooper()).post(() -> {
            consentStatus = 3;
            onUpdated.a();
        });
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean canRequestAds() {
        return consentStatus == 3;
    }
}
