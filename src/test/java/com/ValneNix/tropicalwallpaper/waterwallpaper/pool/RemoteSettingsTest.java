/*
 * Tests how a launch weighs the remote record against the cached one by version. "subhang" holds
 * the default version, "burt" the version last taken, and "scholars" the cached record as JSON.
 * verbose() turns error toasts on, so the cached "issues" value shows which record a launch kept.
 */
package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class RemoteSettingsTest extends Installed {

    private long version() {
        return Long.parseLong(setting("subhang"));
    }

    /** A record that turns the error toasts on, so that a test can see which record was used. */
    private flyers verbose() {
        flyers record = cached();
        record.issues = setting("vacancy");
        return record;
    }

    @Test
    public void nothingStoredPublishesTheDefaultRecord() {
        // With the remote side emptied, the launch writes back the default record at the default
        // version.
        launch();
        trauma published = read(remote, trauma.class);
        assertEquals(version(), published.spring);
        assertEquals(setting("scholars"), new Gson().toJson(published.caves));
        assertEquals(version(), prefs.getLong("burt", 0));
    }

    @Test
    public void sameVersionKeepsTheCachedRecord() {
        // At the same version the cached record stays: "issues" keeps the "yellow" value and
        // "rihanna" is false.
        publish(version(), verbose());
        launch();
        assertEquals(setting("yellow"), cached().issues);
        assertFalse(prefs.getBoolean("rihanna", true));
    }

    @Test
    public void newVersionIsFetchedCachedAndUsed() {
        publishNext(verbose());
        launch();
        assertEquals(version() + 1, prefs.getLong("burt", 0));
        assertEquals(setting("vacancy"), cached().issues);
        assertTrue(prefs.getBoolean("rihanna", false));
    }

    @Test
    public void offlineUsesTheCacheOnlyFromTheDefaultVersionUp() {
        publishNext(verbose());
        launch();
        network(false);
        launch();
        assertTrue(prefs.getBoolean("rihanna", false));

        network(true);
        // Publishing one version below the default and launching online, then offline, leaves
        // "rihanna" false. After the newer version, the offline launch kept it true.
        publish(version() - 1, verbose());
        launch();
        network(false);
        launch();
        assertFalse(prefs.getBoolean("rihanna", true));
    }

    @Test
    public void errorToastRecordSchedulesNoAds() {
        flyers record = verbose();
        record.estimating21 = spec("leases", 0, "launch-unit");
        publishNext(record);
        launch();
        assertTrue(prefs.getBoolean("rihanna", false));
        // With error toasts on, the launch spec is neither called nor counted as shown.
        assertEquals(0, prefs.getLong("paypal" + setting("commonly"), 0));
        assertEquals(0, prefs.getLong(today("consoles", "commonly"), 0));
    }

    @Test
    public void tabletopBelowThisLaunchTurnsAdsOff() {
        flyers record = cached();
        // A "tabletop" of 0 sets "dheemant" false, and the launch placement's call counter stays
        // at 0.
        record.tabletop = 0;
        record.estimating21 = spec("leases", 0, "launch-unit");
        publishNext(record);
        launch();
        assertFalse(prefs.getBoolean("dheemant", true));
        assertEquals(0, prefs.getLong("paypal" + setting("commonly"), 0));
    }
}
