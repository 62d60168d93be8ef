/*
 * Drives the countdown screen directly with the extras the gallery sends: a delay in milliseconds
 * under "lodging" and a message under "thangamani". The test checks the centred white text and the
 * full-screen flag. It also checks that the screen finishes with RESULT_OK only after the delay.
 */
package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class CountdownTest extends Installed {

    @Test
    public void showsTheMessageThenReturnsOkAfterTheDelay() {
        Intent start = new Intent(app, prohibits.class).putExtra("lodging", 3000L).putExtra("thangamani", setting("buzz"));
        prohibits screen = Robolectric.buildActivity(prohibits.class, start).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        TextView message = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(setting("buzz"), message.getText().toString());
        assertEquals(Color.WHITE, message.getCurrentTextColor());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) message.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Idling 2900 ms and then 200 ms more brackets the 3000 ms delay: the screen is still open
        // at 2900 ms and finishing at 3100 ms. Its result then carries an extra keyed by the
        // "taxpayer" setting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().hasExtra(setting("taxpayer")));
    }

    @Test
    public void withoutExtrasNoTimerRuns() {
        // Without the delay extra no timer is posted, so even a minute of idling leaves the screen
        // open with the default RESULT_CANCELED result.
        prohibits screen = Robolectric.buildActivity(prohibits.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
