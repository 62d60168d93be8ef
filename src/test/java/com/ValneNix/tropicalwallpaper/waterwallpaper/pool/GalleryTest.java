/*
 * Exercises the gallery screen: launch bookkeeping, choosing an image, setting it as the
 * wallpaper, saving it to the media store and sharing it. Images are told apart by the colour of
 * their top-left pixel, so the drawables compared here must differ in that pixel. Several actions
 * bump counters in the shared preferences and then open the panel screen. The tests detect the
 * panel by draining the queue of started activities.
 */
package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class GalleryTest extends Installed {

    /**
     * Only pixel (0,0) is compared, so two images that agree there count as the same.
     */
    private static int colour(Bitmap bitmap) {
        return bitmap.getPixel(0, 0);
    }

    private int colour(int drawable) {
        return colour(BitmapFactory.decodeResource(app.getResources(), drawable));
    }

    /**
     * Throws ClassCastException while the large view holds no BitmapDrawable, so callers idle the
     * main looper first to let the decoded image arrive.
     */
    private static int large(patent screen) {
        return colour(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.curved)).getDrawable()).getBitmap());
    }

    @Test
    public void launchStoresSettingsCountsAndShowsTheFirstWallpaper() {
        // The counters start at 4 so that the launch's reset is visible. With -1 as the default
        // for a missing key, the sum below is 0 when all three were reset to 0.
        prefs.edit().putLong("crypto", 4).putLong("preparing", 4).putLong("detained", 4).apply();
        long launches = prefs.getLong("albion", 0);
        // The launcher intent must resolve to patent, so the test also confirms which screen the
        // app starts on.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(patent.class.getName(), launcher.getComponent().getClassName());
        patent screen = Robolectric.buildActivity(patent.class, launcher).setup().get();
        idle();

        assertEquals("drawable", setting("cheerful"));
        assertEquals(launches + 1, prefs.getLong("albion", 0));
        assertEquals(0, prefs.getLong("crypto", -1) + prefs.getLong("preparing", -1) + prefs.getLong("detained", -1));
        Gallery gallery = screen.findViewById(R.id.baladhitya);
        assertEquals(app.getResources().getStringArray(R.array.sheep).length, gallery.getCount());
        assertEquals(colour(R.drawable.pool_lagoon), large(screen));
    }

    @Test
    public void selectingAnotherPositionShowsItsFullImage() {
        patent screen = launch().get();
        ((Gallery) screen.findViewById(R.id.baladhitya)).setSelection(2);
        // After idling, position 2 shows pool_sand instead of the first image, pool_lagoon.
        idle();
        assertEquals(colour(R.drawable.pool_sand), large(screen));
        assertNotEquals(colour(R.drawable.pool_lagoon), large(screen));
    }

    @Test
    public void setAsWallpaperCountsAndOpensThePanel() {
        patent screen = launch().get();
        ((Gallery) screen.findViewById(R.id.baladhitya)).setSelection(1);
        idle();
        // Position 1 is pool_sky. The click makes it the system wallpaper, bumps "crypto" and
        // "aides" to 1, leaves "surgeon" equal to "pittsburgh" and opens the panel.
        screen.findViewById(R.id.rajyeshwar).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colour(R.drawable.pool_sky), colour(wallpaper));
        assertEquals(1, prefs.getLong("crypto", 0));
        assertEquals(1, prefs.getLong("aides", 0));
        assertEquals(setting("pittsburgh"), setting("surgeon"));
        assertTrue(opened(screen, pristine.class));
    }

    @Test
    public void saveAsksForStorageThenCopiesTheImageAndRegistersItEachTime() throws Exception {
        patent screen = launch().get();
        // The first tap only requests WRITE_EXTERNAL_STORAGE. The granted callback saves once and
        // opens the panel, and the second tap saves again, so both counters end at 2.
        screen.findViewById(R.id.discrete).performClick();
        assertTrue(shadowOf(screen).getLastRequestedPermission().requestedPermissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(opened(screen, pristine.class));
        screen.findViewById(R.id.discrete).performClick();

        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        android.content.ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
        // The inserted row's DATA column points at the written file. Its bytes must equal the raw
        // pool_lagoon resource, so the image is copied byte for byte, not re-encoded.
        File saved = new File(row.getAsString(MediaStore.MediaColumns.DATA));
        try (InputStream image = app.getResources().openRawResource(R.drawable.pool_lagoon)) {
            assertArrayEquals(image.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        assertTrue(row.getAsString(MediaStore.MediaColumns.MIME_TYPE).startsWith("image/"));
        // The file name ends with the "surgeon" value minus its first "abhimani"-length
        // characters.
        assertTrue(saved.getPath().endsWith(setting("surgeon").substring(setting("abhimani").length())));
        assertEquals(2, prefs.getLong("preparing", 0));
        assertEquals(2, prefs.getLong("macintosh", 0));
        assertTrue(opened(screen, pristine.class));
    }

    @Test
    public void saveDeniedSavesNothing() {
        patent screen = launch().get();
        screen.findViewById(R.id.discrete).performClick();
        // A denied grant must insert no row, count nothing and open no panel.
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(0, prefs.getLong("preparing", 0));
        assertFalse(opened(screen, pristine.class));
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        patent screen = launch().get();
        screen.findViewById(R.id.omkarnath).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName(), stream.getAuthority());
        // The shared file sits in the cache folder named by "spermshack" and takes the URI's last
        // segment as its name. The URI's authority is the package name itself.
        File written = new File(new File(app.getCacheDir(), setting("spermshack")), stream.getLastPathSegment());
        assertEquals(colour(R.drawable.pool_lagoon), colour(BitmapFactory.decodeFile(written.getPath())));
        assertFalse(written.length() == 0);
    }
}
