/*
 * Dialog-style activity built from layout felony, with a primary button, a changer button, a close
 * button and a rating bar; its texts, keys and URL prefixes come from the "april" preferences.
 * onCreate uses stored counters and the Gson settings to decide whether to show the rating bar and
 * collapse to one centred button. Separately, it uses two dwijain specs to show an ad at once or
 * preload one through third. The primary button opens the store page through diamonds and counts
 * "raises", or opens a URL or the syntax activity. The changer button shows the preloaded ad or
 * closes. The "tycoon" preference is a marker that onResume checks to decide whether to stay open.
 */
package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class pristine extends Activity {

    String bond;
    String webPrefix;
    String marketPrefix;
    String urlPrefix;
    /**
     * Counts onResume calls since onCreate; the first comes right after creation, so only a count
     * above 1 means the user came back.
     */
    long resumeCount;
    String packageName;

    long cryptoCount;
    long preparingCount;
    long aidCount;
    long macintoshCount;
    long albionCount;
    /**
     * Mirrors "raises", which rises by one each time PrimaryListener opens the store page; at 1 or
     * more the rating path and every ad check that reads "raises" stop passing.
     */
    long raisesCount;
    /**
     * Mirrors "detained", the number of times the single-button layout was set up; the rating path
     * needs it below 5.
     */
    long detainedCount;

    String acandaValue;
    String wednesdaysValue;
    String symptomsValue;
    String oxygenValue;
    String expressesValue;
    String cakeText;
    String dungeonValue;
    String onsiteValue;
    String outsideValue;
    String pumpingValue;
    String celebsValue;
    String andrewValue;
    String rijulValue;
    String coupleValue;
    String globeValue;
    String clerksValue;
    String opennessValue;
    String trendValue;
    String demandValue;

    int intentFlags;

    Button primaryButton;
    Button changerButton;

    flyers config;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Reset here because onResume treats only its second and later calls as a return to the
        // activity.
        resumeCount = 0;

        config = new flyers();

        prefs = getSharedPreferences("april", Context.MODE_PRIVATE);
        wednesdaysValue = prefs.getString("wednesdays", "");
        globeValue = prefs.getString("globe", "");
        trendValue = prefs.getString("trend", "");
        andrewValue = prefs.getString("andrew", "");
        onsiteValue = prefs.getString("onsite", "");
        acandaValue = prefs.getString("acanda", "");
        opennessValue = prefs.getString("openness", "");
        dungeonValue = prefs.getString("dungeon", "");
        coupleValue = prefs.getString("couple", "");
        packageName = prefs.getString("interact", "");
        bond = "";
        clerksValue = prefs.getString("clerks", "");
        symptomsValue = prefs.getString("symptoms", "");
        cakeText = prefs.getString("cake", "");
        outsideValue = prefs.getString("outside", "");
        oxygenValue = prefs.getString("oxygen", "");
        celebsValue = prefs.getString("celebs", "");
        expressesValue = prefs.getString("expresses", "");
        marketPrefix = prefs.getString("bows", "");
        webPrefix = prefs.getString("nissim", "");
        urlPrefix = prefs.getString("channel", "");
        rijulValue = prefs.getString("rijul", "");
        pumpingValue = prefs.getString("pumping", "");
        demandValue = prefs.getString("demand", "");
        // Falls back to the "pumping" string when "opening" is absent; Integer.parseInt throws
        // NumberFormatException out of onCreate if the value is not an integer, for example when
        // both are empty.
        intentFlags = Integer.parseInt(prefs.getString("opening", pumpingValue));

        // Sets the marker to wednesdaysValue, one of the values onResume accepts, so returning
        // from a path that leaves it unchanged keeps the activity open.
        getSharedPreferences("april", Context.MODE_PRIVATE).edit().putString("tycoon", wednesdaysValue).apply();

        flyers settings = new Gson().fromJson(prefs.getString("scholars", ""), flyers.class);

        cryptoCount = prefs.getLong("crypto", 0);
        preparingCount = prefs.getLong("preparing", 0);
        aidCount = prefs.getLong("aides", 0);
        macintoshCount = prefs.getLong("macintosh", 0);
        albionCount = prefs.getLong("albion", 0);
        raisesCount = prefs.getLong("raises", 0);
        detainedCount = prefs.getLong("detained", 0);

        setContentView(R.layout.felony);

        primaryButton = findViewById(R.id.bryant);
        primaryButton.setText(prefs.getString("kings", ""));

        changerButton = findViewById(R.id.changer);
        changerButton.setText(prefs.getString("nichols", ""));

        // Each listener gets this activity and reads or updates its counters and preferences
        // through it.
        primaryButton.setOnClickListener(new PrimaryListener(this));

        changerButton.setOnClickListener(new ChangerListener(this));

        Button riyaz = findViewById(R.id.riyaz);
        RatingBar gardner = findViewById(R.id.gartner);

        gardner.setVisibility(View.GONE);

        riyaz.setOnClickListener(new CloseListener(this));

        // dwijain calls split on its argument, so a missing estimating31 becomes "", which yields
        // a spec with every number 0 and empty strings.
        if (settings.estimating31 == null) settings.estimating31 = "";

        // third.init runs before any other third call in this method.
        third.init(this);

        dwijain confSpec = new dwijain(settings.estimating31);

        // && short-circuits, so third.isDue runs only when the first four conditions hold.
        Boolean activated = third.shownToday(this, globeValue) < confSpec.minCount
                && third.clickedToday(this, globeValue) < confSpec.minTotal
                && prefs.getLong("raises", 0) < 1L
                && prefs.getBoolean("dheemant", false)
                && third.isDue(this, globeValue, confSpec.limit, confSpec.interval, confSpec.offset);

        // The rating branch needs no show today for opennessValue, no immediate ad, no store visit
        // and fewer than 5 collapses, so the rating bar and the immediate ad never both appear.
        // For example, detainedCount 4 passes, and if this run collapses it becomes 5, so the next
        // creation shows the "fear" text instead.
        if (third.shownToday(this, opennessValue) == 0 &&
                activated == false
                && raisesCount < 1L && detainedCount < 5L) {

            ((TextView) findViewById(R.id.inspection)).setText(prefs.getString("flora", ""));
            gardner.setVisibility(View.VISIBLE);

            // Parses "scholars" again, replacing settings, which later reads estimating32.
            settings = new Gson().fromJson(prefs.getString("scholars", ""), flyers.class);

            if (settings.estimating32 == null) settings.estimating32 = "";

            // Collapses to one button when the purchase counts pass, for example crypto 3 plus
            // preparing 1 = 4 above pastoral 2 with applies equal to demandValue, or when aides 10
            // plus macintosh 6 = 16 is above 15 and crypto plus preparing is above 1.
            if (((!prefs.getBoolean("dheemant", false) || third.shownToday(this, opennessValue) == 0)
                    && (cryptoCount + preparingCount) > settings.pastoral && settings.applies.equals(demandValue)) ||
                    ((aidCount + macintoshCount) > 15 && (cryptoCount + preparingCount) > 1)) {

                // With changer hidden, only the primary button is left for the rating path.
                findViewById(R.id.changer).setVisibility(View.GONE);

                Button starter = findViewById(R.id.bryant);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) starter
                        .getLayoutParams();
                // 0 drops the right alignment and RelativeLayout.TRUE centres the lone button
                // now that changer is gone.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                starter.setLayoutParams(layoutParams);

                editor = prefs.edit();
                editor.putLong("detained", prefs.getLong("detained", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("april", Context.MODE_PRIVATE);

                detainedCount++;

            }

        } else ((TextView) findViewById(R.id.inspection)).setText(prefs.getString("fear", ""));

        ((TextView) findViewById(R.id.teachers)).setText(prefs.getString("seven", ""));
        ((TextView) findViewById(R.id.sashreek)).setText(prefs.getString("surgeon", ""));

        // Only the first spec can show an ad as soon as the screen opens.
        if (activated) {
            third.selectNetwork(confSpec.action);
            // The spec's amount and the globe placement go to third for this show.
            third.loadAndShow(confSpec.url, this, confSpec.amount, globeValue);
        }

        // Here settings may be the copy re-parsed inside the rating branch.
        if (settings.estimating32 == null) settings.estimating32 = "";

        // Second spec, checked without the third.isDue condition.
        confSpec = new dwijain(settings.estimating32);

        // The second spec only preloads an ad for the trend placement; ChangerListener or onResume
        // later shows or refreshes it.
        if (third.shownToday(this, trendValue) < confSpec.minCount &&
                third.clickedToday(this, trendValue) < confSpec.minTotal
                && prefs.getLong("raises", 0) < 1L
                && prefs.getBoolean("dheemant", false)) {

            third.selectNetwork(confSpec.action);
            third.preload(confSpec.url, this, trendValue);
        }

    }

    /**
     * Closing only finishes; onDestroy then restores the marker.
     */
    class CloseListener implements View.OnClickListener {

        final pristine activity;

        CloseListener(pristine activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }

    }

    /**
     * Opens the store page while the rating path is open, and otherwise opens a configured URL or
     * the syntax activity.
     */
    class PrimaryListener implements View.OnClickListener {

        final pristine activity;
        flyers settingsCopy;

        PrimaryListener(pristine activity) {
            this.activity = activity;
            // Parsed once when the listener is built, so later changes to "scholars" are not seen
            // by clicks.
            settingsCopy = new Gson().fromJson(prefs.getString("scholars", ""), flyers.class);
        }

        @Override
        public void onClick(View view) {

            // Same gate as the rating branch in onCreate, without the ad condition.
            if (third.shownToday(activity, opennessValue) == 0 &&
                    activity.raisesCount < 1L && activity.detainedCount < 5L) {
                try {
                    diamonds(activity, activity.getPackageName());

                    activity.editor = activity.prefs.edit();
                    // After this increment raisesCount is at least 1, so later clicks take the
                    // else branch and the ad checks that read "raises" fail.
                    activity.editor.putLong("raises", 1 + activity.prefs.getLong("raises", 0));
                    activity.editor.apply();
                    prefs = getSharedPreferences("april", Context.MODE_PRIVATE);

                    activity.raisesCount++;
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            } else {
                // Only the stored since is lowercased before comparing. Example: crypto 3 plus
                // preparing 1 = 4 is even, so a since matching dungeonValue opens the URL; with
                // sum 5 only a match on coupleValue does. In every other case the syntax activity
                // opens.
                if ((((activity.cryptoCount + activity.preparingCount) % 2) == 0
                        && settingsCopy.since.toLowerCase().equals(dungeonValue))
                        || settingsCopy.since.toLowerCase().equals(coupleValue)) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlPrefix + activity.prefs.getString("autos", "")));
                    intent.addFlags(intentFlags);

                    try {
                        // onResume accepts only the andrew, onsite or wednesdays values, so unless
                        // acandaValue equals one of them the activity closes when the user comes
                        // back.
                        getSharedPreferences("april", Context.MODE_PRIVATE).edit().putString("tycoon", acandaValue).apply();
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        activity.finish();
                    }

                } else activity.startActivity(new Intent(activity, syntax.class));
            }

        }

    }

    /**
     * Shows the preloaded trend-placement ad only when the second spec's counts, "raises",
     * "dheemant", isDue and a ready preload all pass; each failed check closes the activity
     * instead.
     */
    class ChangerListener implements View.OnClickListener {

        final pristine activity;

        ChangerListener(pristine activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {

            // Parsed at each click, so the latest "scholars" value is used.
            flyers settings = new Gson().fromJson(prefs.getString("scholars", ""), flyers.class);

            if (settings.estimating32 == null) settings.estimating32 = "";

            dwijain confSpec = new dwijain(settings.estimating32);

            if (third.shownToday(activity, trendValue) < confSpec.minCount
                    && third.clickedToday(activity, trendValue) < confSpec.minTotal
                    && prefs.getLong("raises", 0) < 1L
                    && prefs.getBoolean("dheemant", false)) {

                if (third.isDue(activity, trendValue, confSpec.limit, confSpec.interval, confSpec.offset)) {
                    if (third.isPreloadReady(activity)) {
                        third.showPreloaded(activity, confSpec.amount, trendValue);
                    } else activity.finish();
                } else activity.finish();
            } else activity.finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Leaves the marker at its baseline value for the next time this activity opens.
        getSharedPreferences("april", Context.MODE_PRIVATE).edit().putString("tycoon", wednesdaysValue).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumeCount++;

        // The first resume follows onCreate directly and is skipped.
        if (resumeCount > 1) {

            // Stay open only when the stored "tycoon" marker matches one of the expected values
            boolean smiled = resumeCount > 1 &&
                    ((getSharedPreferences("april", Context.MODE_PRIVATE)
                            .getString("tycoon", "").equals(andrewValue)) ? true : ((getSharedPreferences("april", Context.MODE_PRIVATE)
                            .getString("tycoon", "").equals(onsiteValue)) ? (third.shownPlacement.equals(globeValue) ? true : third.shownPlacement.equals(trendValue) ? false : false) : ((getSharedPreferences("april", Context.MODE_PRIVATE)
                            .getString("tycoon", "").equals(wednesdaysValue)) ? true : false)));

            // Only a match on onsite also needs third.shownPlacement to equal globeValue. Andrew or
            // wednesdays always pass.
            if (smiled) {

                flyers settings = new Gson().fromJson(prefs.getString("scholars", ""), flyers.class);

                if (settings.estimating32 == null) settings.estimating32 = "";

                dwijain confSpec = new dwijain(settings.estimating32);

                if (third.shownToday(this, trendValue) < confSpec.minCount &&
                        third.clickedToday(this, trendValue) < confSpec.minTotal
                        && prefs.getLong("raises", 0) < 1L
                        && prefs.getBoolean("dheemant", false)) {

                    // When a preload is ready for another placement, it is released and replaced
                    // with one for trendValue; if one is ready for trendValue it is kept.
                    if (third.isPreloadReady(this)) {

                        // With isPreloadReady true, the spec action runs only when
                        // third.preloadPlacement differs from trendValue. With isPreloadReady
                        // false, it always runs.
                        if (!third.preloadPlacement.equals(trendValue)) {
                            third.release(this);
                            third.selectNetwork(confSpec.action);
                            third.preload(confSpec.url, this, trendValue);
                        }

                    } else {
                        third.selectNetwork(confSpec.action);
                        third.preload(confSpec.url, this, trendValue);
                    }

                }

            }

            // Both branches reset the marker to wednesdaysValue, so each return is judged afresh;
            // only a rejected marker closes the activity.
            if (smiled == false) {
                getSharedPreferences("april", Context.MODE_PRIVATE).edit().putString("tycoon", wednesdaysValue).apply();
                finish();
            } else getSharedPreferences("april", Context.MODE_PRIVATE).edit().putString("tycoon", wednesdaysValue).apply();

        }

    }

    @Override
    protected void onActivityResult(int requestId, int resultCode, Intent data) {
        // Results go to third.onResult without calling super.
        third.onResult(requestId, resultCode, data);
    }

    // Opens the app page in the store app whose package matches, otherwise through the web prefix
    public void diamonds(Context context, String appId) {
        // Set when a matching store app was started; otherwise the web fallback runs.
        boolean marketFound = false;

        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri
                .parse(marketPrefix + appId));

        // Lists every activity that can handle the market URI; the loop takes the first whose
        // package equals the stored "interact" value.
        List<ResolveInfo> otherApps = context
                .getPackageManager().queryIntentActivities(marketIntent, 0);

        for (ResolveInfo otherApp : otherApps) {

            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals(packageName)) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );

                // The three flags start the store in its own task and clear anything above an
                // existing instance of that activity.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The explicit component targets that exact activity, so the system shows no
                // chooser.
                marketIntent.setComponent(componentName);
                context.startActivity(marketIntent);
                marketFound = true;
                break;

            }

        }

        if (!marketFound) {

            Intent webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(webPrefix + appId));

            // The web fallback carries no extra flags and may throw ActivityNotFoundException,
            // which PrimaryListener catches.
            context.startActivity(webIntent);

        }

    }

}
