// Stand-in for the Unity Ads SDK: no network; a second after initialize the placement asked about is ready,
// and a show only logs.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INTERNAL_ERROR }

    private static final Set<String> ready = new HashSet<>();
    private static String asked;

    public static boolean isReady(String placementId) {
        asked = placementId;
        return ready.contains(placementId);
    }

    /** Makes ready, a second later, the placement last asked about, and tells the listener. */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        String placement = asked;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ready.add(placement);
            listener.onUnityAdsReady(placement);
        }, 1000);
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "shown " + placementId);
    }
}
