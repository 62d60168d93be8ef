package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * A fresh install: the app is started once offline, so that its settings are stored, and the
 * remote side is emptied. Tests then publish records as the remote side would and start screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Installed {

    Application app;
    SharedPreferences prefs;
    DatabaseReference remote;
    private NetworkInfo online;

    @Before
    public void install() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        online = connectivity().getActiveNetworkInfo();
        network(false);
        Robolectric.buildActivity(patent.class).setup();
        prefs = app.getSharedPreferences("april", Context.MODE_PRIVATE);
        remote = FirebaseDatabase.getInstance().getReference(setting("religions") + setting("asset"));
        remote.setValue(null);
        network(true);
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    void network(boolean up) {
        shadowOf(connectivity()).setActiveNetworkInfo(up ? online : null);
    }

    String setting(String key) {
        return prefs.getString(key, "");
    }

    ActivityController<patent> launch() {
        ActivityController<patent> launched = Robolectric.buildActivity(patent.class).setup();
        idle();
        return launched;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The record that the app holds now, to change and publish. */
    flyers cached() {
        return new Gson().fromJson(setting("scholars"), flyers.class);
    }

    void publish(long spring, flyers caves) {
        trauma record = new trauma();
        record.spring = spring;
        record.caves = caves;
        remote.setValue(record);
    }

    /** Publishes the record as the next version after the default one. */
    void publishNext(flyers caves) {
        publish(Long.parseLong(setting("subhang")) + 1, caves);
    }

    /** Whether an ad stand-in showed this unit or placement. */
    static boolean shown(String unit) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("shown " + unit));
    }

    <T> T read(DatabaseReference at, Class<T> type) {
        Object[] value = new Object[1];
        at.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        return type.cast(value[0]);
    }

    /** A spec that passes every gate at once: minCount 5, minTotal 5, limit 0, interval 1, offset 1000. */
    String spec(String networkKey, long amount, String unitId) {
        return "5," + amount + ",5,0,1,1000," + setting(networkKey) + "," + unitId;
    }

    /** Today's key of a daily counter ("consoles" or "cigarettes") for a placement setting. */
    String today(String counter, String placementKey) {
        return counter + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + setting(placementKey);
    }

    /** Whether the screen started the given screen, among all that it started since last asked. */
    static boolean opened(Activity from, Class<?> screen) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Makes the store app (the "interact" package) resolve this link. */
    void storeResolves(String link) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = setting("interact");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), store);
    }
}
