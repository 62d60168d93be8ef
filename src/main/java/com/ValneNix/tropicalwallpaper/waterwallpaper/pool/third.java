package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Static ad helper shared by all activities. loadAndShow loads one interstitial and shows it as
 * soon as it loads. preload loads one that isPreloadReady checks and showPreloaded shows later.
 * The two paths keep separate ad objects so that one never shows the other's ad. init must run
 * before anything else, because network names, dash, empty and requestCode are set only there.
 */
public class third {
    private static int requestCode;
    private static Context appContext;
    private static Activity resultActivity;
    private static Activity currentActivity;
    private static Context context;
    private static String errorSuffix;
    private static String addendumDefault;
    private static AdRequest adRequest;
    private static InterstitialAd admobAd;
    private static int loadCount;
    private static boolean fromListener;
    private static String network;
    private static String facebookNetwork;
    private static String admobNetwork;
    private static String unityNetwork;
    public static InterstitialAd admobInterstitial;
    private static com.facebook.ads.InterstitialAd facebookAd;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static SharedPreferences prefs;
    private static String empty;
    private static String dash;

    public static String preloadPlacement;
    public static String unityGameId = "";
    public static String unityPlacement = "";
    public static String loadPlacement;
    public static String lastPlacement;
    public static String shownPlacement;
    public static String preloadUnityGameId = "";
    public static String preloadUnityPlacement = "";

    /**
     * Selects the active network. The stored value is lowercased, so the network names read in
     * init must be lowercase to match. Every method after this one calls network.equals, so this
     * must be called first.
     */
    public static void selectNetwork(String value) {
        network = value.toLowerCase();
    }

    /**
     * Runs once per process, because facebookNetwork stays non-null after the first pass, even as
     * "". If "addendum" is absent, the "maxwell" value is parsed instead. If that is empty or not
     * a number, parseInt throws and the rest of the setup is skipped.
     */
    public static void init(Activity activity) {
        if (facebookNetwork == null) {
            prefs = activity.getSharedPreferences("april", Context.MODE_PRIVATE);
            loadCount = 0;
            empty = "";
            errorSuffix = prefs.getString("clerks", empty);
            addendumDefault = prefs.getString("maxwell", empty);
            facebookNetwork = prefs.getString("pushpak", empty);
            admobNetwork = prefs.getString("leases", empty);
            unityNetwork = prefs.getString("blackpool", empty);
            requestCode = Integer.parseInt(prefs.getString("addendum", addendumDefault));
            dash = "-";
        }
    }

    /**
     * Today's count under "consoles", written by showPreloaded and showLoaded each time they go on
     * to show an ad. The key is the prefix, then the java.sql.Date yyyy-mm-dd string with the
     * dashes removed (so yyyymmdd), then the placement. The count therefore starts again at 0 each
     * day.
     */
    public static long shownToday(Activity activity, String placement) {
        Date date = new Date(System.currentTimeMillis());
        String key = "consoles" + String.valueOf(date).replace(dash, empty) + placement;
        prefs = activity.getSharedPreferences("april", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Today's count under "cigarettes", written by the click, left-application and Unity finish
     * callbacks. The key is built like the one in shownToday.
     */
    public static long clickedToday(Activity activity, String placement) {
        Date date = new Date(System.currentTimeMillis());
        String key = "cigarettes" + String.valueOf(date).replace(dash, empty) + placement;
        prefs = activity.getSharedPreferences("april", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Frequency gate. Every call raises the lifetime counter "paypal"+placement, even when it
     * returns false. It returns true when the new count is past limit, lies on a step of interval
     * from there, and the "rochester"+placement value is below offset. Example: with limit=2 and
     * interval=3 it is true at counts 3, 6, 9 and so on. interval must not be 0, or the remainder
     * throws.
     */
    public static Boolean isDue(Activity activity, String placement, Long limit, Long interval, Long offset) {
        prefs = activity.getSharedPreferences("april", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "paypal" + placement;
        Long loadCount = prefs.getLong(key, 0);
        loadCount += 1;
        editor.putLong(key, loadCount);
        editor.apply();
        prefs = activity.getSharedPreferences("april", Context.MODE_PRIVATE);
        Long present = prefs.getLong("rochester" + placement, 0);
        // The local loadCount shadows the static field; only the per-placement counter changes
        // here.
        Long mod = loadCount - limit - 1;

        if (loadCount > limit && mod % interval == 0 && present < offset) {
            return true;
        }
        return false;
    }

    /**
     * Loads one interstitial and shows it as soon as it is ready. For AdMob the showing goes
     * through showLoaded, which counts it first. Facebook and Unity show directly from their
     * callbacks, so those shows are not added to the "consoles" count.
     */
    public static void loadAndShow(final String adUnitId, final Activity activity, final Long lodging, final String placement) {
        prefs = activity.getSharedPreferences("april", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            context = activity;
            loadPlacement = placement;
            lastPlacement = placement;
            // Any value above 0 lets isPreloadReady report readiness.
            loadCount += 1;

            if (network.equals(admobNetwork)) {
                admobAd = new InterstitialAd(activity);
                admobAd.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();

                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (admobAd != null) {
                            // showLoaded sets fromListener, so that showAd then shows admobAd
                            // rather than the ad loaded by preload.
                            third.showLoaded(currentActivity, lodging, placement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);

                        // Errors are shown as a toast only when the "rihanna" flag is on;
                        // otherwise they are only printed.
                        if (prefs.getBoolean("rihanna", false)) {
                            Toast.makeText(context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        Date date = new Date(System.currentTimeMillis());
                        // Each click is counted twice: under this call's placement and under the
                        // placement stored in "openness". The extra getSharedPreferences call
                        // after apply() only reassigns the shared field.
                        String key = "cigarettes" + String.valueOf(date).replace(dash, empty) + loadPlacement;
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        key = "cigarettes" + String.valueOf(date).replace(dash, empty) + prefs.getString("openness", empty);
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("april", Context.MODE_PRIVATE);
                    }
                });

                admobAd.loadAd(adRequest);
            } else if (network.equals(facebookNetwork)) {
                facebookAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        System.out.println(error.getErrorMessage());

                        if (prefs.getBoolean("rihanna", false)) {
                            Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookAd != null) {
                            facebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        Date date = new Date(System.currentTimeMillis());
                        String key = "cigarettes" + String.valueOf(date).replace(dash, empty) + loadPlacement;
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        key = "cigarettes" + String.valueOf(date).replace(dash, empty) + prefs.getString("openness", empty);
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("april", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookAd.loadAd();
            } else if (network.equals(unityNetwork)) {
                // For Unity the unit id must have the form "gameId#placementId". Any other shape,
                // including extra '#' parts, falls through to the "chanchal" toast.
                String[] parts = adUnitId.split("#");
                unityGameId = "";
                unityPlacement = "";

                if (parts.length == 2) {
                    unityGameId = parts[0];
                    unityPlacement = parts[1];

                    // If the placement is already ready, nothing is initialised or shown here. A
                    // show then happens only through showAd.
                    if (!UnityAds.isReady(unityPlacement)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // The listener can fire for any placement of the game; only the
                                // requested one is shown, even if isPreloadReady has cleared
                                // unityPlacement.
                                if (placementId.equals(parts[1])) {
                                    UnityAds.show(currentActivity, parts[1]);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR are counted the same way; SKIPPED is not
                                // counted.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    Date date = new Date(System.currentTimeMillis());
                                    String key = "cigarettes" + String.valueOf(date).replace(dash, empty) + loadPlacement;
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    key = "cigarettes" + String.valueOf(date).replace(dash, empty) + prefs.getString("openness", empty);
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("april", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    Date date = new Date(System.currentTimeMillis());
                                    String key = "cigarettes" + String.valueOf(date).replace(dash, empty) + loadPlacement;
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    key = "cigarettes" + String.valueOf(date).replace(dash, empty) + prefs.getString("openness", empty);
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("april", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);

                                if (prefs.getBoolean("rihanna", false)) {
                                    Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("rihanna", false));
                    }
                } else {
                    if (prefs.getBoolean("rihanna", false)) {
                        Toast.makeText(context, prefs.getString("chanchal", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());

            if (prefs.getBoolean("rihanna", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads an interstitial without showing it. isPreloadReady reports when it is ready and
     * showPreloaded shows it. The placement is kept in preloadPlacement for the click counters.
     */
    public static void preload(final String adUnitId, final Activity activity, final String placement) {
        prefs = activity.getSharedPreferences("april", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            context = activity;
            preloadPlacement = placement;
            lastPlacement = placement;
            loadCount += 1;

            if (network.equals(admobNetwork)) {
                admobInterstitial = new InterstitialAd(activity);
                admobInterstitial.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();

                admobInterstitial.setAdListener(new AdListener() {
                    // This path never shows the ad on load; showPreloaded does that later.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("adlog", errorCode + errorSuffix);

                        if (prefs.getBoolean("rihanna", false)) {
                            Toast.makeText(context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        Date date = new Date(System.currentTimeMillis());
                        String key = "cigarettes" + String.valueOf(date).replace(dash, empty) + preloadPlacement;
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        key = "cigarettes" + String.valueOf(date).replace(dash, empty) + prefs.getString("openness", empty);
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("april", Context.MODE_PRIVATE);
                    }
                });

                admobInterstitial.loadAd(adRequest);
            } else if (network.equals(facebookNetwork)) {
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        Log.e("adlog", error.getErrorMessage() + errorSuffix);

                        if (prefs.getBoolean("rihanna", false)) {
                            Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        Date date = new Date(System.currentTimeMillis());
                        String key = "cigarettes" + String.valueOf(date).replace(dash, empty) + preloadPlacement;
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        key = "cigarettes" + String.valueOf(date).replace(dash, empty) + prefs.getString("openness", empty);
                        editor.putLong(key, 1 + prefs.getLong(key, 0));
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("april", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookInterstitial.loadAd();
            } else if (network.equals(unityNetwork)) {
                // The id is split "gameId#placementId" as in loadAndShow. preloadUnityPlacement
                // keeps the placement that isPreloadReady and showAd use on this path.
                String[] parts = adUnitId.split("#");
                preloadUnityGameId = "";
                preloadUnityPlacement = "";

                if (parts.length == 2) {
                    preloadUnityGameId = parts[0];
                    preloadUnityPlacement = parts[1];

                    if (!UnityAds.isReady(preloadUnityPlacement)) {
                        UnityAds.initialize(currentActivity, preloadUnityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    Date date = new Date(System.currentTimeMillis());
                                    String key = "cigarettes" + String.valueOf(date).replace(dash, empty) + preloadPlacement;
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    key = "cigarettes" + String.valueOf(date).replace(dash, empty) + prefs.getString("openness", empty);
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("april", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    Date date = new Date(System.currentTimeMillis());
                                    String key = "cigarettes" + String.valueOf(date).replace(dash, empty) + preloadPlacement;
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    key = "cigarettes" + String.valueOf(date).replace(dash, empty) + prefs.getString("openness", empty);
                                    editor.putLong(key, 1 + prefs.getLong(key, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("april", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);

                                if (prefs.getBoolean("rihanna", false)) {
                                    Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("rihanna", false));
                    }
                }
            } else {
                if (prefs.getBoolean("rihanna", false)) {
                    Toast.makeText(context, context.getSharedPreferences("april", Context.MODE_PRIVATE).getString("chanchal", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("adlog", e.getMessage() + errorSuffix);

            if (prefs.getBoolean("rihanna", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True only when preload has run and its ad is ready for the same activity class that
     * requested it. A different activity class gets false, even when an ad is loaded.
     */
    public static boolean isPreloadReady(Activity activity) {
        if (currentActivity == null) {
            return false;
        }

        if (activity == null) {
            return false;
        }

        prefs = activity.getSharedPreferences("april", Context.MODE_PRIVATE);

        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }

        try {
            if (loadCount == 0) {
                return false;
            }

            if (network.equals(admobNetwork)) {
                if (admobInterstitial == null) {
                    return false;
                }

                return admobInterstitial.isLoaded();
            } else if (network.equals(facebookNetwork)) {
                if (facebookInterstitial == null) {
                    return false;
                }

                return facebookInterstitial.isAdLoaded();
            } else if (network.equals(unityNetwork)) {
                // Only preloadUnityPlacement is checked below, so the loadAndShow Unity placement
                // is cleared here.
                unityGameId = "";
                unityPlacement = "";

                return UnityAds.isReady(preloadUnityPlacement);
            } else {
                if (prefs.getBoolean("rihanna", false)) {
                    Toast.makeText(appContext, prefs.getString("chanchal", empty), Toast.LENGTH_LONG).show();
                }
            }

            return false;
        } catch (Exception e) {
            Log.e("adlog", e.getMessage() + errorSuffix);

            if (prefs.getBoolean("rihanna", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            return false;
        }
    }

    /**
     * Shows the ad loaded by preload. The caller's activity class must match the one preload
     * ran in; if it differs, the "adapt" message is shown and nothing is counted. currentActivity
     * must already be set by preload, or the catch below reports the failure.
     */
    public static void showPreloaded(Activity activity, long lodging, String placement) {
        prefs = activity.getSharedPreferences("april", Context.MODE_PRIVATE);
        // false makes showAd pick preload's ad objects.
        fromListener = false;

        try {
            resultActivity = activity;
            appContext = activity.getApplicationContext();

            if (!currentActivity.getLocalClassName().equals(resultActivity.getLocalClassName())) {
                if (prefs.getBoolean("rihanna", false)) {
                    Toast.makeText(appContext, prefs.getString("adapt", empty), Toast.LENGTH_LONG).show();
                }

                return;
            }

            shownPlacement = placement;

            // Count no of times ad shown
            SharedPreferences.Editor editor = prefs.edit();
            Date date = new Date(System.currentTimeMillis());
            String key = "consoles" + String.valueOf(date).replace(dash, empty) + placement;
            editor.putLong(key, 1 + prefs.getLong(key, 0));
            key = "consoles" + String.valueOf(date).replace(dash, empty) + prefs.getString("openness", empty);
            editor.putLong(key, 1 + prefs.getLong(key, 0));
            editor.apply();
            prefs = activity.getSharedPreferences("april", Context.MODE_PRIVATE);

            // With a non-zero lodging, prohibits is started first and the ad is shown only when it
            // returns RESULT_OK through onResult. With 0, the ad is shown at once.
            if (lodging != 0) {
                Intent intent = new Intent(appContext, prohibits.class);
                intent.putExtra("lodging", lodging);
                intent.putExtra("thangamani", prefs.getString("thangamani", empty));

                // The result arrives in this activity's onActivityResult, which must pass it to
                // onResult with the same requestCode.
                resultActivity.startActivityForResult(intent, requestCode);
            } else {
                showAd();
            }
        } catch (Exception e) {
            Log.e("adlog", e.getMessage() + errorSuffix);

            if (prefs.getBoolean("rihanna", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called from the AdMob load callback in loadAndShow. It counts the show, then either shows
     * admobAd or first starts prohibits and waits for its result.
     */
    public static void showLoaded(Activity activity, long lodging, String placement) {
        prefs = activity.getSharedPreferences("april", Context.MODE_PRIVATE);
        fromListener = true;

        try {
            shownPlacement = placement;

            // Count no of times ad shown
            SharedPreferences.Editor editor = prefs.edit();
            Date date = new Date(System.currentTimeMillis());
            String key = "consoles" + String.valueOf(date).replace(dash, empty) + placement;
            editor.putLong(key, 1 + prefs.getLong(key, 0));
            key = "consoles" + String.valueOf(date).replace(dash, empty) + prefs.getString("openness", empty);
            editor.putLong(key, 1 + prefs.getLong(key, 0));
            editor.apply();
            prefs = activity.getSharedPreferences("april", Context.MODE_PRIVATE);

            if (lodging != 0) {
                // "tycoon" takes the "andrew" value before prohibits opens. showAd overwrites it
                // with "onsite" just before the ad appears.
                prefs.edit().putString("tycoon", prefs.getString("andrew", empty)).apply();
                Intent intent = new Intent(context, prohibits.class);
                intent.putExtra("lodging", lodging);
                intent.putExtra("thangamani", prefs.getString("thangamani", empty));

                // currentActivity, not the activity argument, receives the result; the request
                // code is the one checked in onResult.
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                showAd();
            }
        } catch (Exception e) {
            if (prefs.getBoolean("rihanna", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases the current network's ads. AdMob references are just dropped, Facebook ads are
     * destroyed and Unity is left as it is. The Facebook fields keep their destroyed objects.
     */
    public static void release(Activity activity) {
        try {
            // With no network selected yet, this does nothing.
            if (network != null) {
                if (network.equals(admobNetwork)) {
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }

                    if (admobAd != null) {
                        admobAd = null;
                    }
                } else if (network.equals(facebookNetwork)) {
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }

                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                } else if (network.equals(unityNetwork)) {

                } else {
                    if (prefs.getBoolean("rihanna", false)) {
                        Toast.makeText(activity, prefs.getString("chanchal", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("adlog", e.getMessage());

            if (prefs.getBoolean("rihanna", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Must be called from the host's onActivityResult. Only the code stored from "addendum" with
     * RESULT_OK leads to a show; cancelling prohibits shows nothing.
     */
    static void onResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == third.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showAd();
            }
        }
    }

    /**
     * Shows the ad chosen by fromListener: the loadAndShow objects when true and the preload
     * objects when false. "tycoon" is set to the "onsite" value right before each show. Missing
     * AdMob or Facebook ads are skipped silently.
     */
    static void showAd() {
        try {
            String info = prefs.getString("onsite", empty);

            if (network.equals(admobNetwork)) {
                if (fromListener) {
                    if (admobAd != null) {
                        prefs.edit().putString("tycoon", info).apply();

                        admobAd.show();
                    }
                } else {
                    if (admobInterstitial != null) {
                        prefs.edit().putString("tycoon", info).apply();

                        admobInterstitial.show();
                    }
                }
            } else if (network.equals(facebookNetwork)) {
                if (fromListener) {
                    if (facebookAd != null) {
                        prefs.edit().putString("tycoon", info).apply();

                        facebookAd.show();
                    }
                } else {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("tycoon", info).apply();

                        facebookInterstitial.show();
                    }
                }
            } else if (network.equals(unityNetwork)) {
                if (fromListener) {
                    prefs.edit().putString("tycoon", info).apply();

                    // Unity shows by placement id: unityPlacement comes from loadAndShow and
                    // preloadUnityPlacement from preload.
                    UnityAds.show(currentActivity, unityPlacement);
                } else {
                    prefs.edit().putString("tycoon", info).apply();

                    UnityAds.show(currentActivity, preloadUnityPlacement);
                }
            } else {
                if (prefs.getBoolean("rihanna", false)) {
                    Toast.makeText(appContext, prefs.getString("chanchal", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("adlog", e.getMessage());

            if (prefs.getBoolean("rihanna", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
