package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, under Robolectric, and prints what its first screen shows.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        android.app.Activity screen = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(android.app.Activity.class), launcher)
                .setup().get();
        ImageView large = screen.findViewById(R.id.curved);
        // The large image is decoded in the background; wait up to a second for it.
        for (int i = 0; i < 50 && !(large.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Gallery items: " + ((Gallery) screen.findViewById(R.id.baladhitya)).getCount());
        for (int id : new int[]{R.id.rajyeshwar, R.id.discrete, R.id.omkarnath}) {
            System.out.println("Button: " + ((Button) screen.findViewById(id)).getText());
        }
        System.out.println("Large image shown: " + (large.getDrawable() instanceof BitmapDrawable));
    }
}
