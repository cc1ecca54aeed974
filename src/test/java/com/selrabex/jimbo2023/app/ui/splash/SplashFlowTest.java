/*
 * Checks the launch path through SplashActivity: the privacy screen on first run and then the main
 * screen, a link handed in through a notification extra, and which ad the splash shows. That ad is
 * the splash's own interstitial, the app-open ad, or a cached interstitial while connected. Most
 * tests start from the manifest's launcher intent and idle five seconds. After that the splash
 * must be finishing and its next intent must be queued. The remaining tests call the splash's ad
 * and consent callbacks directly.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import static com.selrabex.jimbo2023.app.Screens.idle;
import static com.selrabex.jimbo2023.app.Screens.logged;
import static com.selrabex.jimbo2023.app.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fast.vpn.v2nitrovpn.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.privacy.PrivacyActivity;

import adcache.InterstitialCache;

import adflow.AdFlow;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent launchIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private Intent launchAndWait() {
        Activity splash = start(launchIntent());
        // The splash moves on only after posted delays, so the looper clock has to be advanced
        // before it can be finishing.
        idle(5000);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsPrivacyOnceThenTheMainScreen() {
        Intent next = launchAndWait();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        Activity privacy = start(next);
        // Accepting stores the accepted state, so the second launch in the same test goes straight
        // to MainActivity.
        privacy.findViewById(R.id.btn_accept).performClick();
        Intent main = shadowOf(privacy).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(start(main) instanceof MainActivity);

        assertEquals(MainActivity.class.getName(), launchAndWait().getComponent().getClassName());
    }

    @Test
    public void notificationLinkOpensOneSecondAfterTheSplash() {
        // Marking privacy accepted first sends the splash to MainActivity rather than the privacy
        // screen.
        AppSettings.setPrivacyState(AppSettings.PRIVACY_ACCEPTED);
        Activity splash = start(launchIntent().putExtra("link_from_notf", "https://example.org/news"));
        // At 1.5 s only MainActivity has been started. One second later the link is opened as an
        // ACTION_VIEW intent with the extra's URL as its data.
        idle(1500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1000);
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/news", link.getDataString());
    }

    @Test
    public void splashInterstitialIsShownAndItsEventsLogged() {
        launchAndWait();
        // On a plain launch the splash loads and shows its own interstitial, and the app-open ad
        // is never shown.
        assertTrue(logged("SmartDisconnectAd Loaded53.0"));
        assertTrue(logged("Interstitial53.0"));
        assertFalse(logged("AppOpenAdShowedFullScreenContent53.0"));
    }

    @Test
    public void appOpenAdIsShownWhenThereIsNoSplashInterstitial() {
        SplashActivity splash = start(launchIntent());
        idle(500);
        // Clearing the splash interstitial part-way through makes the splash show the app-open ad
        // instead. That ad is shown and dismissed, and the privacy screen comes next.
        SplashActivity.setSplashAd(splash, null);
        idle(5000);
        assertTrue(logged("AppOpenAdShowedFullScreenContent53.0"));
        assertTrue(logged("AppOpenAdDismissedFullScreenContent53.0"));
        assertEquals(PrivacyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cachedSmartDisconnectAdIsShownWhileTheTunnelIsConnected() {
        ((App) app).tunnel.start();
        idle(1000);
        Intent next = launchAndWait();
        assertTrue(logged("IntConAdShowedFullScreenContent53.0"));
        assertTrue(logged("IntConAdDismissedFullScreenContent53.0"));
        assertFalse(logged("Interstitial53.0"));
        assertFalse(app.getSharedPreferences("app_settings", 0).getBoolean("ad_showing", true));
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adFlowSetsTheAdShowingFlagOnlyWithACachedAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // With the cache empty, AdFlow.show returns false. With an ad stored, it returns true,
        // sets ad_showing, and leaves the cache empty.
        InterstitialCache.store(null);
        assertFalse(AdFlow.show(splash));
        InterstitialCache.store(new InterstitialAd());
        assertTrue(AdFlow.show(splash));
        assertTrue(app.getSharedPreferences("app_settings", 0).getBoolean("ad_showing", false));
        assertNull(InterstitialCache.take());
    }

    @Test
    public void showFailureWithCodeOneKeepsTheSplashAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        InterstitialAd ad = new InterstitialAd();
        SplashActivity.setSplashAd(splash, ad);
        // A show failure with code 1 keeps the splash interstitial, while any other code, here 2,
        // clears it.
        new SplashLegacyFullScreenCallback(splash).onAdFailedToShowFullScreenContent(new AdError(1, "m", "d"));
        assertSame(ad, SplashActivity.getSplashAd(splash));
        new SplashLegacyFullScreenCallback(splash).onAdFailedToShowFullScreenContent(new AdError(2, "m", "d"));
        assertNull(SplashActivity.getSplashAd(splash));
    }

    @Test
    public void failedLoadStillEndsTheWait() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // The BooleanRef is the flag the load callback sets when loading ends. A failed load still
        // sets it and leaves no splash ad.
        Ref.BooleanRef loadFinished = new Ref.BooleanRef();
        new SplashLegacyLoadCallback(splash, loadFinished).onAdFailedToLoad(new LoadAdError(3, "m", "d"));
        assertTrue(loadFinished.element);
        assertNull(SplashActivity.getSplashAd(splash));
    }

    @Test
    public void withoutConsentTheSplashGoesOnWithoutAds() {
        // create runs only onCreate. The consent success marks loading finished without requesting
        // ads, and running the delayed step then opens the privacy screen with no app-open ad.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        new SplashConsentListener(splash).onConsentInfoUpdateSuccess();
        assertTrue(splash.loadFinished.element);
        SplashActivity.runDelayedStep(splash);
        // idle(0) runs only the work already due on the main looper.
        idle(0);
        assertFalse(splash.adsRequested);
        assertFalse(logged("AppOpenAdShowedFullScreenContent53.0"));
        assertEquals(PrivacyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
