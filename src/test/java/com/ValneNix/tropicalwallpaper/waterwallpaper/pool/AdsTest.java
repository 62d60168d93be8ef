/*
 * Checks that ad specs published in the remote record reach the app's screens and then show, or
 * stay hidden, under their gates. Each test edits the cached record and publishes it one version
 * up so that the next launch fetches it. It then starts screens and reads the "shown" log lines
 * and the daily counters in the shared preferences. In these tests the launch placement is set
 * through estimating21, the gallery placement through estimating22 and the panel placement through
 * estimating32.
 */
package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Gallery;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends Installed {

    /**
     * Only the launch spec changes. Every other field keeps the value the app already holds, so
     * the published record differs from the cached one only in that field and its version.
     */
    private void publishLaunchSpec(String spec) {
        flyers record = cached();
        record.estimating21 = spec;
        publishNext(record);
    }

    @Test
    public void admobLaunchAdWaitsForTheCountdownThenShows() {
        // The spec amount 3000 comes back as the countdown's "lodging" extra, and CountdownTest
        // shows the countdown finishing after that many milliseconds.
        publishLaunchSpec(spec("leases", 3000, "admob-launch"));
        patent screen = launch().get();

        ShadowActivity.IntentForResult countdown = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(prohibits.class.getName(), countdown.intent.getComponent().getClassName());
        assertEquals(Integer.parseInt(setting("addendum")), countdown.requestCode);
        assertEquals(3000, countdown.intent.getLongExtra("lodging", 0));
        assertEquals(setting("buzz"), countdown.intent.getStringExtra("thangamani"));
        assertEquals(setting("andrew"), setting("tycoon"));
        assertFalse(shown("admob-launch"));

        // The ad shows only once RESULT_OK comes back, as the countdown returns it when its delay
        // ends. Both daily counters of the placement then read 1, and "tycoon" moves from the
        // "andrew" value to the "onsite" value.
        shadowOf(screen).receiveResult(countdown.intent, Activity.RESULT_OK, new Intent());
        assertTrue(shown("admob-launch"));
        assertEquals(setting("onsite"), setting("tycoon"));
        assertEquals(1, prefs.getLong(today("consoles", "commonly"), 0));
        assertEquals(1, prefs.getLong(today("consoles", "openness"), 0));
    }

    @Test
    public void facebookLaunchAdShowsOnLoad() {
        publishLaunchSpec(spec("pushpak", 0, "facebook-launch"));
        launch();
        assertTrue(shown("facebook-launch"));
    }

    @Test
    public void unityLaunchAdShowsItsPlacementOnceReadyThoughTheGalleryCheckedItsOwnMeanwhile() {
        flyers record = cached();
        record.estimating21 = spec("blackpool", 0, "game#unity-launch");
        record.estimating22 = spec("blackpool", 0, "game#unity-gallery");
        publishNext(record);
        // Pausing and resuming lets the gallery check its own placement while the launch placement
        // is still loading. Nothing may show before the main looper runs the one-second load.
        launch().pause().resume();
        assertFalse(shown("unity-launch"));
        // The unit field holds "game#placement", and the log names only the part after '#', so the
        // gallery placement must stay unshown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(UnityAds.isReady("unity-launch"));
        assertTrue(shown("unity-launch"));
        assertFalse(shown("unity-gallery"));
    }

    @Test
    public void malformedSpecsGiveNoAdAndNoCrash() {
        // The first spec has a non-numeric fourth field and the second an empty sixth field. Each
        // is launched in turn to show that a parse failure neither throws nor shows an ad.
        for (String spec : new String[]{"5,0,5,x,1,1000,", "5,0,5,0,1,,"}) {
            publishLaunchSpec(spec + setting("pushpak") + ",facebook-malformed");
            launch();
        }
        assertFalse(shown("facebook-malformed"));
    }

    @Test
    public void unknownNetworkOnlyToastsWhenErrorsAreOn() {
        flyers record = cached();
        record.issues = setting("vacancy");
        record.estimating32 = "5,0,5,0,1,1000,elsewhere,unit";
        publishNext(record);
        launch();
        Robolectric.buildActivity(pristine.class).setup();
        assertEquals(setting("chanchal"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chaletCountsEveryCallAndOpensOnIntervalStepsBelowTheOffset() {
        patent screen = launch().get();
        // Traced: with "rochesterx" at 10, the seven calls with 3 as the fourth argument and 11 as
        // the last open only on the third and sixth calls, and "paypalx" counts all seven.
        prefs.edit().putLong("rochesterx", 10).apply();
        Boolean[] opened = new Boolean[7];
        for (int i = 0; i < opened.length; i++) {
            opened[i] = third.isDue(screen, "x", 2L, 3L, 11L);
        }
        assertArrayEquals(new Boolean[]{false, false, true, false, false, true, false}, opened);
        assertEquals(7, prefs.getLong("paypalx", 0));
        // This eighth call returns false even with 1 as the fourth argument. Its last argument,
        // 10, equals the stored "rochesterx" value instead of exceeding it.
        assertFalse(third.isDue(screen, "x", 2L, 1L, 10L));
    }

    @Test
    public void placementPastItsDailyLimitsGetsNoAd() {
        // With the spec's 5 as a limit, a placement is blocked first by today's "consoles" count
        // at 5, then by the "cigarettes" count at 5 once "consoles" is reset. Because the "paypal"
        // call counter stays at 0, the placement's call-counting check was never reached.
        publishLaunchSpec(spec("pushpak", 0, "facebook-limited"));
        prefs.edit().putLong(today("consoles", "commonly"), 5).apply();
        launch();
        prefs.edit().putLong(today("consoles", "commonly"), 0).putLong(today("cigarettes", "commonly"), 5).apply();
        launch();
        assertFalse(shown("facebook-limited"));
        assertEquals(0, prefs.getLong("paypal" + setting("commonly"), 0));
    }

    @Test
    public void galleryShowsThePreloadedAdReloadsOnReturnShowsAgainAndReleasesOnDestroy() {
        flyers record = cached();
        // With alarms 0 and full 2, six adapter views are enough to show the preloaded
        // interstitial, which counts one "qualify" show for today.
        record.alarms = 0;
        record.full = 2;
        record.estimating22 = spec("leases", 0, "admob-gallery");
        publishNext(record);
        ActivityController<patent> launched = launch();
        InterstitialAd preloaded = third.admobInterstitial;
        assertTrue(preloaded.isLoaded());

        Gallery gallery = launched.get().findViewById(R.id.baladhitya);
        for (int i = 0; i < 6; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertTrue(shown("admob-gallery"));
        assertEquals(1, prefs.getLong(today("consoles", "qualify"), 0));
        assertEquals(setting("onsite"), setting("tycoon"));

        // Returning to the gallery must load a new interstitial object, and three more views then
        // give the second show. Destroying the gallery sets the field back to null.
        launched.pause().resume();
        assertNotSame(preloaded, third.admobInterstitial);
        assertTrue(third.admobInterstitial.isLoaded());
        for (int i = 0; i < 3; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertEquals(2, prefs.getLong(today("consoles", "qualify"), 0));

        launched.pause().stop().destroy();
        assertNull(third.admobInterstitial);
    }
}
