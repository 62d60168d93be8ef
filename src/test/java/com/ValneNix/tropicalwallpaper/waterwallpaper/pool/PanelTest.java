/*
 * Tests the panel screen that opens after a wallpaper is set. Its texts and layout follow counters
 * in the shared preferences. "raises" at 1 switches the rating prompt to the "fear" text, and high
 * "aides" or "crypto" counts switch the panel to a one-button form. Tapping rate opens the store
 * or the web. A later tap opens the more-apps screen or a link, and the "changer" button shows the
 * panel ad or closes.
 */
package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PanelTest extends Installed {

    /** The panel as the app opens it: after a wallpaper is set. */
    private ActivityController<pristine> panel() {
        patent gallery = launch().get();
        gallery.findViewById(R.id.rajyeshwar).performClick();
        // The panel is built from the very intent the gallery started, so any extras the gallery
        // adds are present.
        Intent open = shadowOf(gallery).getNextStartedActivity();
        return Robolectric.buildActivity(pristine.class, open).setup();
    }

    private static String text(pristine screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void newUserIsAskedToRateAndOthersAreThanked() {
        pristine screen = panel().get();
        assertEquals(setting("seven"), text(screen, R.id.teachers));
        assertEquals(setting("pittsburgh"), text(screen, R.id.sashreek));
        assertEquals(setting("flora"), text(screen, R.id.inspection));
        assertEquals(setting("kings"), text(screen, R.id.bryant));
        assertEquals(setting("nichols"), text(screen, R.id.changer));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.gartner).getVisibility());

        // With "raises" at 1, the third text turns to "fear" and the gartner view is gone.
        prefs.edit().putLong("raises", 1).apply();
        screen = Robolectric.buildActivity(pristine.class).setup().get();
        assertEquals(setting("fear"), text(screen, R.id.inspection));
        assertEquals(View.GONE, screen.findViewById(R.id.gartner).getVisibility());
    }

    @Test
    public void rateOpensThisAppsPageInTheStoreOrOnTheWeb() {
        pristine screen = panel().get();
        screen.findViewById(R.id.bryant).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        // With no store app resolving the link, rating opens the web page, and the tap stores
        // "raises" as 1.
        assertEquals(setting("nissim") + app.getPackageName(), web.getDataString());
        assertEquals(1, prefs.getLong("raises", 0));

        // After "raises" is reset and a store app resolves the "bows" link, the tap targets that
        // store package.
        prefs.edit().putLong("raises", 0).apply();
        storeResolves(setting("bows") + app.getPackageName());
        screen = Robolectric.buildActivity(pristine.class).setup().get();
        screen.findViewById(R.id.bryant).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(setting("interact"), store.getComponent().getPackageName());
        assertEquals(setting("bows") + app.getPackageName(), store.getDataString());
    }

    @Test
    public void rateTappedAgainOpensTheDeveloperLinkOrMoreApps() {
        pristine screen = panel().get();
        screen.findViewById(R.id.bryant).performClick();
        // Consuming the first tap's start leaves opened() to see only what the second tap starts:
        // the more-apps screen.
        shadowOf(screen).getNextStartedActivity();
        screen.findViewById(R.id.bryant).performClick();
        assertTrue(opened(screen, syntax.class));

        // "raises" is still 1 from the first tap, so one tap on a fresh panel takes the second
        // path. With "crypto" at 2, that tap opens the "channel" plus "autos" link with the
        // "pumping" flag bits set and leaves "tycoon" equal to "acanda".
        prefs.edit().putLong("crypto", 2).apply();
        screen = Robolectric.buildActivity(pristine.class).setup().get();
        screen.findViewById(R.id.bryant).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(setting("channel") + setting("autos"), link.getDataString());
        assertEquals(Integer.parseInt(setting("pumping")), link.getFlags() & Integer.parseInt(setting("pumping")));
        assertEquals(setting("acanda"), setting("tycoon"));
    }

    @Test
    public void frequentUsersGetTheOneButtonForm() {
        // "aides" at 16 with "crypto" at 2 gives the one-button form and bumps "detained" to 1.
        // With "aides" at 0, "crypto" one above the "cluster" value also gives that form, while
        // "crypto" at 1 keeps the second button.
        prefs.edit().putLong("aides", 16).putLong("crypto", 2).apply();
        assertOneButton(Robolectric.buildActivity(pristine.class).setup().get());
        assertEquals(1, prefs.getLong("detained", 0));

        prefs.edit().putLong("aides", 0).putLong("crypto", Long.parseLong(setting("cluster")) + 1).apply();
        assertOneButton(Robolectric.buildActivity(pristine.class).setup().get());

        prefs.edit().putLong("crypto", 1).apply();
        assertEquals(View.VISIBLE, Robolectric.buildActivity(pristine.class).setup().get().findViewById(R.id.changer).getVisibility());
    }

    /**
     * In the one-button form the second button is gone, and the rate button drops its right
     * alignment to sit centred.
     */
    private static void assertOneButton(pristine screen) {
        assertEquals(View.GONE, screen.findViewById(R.id.changer).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.bryant).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
    }

    @Test
    public void laterShowsThePreloadedAdElseCloses() {
        pristine screen = panel().get();
        // With no panel spec, "changer" and "riyaz" just finish the panel. Once a panel spec is
        // published, "changer" shows that ad instead, keeps the panel open and counts one "trend"
        // show for today.
        screen.findViewById(R.id.changer).performClick();
        assertTrue(screen.isFinishing());
        screen = Robolectric.buildActivity(pristine.class).setup().get();
        screen.findViewById(R.id.riyaz).performClick();
        assertTrue(screen.isFinishing());

        flyers record = cached();
        record.estimating32 = spec("leases", 0, "admob-panel");
        publishNext(record);
        screen = panel().get();
        screen.findViewById(R.id.changer).performClick();
        assertFalse(screen.isFinishing());
        assertTrue(shown("admob-panel"));
        assertEquals(1, prefs.getLong(today("consoles", "trend"), 0));
    }

    @Test
    public void returnKeepsThePanelOpenOnlyForItsMarkers() {
        ActivityController<pristine> shown = panel();
        // Setting "tycoon" to the "andrew" value keeps the panel open through a return, while the
        // "danny" value makes it finish.
        prefs.edit().putString("tycoon", setting("andrew")).apply();
        shown.pause().resume();
        assertFalse(shown.get().isFinishing());

        prefs.edit().putString("tycoon", setting("danny")).apply();
        shown.pause().resume();
        assertTrue(shown.get().isFinishing());
    }
}
