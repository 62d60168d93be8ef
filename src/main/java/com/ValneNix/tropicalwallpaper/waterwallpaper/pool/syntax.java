/*
 * Builds a screen of eight tappable image tiles whose labels and links all come from the "april"
 * SharedPreferences file, and opens each tile's link through diamonds. diamonds first looks for an
 * activity from targetPackage that can view uriPrefix plus the tile's value, and otherwise opens
 * shareText plus that value with any viewer. onCreate also parses a JSON entry into flyers, builds
 * a dwijain from one of its fields, and calls into third only when a chain of count and preference
 * checks passes. The menu's share action sends shareText followed by this app's package name, and
 * every activity result is passed to third.onResult.
 */
package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class syntax extends Activity {
    /**
     * Package name that diamonds compares against each activity able to handle the view intent;
     * only a match from this package is launched directly.
     */
    String targetPackage;
    /**
     * Prefix joined with a tile's stored value to build the first URI tried in diamonds.
     */
    String uriPrefix;
    /**
     * Used in two places: as the start of the share message and as the URI prefix for the fallback
     * intent in diamonds.
     */
    String shareText;
    /**
     * MIME type set on the share intent; it is read from preferences rather than fixed.
     */
    String shareType;
    String defaultValue;
    String tycoon;
    /**
     * Key passed to every third call in this class that takes one, so the shown and clicked counts
     * and isDue all refer to the same key.
     */
    String appKey;
    String channel;
    String teamwork;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    String candle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statutes);

        // The chalk view closes the screen, as exits does.
        findViewById(R.id.chalk).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });


        // This "april" file supplies every string, link and key used below.
        prefs = getSharedPreferences("april", MODE_PRIVATE);
        // Must be assigned before the reads below, since it is the fallback for every getString
        // and getString call in this class.
        defaultValue = "";
        tycoon = prefs.getString("danny", defaultValue);
        appKey = prefs.getString("earthquake", defaultValue);
        uriPrefix = prefs.getString("bows", defaultValue);
        shareText = prefs.getString("nissim", defaultValue);
        channel = prefs.getString("channel", defaultValue);
        teamwork = prefs.getString("rijul", defaultValue);
        targetPackage = prefs.getString("interact", defaultValue);
        shareType = prefs.getString("ganaka", defaultValue);
        candle = prefs.getString("candle", defaultValue);
        // Copies the value stored under "danny" into the "tycoon" key of the same file; apply
        // writes it in the background.
        getSharedPreferences("april", MODE_PRIVATE).edit().putString("tycoon", tycoon).apply();

        ((TextView) findViewById(R.id.frances)).setText(prefs.getString("clapton", defaultValue));
        ((TextView) findViewById(R.id.partition)).setText(prefs.getString("most", defaultValue));
        // Each of the eight tiles follows one pattern: a title from its own key, a subtitle from
        // the shared "accuracy" key, and a click that passes its own key's value to diamonds.
        ImageView Rect1 = findViewById(R.id.faisal);
        ((TextView) findViewById(R.id.myself)).setText(prefs.getString("accuracy", defaultValue));
        Rect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link value is read at click time, so a change to "maheshwar" after onCreate
                // is still picked up.
                diamonds(syntax.this, prefs.getString("maheshwar", defaultValue));
            }
        });
        ((TextView) findViewById(R.id.ligand)).setText(prefs.getString("deeptendu", defaultValue));
        ImageView Rect2 = findViewById(R.id.side);
        ((TextView) findViewById(R.id.manibhushan)).setText(prefs.getString("accuracy", defaultValue));
        Rect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diamonds(syntax.this, prefs.getString("however", defaultValue));
            }
        });
        ((TextView) findViewById(R.id.raman)).setText(prefs.getString("caucus", defaultValue));
        ImageView Rect3 = findViewById(R.id.anderson);
        ((TextView) findViewById(R.id.bakery)).setText(prefs.getString("accuracy", defaultValue));
        Rect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diamonds(syntax.this, prefs.getString("evan", defaultValue));
            }
        });
        ((TextView) findViewById(R.id.petroleum)).setText(prefs.getString("aspirin", defaultValue));
        ImageView Rect4 = findViewById(R.id.drupal);
        ((TextView) findViewById(R.id.gasket)).setText(prefs.getString("accuracy", defaultValue));
        Rect4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diamonds(syntax.this, prefs.getString("twinks", defaultValue));
            }
        });
        ((TextView) findViewById(R.id.relocation)).setText(prefs.getString("brace", defaultValue));
        ImageView Rect5 = findViewById(R.id.greenhouse);
        ((TextView) findViewById(R.id.seconds)).setText(prefs.getString("accuracy", defaultValue));
        Rect5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diamonds(syntax.this, prefs.getString("violate", defaultValue));
            }
        });
        ((TextView) findViewById(R.id.unstable)).setText(prefs.getString("alongside", defaultValue));
        ImageView Rect6 = findViewById(R.id.oder);
        ((TextView) findViewById(R.id.finch)).setText(prefs.getString("accuracy", defaultValue));
        Rect6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diamonds(syntax.this, prefs.getString("nagarjun", defaultValue));
            }
        });
        ((TextView) findViewById(R.id.synonym)).setText(prefs.getString("vasant", defaultValue));
        ImageView Rect7 = findViewById(R.id.srivas);
        ((TextView) findViewById(R.id.ompati)).setText(prefs.getString("accuracy", defaultValue));
        Rect7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diamonds(syntax.this, prefs.getString("kandarpa", defaultValue));
            }
        });
        ((TextView) findViewById(R.id.skate)).setText(prefs.getString("sugababes", defaultValue));
        ImageView Rect8 = findViewById(R.id.shortcut);
        ((TextView) findViewById(R.id.chemicals)).setText(prefs.getString("accuracy", defaultValue));
        Rect8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diamonds(syntax.this, prefs.getString("oversized", defaultValue));
            }
        });
        findViewById(R.id.mainLL).setBackgroundColor(Color.BLACK);
        // Only estimating41 is used from the parsed flyers object; a null value is replaced by an
        // empty string before it reaches dwijain.
        flyers authors = new Gson().fromJson(prefs.getString("scholars", defaultValue), flyers.class);
        if (authors.estimating41 == null) {
            authors.estimating41 = "";
        }
        // Called before any other third method in this class, so the count and isDue checks below
        // run after it.
        third.init(this);
        dwijain _dwijain = new dwijain(authors.estimating41);
        // The last two calls run only when every nested check passes: both counts are below the
        // dwijain limits, "raises" is still below 1, "dheemant" is true and isDue returns true.
        if (third.shownToday(this, appKey) < _dwijain.minCount && third.clickedToday(this, appKey)< _dwijain.minTotal ) {
            // The value is read as a long and a missing key defaults to 0, so it passes; once it
            // is 1 or more, the calls below are skipped.
            if (prefs.getLong("raises", 0) < 1) {
                // A missing key defaults to false, so the calls below only happen once "dheemant"
                // has been stored as true.
                if (prefs.getBoolean("dheemant", false)) {
                    if (third.isDue(this, appKey, _dwijain.limit, _dwijain.interval, _dwijain.offset)) {
                        third.selectNetwork(_dwijain.action );
                        third.loadAndShow(_dwijain.url, this, _dwijain.amount, appKey);
                    }

                }
            }
        }
    }

    /**
     * Public method taking a View, the signature of a layout onClick handler; it closes the screen
     * just like the chalk button does.
     */
    public void exits(View v) {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.citrix, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // shareText and the package name are joined with no separator, so any spacing must
                // already be part of the stored text.
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText + getPackageName());
                sendIntent.setType(shareType);
                startActivity(sendIntent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    // Opens the link in the preferred app if it is installed, otherwise with any viewer.
    public void diamonds(Context activity, String packageName) {

        // The stored value is appended to the prefix as is; for example, a prefix ending in "id="
        // and the value "com.a" give a URI ending in "id=com.a".
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriPrefix + packageName));
        PackageManager manager = activity.getPackageManager();
        // Flags of 0 return every activity that can handle the intent, so the loop can filter them
        // by package.
        List<ResolveInfo> infos = manager.queryIntentActivities(marketIntent, 0);
        boolean result = false;
        for (ResolveInfo info : infos) {
            // The first activity from targetPackage wins; setting its component explicitly sends
            // the intent straight to it without a chooser.
            if (info.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                result = true;
                ActivityInfo activityInfo = info.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK is needed because the caller only provides a Context, and starting an
                // activity from a non-activity context requires it.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                marketIntent.setComponent(componentName);
                activity.startActivity(marketIntent);
                break;
            }
        }

        // The fallback uses shareText, not uriPrefix, as its prefix and names no component, so the
        // system picks the handler; if none exists, startActivity throws
        // ActivityNotFoundException, which this method does not catch.
        if (!result) {
            Intent alternative = new Intent(Intent.ACTION_VIEW, Uri.parse(shareText + packageName));
            activity.startActivity(alternative);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to third.onResult, and super is not called.
        third.onResult(requestCode, resultCode, data);
    }
}
