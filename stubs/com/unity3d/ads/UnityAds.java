// Stand-in for the Unity Ads SDK: no network; after initialize a placement is ready, and a show
// only logs.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR, SHOW_ERROR }

    private static boolean initialized;
    private static String asked;

    public static boolean isReady(String placementId) {
        asked = placementId;
        return initialized;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        initialized = true;
        listener.onUnityAdsReady(asked);
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "shown " + placementId);
    }
}
