/*
 * Tests the more-apps screen: its ten texts on black, the tiles that open store or web links, the
 * views that close it, and the share menu. It also tests the screen's launch ad, which the
 * "raises" preference holds back.
 */
package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreAppsTest extends Installed {

    private syntax open() {
        return Robolectric.buildActivity(syntax.class).setup().get();
    }

    @Test
    public void showsItsWordsOnBlack() {
        syntax screen = open();
        // Each view id pairs with the setting key at the same index, so both arrays must keep the
        // same length and order.
        int[] views = {R.id.frances, R.id.partition, R.id.ligand, R.id.raman, R.id.petroleum, R.id.relocation,
                R.id.unstable, R.id.synonym, R.id.skate, R.id.chemicals};
        String[] keys = {"clapton", "most", "deeptendu", "caucus", "aspirin", "brace", "alongside", "vasant",
                "sugababes", "accuracy"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(setting(keys[i]), ((TextView) screen.findViewById(views[i])).getText().toString());
        }
        assertEquals(Color.BLACK, ((ColorDrawable) screen.findViewById(R.id.mainLL).getBackground()).getColor());
    }

    @Test
    public void tileOpensItsAppInTheStoreOrOnTheWeb() {
        syntax screen = open();
        screen.findViewById(R.id.faisal).performClick();
        // With no store app resolving the link, this tile opens the web link built from "nissim"
        // and "maheshwar".
        assertEquals(setting("nissim") + setting("maheshwar"), shadowOf(screen).getNextStartedActivity().getDataString());

        // Once a store app resolves the "bows" link, the other tile targets that app's package
        // directly.
        storeResolves(setting("bows") + setting("oversized"));
        screen.findViewById(R.id.shortcut).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(setting("interact"), store.getComponent().getPackageName());
        assertEquals(setting("bows") + setting("oversized"), store.getDataString());
    }

    @Test
    public void menuSharesThisAppsLink() {
        syntax screen = open();
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(setting("nissim") + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(setting("ganaka"), share.getType());
    }

    @Test
    public void closeAndHeaderCloseTheScreen() {
        syntax screen = open();
        // The close view and the header text each finish the screen.
        screen.findViewById(R.id.chalk).performClick();
        assertTrue(screen.isFinishing());
        screen = open();
        screen.findViewById(R.id.frances).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void launchAdRunsUnderTheGates() {
        // The launch fetches the new record before the screen opens. With "raises" at 1 the ad
        // stays off; at 0 it shows and counts one "earthquake" show for today.
        flyers record = cached();
        record.estimating41 = spec("leases", 0, "admob-more");
        publishNext(record);
        launch();
        prefs.edit().putLong("raises", 1).apply();
        open();
        assertFalse(shown("admob-more"));

        prefs.edit().putLong("raises", 0).apply();
        open();
        assertTrue(shown("admob-more"));
        assertEquals(1, prefs.getLong(today("consoles", "earthquake"), 0));
    }
}
