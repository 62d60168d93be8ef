package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which SDK 35 lacks; this
 * empty stand-in lets the shadow load there.
 */
public final class WallpaperDescription {
}
