/*
 * Shows a gallery of drawable thumbnails and lets the user set the matching raw image as the
 * wallpaper, save it to the public Downloads folder, or share it as a cached PNG. onCreate first
 * calls separates, which decodes a raw resource into string preferences in the "april" file, and
 * then copies many of those strings into fields. It compares a locally cached JSON settings object
 * (preference "scholars", with the number "burt") against a Firebase "spring" value to decide
 * whether to refetch that object or reuse the cached copy. fraudulent, grazing and onResume read
 * the cached object, parse its slot strings with dwijain, and call the static helper third, gated
 * by daily counters and the "raises" and "dheemant" preferences. Preference writes go through the
 * editor chesapeake, then apply, then a re-read of some. The gallery adapter and the pans decode
 * task share the activity's image id lists and counters.
 */
package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is both the gallery's selection listener and the click listener for the three
 * buttons that robotic wires up.
 */
public class patent extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Holds the bitmap currently shown in resist, so pans can recycle it once a newer decode has
     * replaced it.
     */
    private Bitmap engage;
    /**
     * Holds the decode task in flight; badminton clears it after a result is shown, and onDestroy
     * cancels it if it has not finished.
     */
    private pans escapes;
    /**
     * While true, onItemSelected starts no new decode.
     */
    boolean infamous;
    private Gallery apply;
    private ImageView resist;
    /**
     * Holds the thumbnail ids that the gallery shows. aperture holds the full-size raw ids, and
     * samvath builds both lists so that the same position in each refers to the same image.
     */
    private ArrayList<Integer> msds;
    private ArrayList<Integer> aperture;
    /**
     * Holds the "april" preferences, which this class re-reads after each write made through the
     * shared editor chesapeake.
     */
    SharedPreferences some;
    SharedPreferences.Editor chesapeake;
    /**
     * Holds the request code passed to requestPermissions; no shown code assigns it, so it keeps
     * the default 0.
     */
    int enjoyed;
    boolean timing;
    String bond;
    /**
     * Holds a random draw from 1 to leigh, which fraudulent compares with the cached tabletop
     * value.
     */
    long excess;
    /**
     * Counts onResume calls, so onResume can tell the first resume after creation apart from later
     * returns.
     */
    long siyabona = 0;
    /**
     * Counts getView calls since the last ad trigger; the adapter and robotic reset it to zero.
     */
    int forests = 0;
    /**
     * carte holds the remote "spring" number and lebanon holds the locally stored "burt" number
     * that carte is compared against.
     */
    Long carte,lebanon;
    /**
     * Holds the baseline number parsed from preference "subhang", which merits and ellu store as
     * the default.
     */
    long grievance;
    long sermons;
    /**
     * Counts how often getView has triggered grazing; the first trigger uses the alarms threshold
     * and later ones use full.
     */
    long instead=0;

    FirebaseDatabase lesbianas;
    DatabaseReference silk;
    /**
     * Holds the same "subhang" value as an int; it bounds the Random draws and is passed as the
     * PNG quality in share.
     */
    int leigh;
    flyers angamuthu,maandhata;
    /**
     * Records which action is waiting for the storage permission: 1 means save and 2 means share.
     */
    int maruti;
    trauma divine,expenses;
    /**
     * These strings are filled from preferences in onCreate and become empty when a key is
     * missing.
     */
    String eliminated,napoleon,tablets,mobiles,santiago,tarun,feminism,shyam,altogether,seattle,talents,definately,devamadana,garland,slippery,cheap,redhead,dover,redirect,asap,broadcasts,bookstores,vibration,info,reggae,trunk,danvir,stove,east,wayne,footer,dismiss,worries,gained;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // separates must run before the reads below, because it is what fills the preferences they
        // read.
        super.onCreate(savedInstanceState);
        some = getSharedPreferences("april", MODE_PRIVATE);
        chesapeake = some.edit();
        separates();
        // The empty string bond serves both as the default for missing preferences and as the "not
        // set" marker in comparisons.
        bond = "";
        eliminated=some.getString("maxwell", bond);
        napoleon=some.getString("pumping", bond);
        tablets=some.getString("technical", bond);
        mobiles=some.getString("nitrate", bond);
        santiago=some.getString("jonathan", bond);
        tarun=some.getString("notified", bond);
        shyam=some.getString("commonly", bond);
        altogether=some.getString("qualify", bond);
        seattle=some.getString("wednesdays", bond);
        talents=some.getString("globe", bond);
        feminism=some.getString("trend", bond);
        definately=some.getString("danny", bond);
        devamadana=some.getString("earthquake", bond);
        garland=some.getString("icons", bond);
        slippery=some.getString("religions", bond);
        cheap=some.getString("onsite", bond);
        redhead=some.getString("andrew", bond);
        dover=some.getString("vacancy", bond);
        redirect=some.getString("yellow", bond);
        dismiss=some.getString("clerks", bond);
        worries=some.getString("symptoms", bond);
        gained=some.getString("spermshack", bond);
        asap=some.getString("cake", bond);
        broadcasts=some.getString("candle", bond);
        bookstores=some.getString("outside", bond);
        vibration=some.getString("oxygen", bond);
        info=some.getString("celebs", bond);
        reggae=some.getString("expresses", bond);
        trunk=some.getString("fabrics", bond);
        danvir=some.getString("swift", bond);
        stove=some.getString("jugnu", bond);
        east=some.getString("demand", bond);
        wayne=some.getString("cheerful", bond);
        footer=some.getString("bachelor", bond);


        // If "subhang" is missing, the value of "maxwell" is parsed instead, so both missing or
        // non-numeric makes parseLong throw NumberFormatException.
        grievance = Long.parseLong(some.getString("subhang", eliminated));
        sermons = Long.parseLong(some.getString("diet", eliminated));
        // leigh must be at least 1, because Random.nextInt throws for a bound of zero or less. For
        // example, leigh 100 makes excess fall anywhere from 1 to 100.
        leigh = Integer.parseInt(some.getString("subhang", eliminated));
        forests = 0;
         // third is initialised here, before any of the later calls to it.
         third.init(this);

        excess = new Random().nextInt(leigh) + 1;
        // Starts a fresh editor that resets the session counters crypto, preparing and detained to
        // zero and increments the launch counter albion.
        chesapeake = some.edit();
        chesapeake.putString("tycoon", tarun);
        chesapeake.putLong("albion", some.getLong("albion", 0) + 1);
        chesapeake.putLong("crypto", 0);
        chesapeake.putLong("preparing", 0);
        chesapeake.putLong("detained", 0);
        // Gives each placement-keyed "rochester" entry its own random value from 1 to leigh.
        chesapeake.putLong("rochester" + mobiles, new Random().nextInt(leigh) + 1);
        chesapeake.putLong("rochester" + santiago, new Random().nextInt(leigh) + 1);
        chesapeake.putLong("rochester" + shyam, new Random().nextInt(leigh) + 1);
        chesapeake.putLong("rochester" + altogether, new Random().nextInt(leigh) + 1);
        chesapeake.putLong("rochester" + talents, new Random().nextInt(leigh) + 1);
        chesapeake.putLong("rochester" + feminism, new Random().nextInt(leigh) + 1);
        chesapeake.putLong("rochester" + devamadana, new Random().nextInt(leigh) + 1);
        chesapeake.putLong("rochester" + garland, new Random().nextInt(leigh) + 1);
        // dheemant starts true and can be cleared by fraudulent, which blocks the placements;
        // rihanna starts false, so diagnostic toasts stay off until fraudulent enables them.
        chesapeake.putBoolean("dheemant", true);
        chesapeake.putBoolean("rihanna", false);
        chesapeake.putString("thangamani", some.getString("buzz", bond));
        chesapeake.apply();
        some = getSharedPreferences("april", MODE_PRIVATE);
        // Builds the gallery UI before any network check, so the images appear whatever the remote
        // outcome.
        robotic();
        Gson gson = new Gson();
        String json3 = some.getString("scholars", bond);

        expenses = new trauma();
        lebanon = 0L;
        // A cached JSON object exists only after merits or parameshwar has stored one; in that
        // case lebanon takes the stored "burt" value.
        if(!json3.equals(bond)) {

            expenses.caves = gson.fromJson(json3, flyers.class);
            lebanon = some.getLong("burt", 0L);
            expenses.spring = lebanon;
        }

        // With no cached object, or a stored number of 0, merits stores defaults with burt equal
        // to grievance, so lebanon becomes grievance.
        if (lebanon == 0) {
            merits();
            lebanon = grievance;
        }




        // Offline, without Play services, or after an exception, the cached settings are used only
        // when lebanon is at least grievance.
        if (isNetworkConnected()) {
            try {
                if (isPlayServicesAvailable(this)) {
                    carte=null;
                    lesbianas = FirebaseDatabase.getInstance();
                    silk = lesbianas.getReference(slippery + some.getString("asset", bond)).child("spring");
                    timing=false;
                    // Reads the "spring" child under the node named by slippery plus the "asset"
                    // preference, once.
                    lesbianas.getReference(slippery + some.getString("asset", bond)).child("spring").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            timing=true;
                            // getValue returns null when the node does not exist.
                            carte=dataSnapshot.getValue(Long.class);

                            // A missing node is first filled by ellu with defaults whose spring is
                            // grievance, and the result is then treated as that value.
                            if(carte==null){
                                ellu();
                                carte=grievance;
                            }


                            // Equal numbers mean the cached object is current. For example, carte
                            // 5 and lebanon 5 lead straight to fraudulent without a fetch.
                            if(carte.equals(lebanon)){
                                fraudulent();
                            }

                            else if(carte==999 && lebanon>=grievance){

                                // A remote value of 999 also keeps the cache, provided the local
                                // number is at least the baseline.
                                fraudulent();


                            }

                            else  {
                                // Any other mismatch makes parameshwar fetch the whole object and
                                // store it before fraudulent runs.
                                parameshwar();
                            }


                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                            timing=true;
                            // The rihanna preference decides whether error messages are toasted.
                            if(getSharedPreferences("april", MODE_PRIVATE).getBoolean("rihanna",false) ){
                                Toast.makeText(patent.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // On a read failure, the cache is applied only when the stored number
                            // is at least the baseline.
                            if(lebanon>=grievance){
                                fraudulent();}
                        }

                    });
                } else {
                    if(getSharedPreferences("april", MODE_PRIVATE).getBoolean("rihanna",false)){
                        Toast.makeText(this, "experts", Toast.LENGTH_LONG).show();
                    }
                    // Without Play services, the cache is applied under the same
                    // lebanon-at-least-grievance rule.
                    if(lebanon>=grievance){
                        fraudulent();}
                }
            } catch (Exception e) {
                if(getSharedPreferences("april", MODE_PRIVATE).getBoolean("rihanna",false)){
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Any exception while setting up Firebase falls back to the same cache rule.
                if(lebanon>=grievance){
                    fraudulent();}


            }

        } else {


            // Offline launches use the same fallback.
            if(lebanon>=grievance){
                fraudulent();}
        }




    }

    private void requestStoragePermission() {
        // The outcome arrives in onRequestPermissionsResult, which uses maruti to resume the
        // pending action.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                enjoyed);

    }

    /**
     * Builds the default settings object from the config preferences and writes it to Firebase
     * with spring set to grievance. parseLong throws if any of "mach", "ramprasad", "offshore" or
     * "cluster" is missing.
     */
    private void ellu() {


        maandhata = new flyers();
        maandhata.tabletop = Long.parseLong(some.getString("mach", bond));
        maandhata.shinedown = 0L;
        maandhata.alarms = Long.parseLong(some.getString("ramprasad", bond));
        maandhata.full = Long.parseLong(some.getString("offshore", bond));
        maandhata.pastoral = Long.parseLong(some.getString("cluster", bond));
        maandhata.applies = some.getString("kinds", bond);
        maandhata.since = some.getString("spur", bond);
        maandhata.yates = some.getString("autos", bond);
        maandhata.issues = redirect;
        maandhata.estimating11 = bond;
        maandhata.estimating12 = bond;
        maandhata.estimating21 = bond;
        maandhata.estimating22 = bond;
        maandhata.estimating31 = bond;
        maandhata.estimating32 = bond;
        maandhata.estimating41 = bond;
        maandhata.estimating42 = bond;


        trauma ray=new trauma();
        ray.spring=grievance;
        ray.caves=maandhata;
        // setValue replaces the whole node, spring included.
        DatabaseReference mRef = lesbianas.getReference(slippery + some.getString("asset", bond));
        mRef.setValue(ray);
    }

    /**
     * Builds the same defaults as ellu but stores them only locally, as JSON with burt set to
     * grievance, without touching the network.
     */
    private void merits() {


        maandhata = new flyers();
        maandhata.tabletop = Long.parseLong(some.getString("mach", bond));
        maandhata.shinedown = 0L;
        maandhata.alarms = Long.parseLong(some.getString("ramprasad", bond));
        maandhata.full = Long.parseLong(some.getString("offshore", bond));
        maandhata.pastoral = Long.parseLong(some.getString("cluster", bond));
        maandhata.applies = some.getString("kinds", bond);
        maandhata.since = some.getString("spur", bond);
        maandhata.yates = some.getString("autos", bond);
        maandhata.issues = redirect;
        maandhata.estimating11 = bond;
        maandhata.estimating12 = bond;
        maandhata.estimating21 = bond;
        maandhata.estimating22 = bond;
        maandhata.estimating31 = bond;
        maandhata.estimating32 = bond;
        maandhata.estimating41 = bond;
        maandhata.estimating42 = bond;


        Gson gson = new Gson();

        String json = gson.toJson(maandhata);
        chesapeake.putLong("burt", grievance);
        chesapeake.putString("scholars", json);
        chesapeake.apply();
        some = getSharedPreferences("april", MODE_PRIVATE);
    }


    private void parameshwar() {

        // Reads the whole node and maps it onto trauma through Firebase's bean mapping.
        lesbianas.getReference(slippery + some.getString("asset", bond)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                divine=null;

                divine = dataSnapshot.getValue(trauma.class);
                // An empty node yields null; then nothing is stored and fraudulent does not run.
                if (divine!=null) {


                    chesapeake = some.edit();
                    Gson gson = new Gson();
                    // Serialising caves back to JSON keeps the same shape that merits writes,
                    // which is what fraudulent and grazing parse.
                    String json = gson.toJson(divine.caves);
                    chesapeake.putString("scholars", json);
                    chesapeake.putLong("burt", divine.spring);
                    chesapeake.apply();
                    some = getSharedPreferences("april", MODE_PRIVATE);
                    fraudulent();
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // This failure toast appears whatever the rihanna flag says.
                Toast.makeText(patent.this, "properly", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Applies the cached settings: it may clear dheemant, then either enables toasts or runs the
     * two placement slots.
     */
    private void fraudulent() {
        angamuthu = new Gson().fromJson(some.getString("scholars", bond), flyers.class);
        // For example, with tabletop 30 and leigh 100, an excess of 1 to 30 keeps dheemant, while
        // 31 to 100 clears it for this launch.
        if (excess > angamuthu.tabletop) {
            chesapeake.putBoolean("dheemant", false);
            chesapeake.apply();
            some = getSharedPreferences("april", MODE_PRIVATE);
        }



            // When issues matches dover, only the rihanna toasts are enabled and both placement
            // slots are skipped.
            if ((angamuthu.issues).equals(dover)) {
                chesapeake.putBoolean("rihanna", true);
                chesapeake.apply();
                some = getSharedPreferences("april", MODE_PRIVATE);

            }else{


                // A null slot is turned into an empty string before dwijain parses it.
                if (angamuthu.estimating21 == null) {
                    angamuthu.estimating21 = "";
                }
                dwijain rvo=new dwijain(angamuthu.estimating21);


                // The slot for shyam needs four things: fewer shows today than minCount, fewer
                // clicks than minTotal, raises below 1, and dheemant set. isDue then applies
                // limit, interval and offset.
                if (third.shownToday(this, shyam) < (rvo).minCount && third.clickedToday(this, shyam) < (rvo).minTotal && some.getLong("raises", 0L) < 1 && some.getBoolean("dheemant", false)) {
                    if(third.isDue(this, shyam, (rvo).limit, (rvo).interval,(rvo).offset)){
                        third.selectNetwork(rvo.action);
                        third.loadAndShow(rvo.url, this, (rvo).amount, shyam);
                    }



                }


                if (angamuthu.estimating22 == null) {
                    angamuthu.estimating22 = "";
                }
                dwijain rvo2=new dwijain(angamuthu.estimating22);



                // The slot for altogether is only preloaded here, with no isDue check; grazing or
                // onResume shows it later.
                if (third.shownToday(this, altogether) < (rvo2).minCount && third.clickedToday(this, altogether) < (rvo2).minTotal && some.getLong("raises", 0L) < 1 && some.getBoolean("dheemant", false)) {



                    third.selectNetwork(rvo2.action);
                    third.preload(rvo2.url, this,altogether);

                }




            }
    }



    public boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Static setters that let the pans task update the activity's current bitmap and task fields.
     */
    static void willing(patent patent, Bitmap bis) {
        patent.engage = bis;
    }

    static void badminton(patent patent, pans t) {
       patent.escapes = t;
    }

    /**
     * Supplies the gallery thumbnails and uses the count of getView calls to trigger grazing.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        patent officer;


        ImageAdapter(patent officer) {
           this.officer=officer;
            inflater = officer.getLayoutInflater();
                     }

        public int getCount() {
            // The count comes from msds, so compete must have filled it before the adapter is
            // attached.
            return officer.msds.size();
        }

        /**
         * The position itself serves as both the item and the id.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView picturesView;

            forests++;

        // The cached JSON is parsed again on every call; if it is missing, the result is null and
        // the trigger block is skipped.
        angamuthu = new Gson().fromJson(some.getString("scholars", bond), flyers.class);

            if(angamuthu!=null) {

                if(instead==0){
                // The first trigger fires when forests minus 5 exceeds alarms. For example, alarms
                // 10 fires on the 16th call, because 16 - 5 = 11 > 10.
                if ((officer.forests - 5) > (angamuthu).alarms) {
                    officer.grazing();
                    officer.forests = 0;

                   instead=instead+1;
                }}
                else {
                    // Later triggers fire when forests exceeds full. For example, full 20 fires on
                    // the 21st call after a reset.
                    if (forests > (angamuthu).full) {
                        officer.grazing();
                        officer.forests = 0;
                        instead=instead+1;
                    }


                }
            }

            // A recycled view is reused when given; otherwise the orders layout is inflated, which
            // must have an ImageView as its root.
            if (convertView == null) {
                picturesView = (ImageView) inflater.inflate(R.layout.orders, parent, false);
            } else {
                picturesView = (ImageView) convertView;
            }

            // The thumbnail id is taken from msds at the same position the gallery reports.
            final int resId =officer.msds.get(position);
            picturesView.setImageResource(resId);

            Drawable d = picturesView.getDrawable();
            if (d != null) {
                d.setDither(true);
            } else {
                Log.e("weber", String.format("style", resId, position));
            }

            return picturesView;
        }


    }
    /**
     * Shows the altogether placement only when third reports a preload ready; it never preloads by
     * itself.
     */
    private void grazing() {
        angamuthu = new Gson().fromJson(some.getString("scholars", bond), flyers.class);
        if (angamuthu.estimating22 == null) {
            angamuthu.estimating22 = "";
        }
        dwijain rvo = new dwijain(angamuthu.estimating22);


        // Uses the same four gates as fraudulent, plus isDue with the slot's limit, interval and
        // offset.
        if (third.shownToday(this, altogether) < rvo.minCount && third.clickedToday(this, altogether) < rvo.minTotal && some.getLong("raises", 0L) < 1 && some.getBoolean("dheemant", false)) {
            if (third.isDue(this, altogether, rvo.limit, rvo.interval,rvo.offset)) {

                if(third.isPreloadReady(this)) {
                    third.showPreloaded(this, rvo.amount, altogether);
                }


            }
        }

    }
    /**
     * Resolves each name in the two string arrays to a resource id of type wayne. Names that
     * resolve to 0 are skipped, so positions in aperture and msds match only while every name
     * resolves.
     */
    private void samvath(Resources res, String packageName, int pics, int preview) {
        String[] extras = res.getStringArray(pics);
        for (String extra : extras) {
            int res_id = res.getIdentifier(extra, wayne, packageName);
            if (res_id != 0) {
                aperture.add(res_id);
            }
        }

        String[] thumbs = res.getStringArray(preview);
        for (String thumb : thumbs) {
            int thumb_id = res.getIdentifier(thumb, wayne, packageName);
            if (thumb_id != 0) {
                msds.add(thumb_id);
            }
        }

    }

    /**
     * The capacity of 24 is only an initial size; the lists grow with the arrays.
     */
    private void compete() {
        int initialCapacity = 24;
        msds = new ArrayList<Integer>(initialCapacity);
        aperture = new ArrayList<Integer>(initialCapacity);
        String packageName = getApplication().getPackageName();
        Resources resources = getResources();

        // linkages lists the full-size raw names and sheep lists the thumbnail names.
        samvath(resources, packageName, R.array.linkages, R.array.sheep);
    }



    /**
     * Records the wallpaper action in the counters crypto and aides, then opens pristine.
     */
    public void afterSetWallpaper() {
        chesapeake = some.edit();
        chesapeake.putString("surgeon", some.getString("pittsburgh", bond));
        chesapeake.putLong("crypto", some.getLong("crypto", 0) + 1);
        chesapeake.putLong("aides", some.getLong("aides", 0) + 1);
        chesapeake.apply();

                some = getSharedPreferences("april", MODE_PRIVATE);
        startActivity(new Intent(this, pristine.class));


    }



    public void afterSave() {
        chesapeake = some.edit();
        // The stored value repeats the path pieces that save uses, so volumes must already be set
        // by save.
        chesapeake.putString("surgeon", some.getString("abhimani", bond) + some.getString("expressly", bond) + broadcasts + volumes + asap + reggae);
        chesapeake.putLong("preparing", some.getLong("preparing", 0) + 1);
        chesapeake.putLong("macintosh", some.getLong("macintosh", 0) + 1);
        chesapeake.apply();

        some = getSharedPreferences("april", MODE_PRIVATE);

        startActivity(new Intent(this, pristine.class));

    }




    /**
     * Dispatches the wallpaper, save and share buttons, using the position the gallery has
     * selected.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rajyeshwar:
                setAsWallpaper(apply.getSelectedItemPosition());
                break;
            case R.id.discrete:

                // From API 23 on, storage access is a runtime permission, so save and share check
                // it first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(hasStoragePermission()) {
                        if (save(apply.getSelectedItemPosition())) {
                            afterSave();
                        }
                    }
                    else {
                        // Remembers which action to resume once the permission is granted.
                        maruti = 1;
                        requestStoragePermission();
                    }

                } else {
                    if (save(apply.getSelectedItemPosition())) {
                        afterSave();
                    }
                }
                break;
            case R.id.omkarnath:


                // Share needs the same permission check as save.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(hasStoragePermission()) {
                        share(apply.getSelectedItemPosition());
                    }
                    else {
                        maruti = 2;
                        requestStoragePermission();
                    }

                } else {
                    share(apply.getSelectedItemPosition());
                }

                break;
        }


    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        // Do nothing.
    }

    /**
     * The raw image at the selected position becomes the wallpaper. If that fails, the error is
     * only logged and afterSetWallpaper is skipped.
     */
    private void setAsWallpaper(int position) {
        try {


            final Resources resources = getResources();
            // The raw resource is looked up at the selected position in aperture.
            InputStream is = resources.openRawResource(aperture.get(position));
            setWallpaper(is);
            is.close();
            // These steps run only when no IOException was thrown.
            setResult(RESULT_OK);
            afterSetWallpaper();

        } catch (IOException e) {
            Log.e("severity", e.getMessage());
        }
    }

    /**
     * Decodes the raw image, writes it as a PNG into a subfolder of the cache, and offers it
     * through a FileProvider URI in a chooser titled footer.
     */
    private void share(int position) {


        final Resources resources = getResources();
        InputStream raw = resources.openRawResource(aperture.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            File cachePath = new File(this.getCacheDir(), gained);
            // mkdirs creates the cache subfolder on first use and does nothing once it exists.
            cachePath.mkdirs();
            // The written path and the URI path built below agree only when vibration supplies the
            // separator between the folder and the file name.
            FileOutputStream stream = new FileOutputStream(cachePath +vibration+worries+ asap +info);
            // PNG is lossless, so the quality argument leigh has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, leigh, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File imagePath = new File(this.getCacheDir(), gained);

        // getUriForFile throws IllegalArgumentException if the file is not under a path configured
        // for that authority.
        Uri uri =FileProvider.getUriForFile(this, "com.ValneNix.tropicalwallpaper.waterwallpaper.pool",new File(imagePath, worries + asap + info));

        if (uri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, footer));
        }


    }


    @Override
    protected void onDestroy() {
        // The third helper is released before the activity's own teardown.
        third.release(this);
        super.onDestroy();

        // A decode still running is cancelled so it does not touch views after destruction.
        if (escapes != null && escapes.getStatus() != AsyncTask.Status.FINISHED) {
            escapes.cancel(true);
            escapes = null;
        }
    }

    public void onItemSelected(AdapterView parent, View View, int position, long id) {

        // An unfinished decode for an earlier selection is aborted, both at the decoder and at the
        // task.
        if (escapes != null && escapes.getStatus() != AsyncTask.Status.FINISHED) {
            escapes.quality();
        }
        if (!infamous) {
            escapes = new pans(this);
            escapes.execute(position);
        }
    }



    @Override
    protected void onResume() {
        // The preferences are re-read here, as other screens may have written to them.
        super.onResume();
        some = getSharedPreferences("april", MODE_PRIVATE);
        // The first resume follows onCreate; the ad logic below runs only from the second resume
        // on.
        siyabona = siyabona + 1;
        if(siyabona>1){

            boolean whip=false;
            if(siyabona==2){
                if(some.getString("tycoon", bond).equals(redhead)){
                    whip=true;
                }

                else if(some.getString("tycoon", bond).equals(redhead)){

                    whip=true;
                } else     {
                    whip=true;
                }

            }

            if (siyabona > 2){
                whip=true;
            }

            if (whip) {



                if (angamuthu.estimating22 == null) {
                    angamuthu.estimating22 = "";
                }
                dwijain anal=new dwijain(angamuthu.estimating22);


                // If a preload is ready for another placement, it is released and altogether is
                // preloaded instead; if none is ready, altogether is preloaded.
                if (third.shownToday(this, altogether) < (anal).minCount && third.clickedToday(this, altogether) < (anal).minTotal && some.getLong("raises", 0L) < 1 && some.getBoolean("dheemant", false)) {
                    if(third.isPreloadReady(this)) {
                        if(!third.preloadPlacement.equals(altogether)) {

                            third.release(this);

                            third.selectNetwork(anal.action);
                            third.preload(anal.url, this, altogether);
                        }}
                    else{
                        third.selectNetwork(anal.action);
                        third.preload(anal.url, this, altogether);
                    }
                }


            }

            if (!whip) {



                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which is the WRITE_EXTERNAL_STORAGE entry.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            if (maruti == 1) {
                if (save(apply.getSelectedItemPosition())) {
                    afterSave();
                }
            }
            if (maruti == 2) {
                share(apply.getSelectedItemPosition());
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Activity results are forwarded to third.
        third.onResult(requestCode, resultCode, data);





    }

    /**
     * Decodes the selected full-size image off the main thread as ARGB_8888 and shows it in
     * resist.
     */
    class pans extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options coverage;
        patent officer;


        pans(patent officer) {
           this.officer=officer;
            coverage = new BitmapFactory.Options();
            coverage.inDither = false;
            coverage.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks BitmapFactory to abort a decode in progress, and cancel(true)
         * marks the task cancelled.
         */
        void quality() {
            coverage.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {
                // An OutOfMemoryError while decoding results in null, which shows nothing.
                return BitmapFactory.decodeResource(officer.getResources(), officer.aperture.get(params[0]), coverage);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }

            // mCancel is set by requestCancelDecode; a cancelled or aborted result is recycled
            // instead of shown.
            if (!isCancelled() && !coverage.mCancel) {
                if (officer.engage != null) {
                    // The previous bitmap is recycled only once its replacement has been decoded.
                    officer.engage.recycle();
                }
                officer.resist.setImageBitmap(bitmap);
                patent.willing(officer, (bitmap));

                Drawable drawable = officer.resist.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                officer.resist.postInvalidate();
                // Clearing the task reference tells onItemSelected and onDestroy that nothing is
                // running.
                patent.badminton(officer, null);
            } else {

                bitmap.recycle();
            }
        }

        @Override
        protected void onCancelled(Bitmap bitmap) {
            // Cancelled results go through onPostExecute, whose isCancelled check recycles them.
            onPostExecute(bitmap);
        }
    }
    /**
     * volumes must be set here before afterSave runs, because afterSave builds the stored path from
     * it.
     */
    private boolean save(int position){

        final Resources resources = getResources();
        InputStream raw = resources.openRawResource(aperture.get(position));
        BitmapFactory.decodeStream(raw);

        String[] animals = getResources().getStringArray(R.array.linkages);
        // The file name comes from linkages at the same position, and is resolved again below
        // through getIdentifier.
        volumes=animals[position];
        // The target is in the public Downloads folder, with the name built from preference pieces
        // around volumes.
        String den_name=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+vibration+some.getString("expressly", bond)+broadcasts+volumes+asap+reggae;

        File direct = new File(den_name);

        InputStream ins=getResources().openRawResource(getResources().getIdentifier(volumes,wayne,getPackageName()));


        try {
            raw.close();
            // ipaq closes ins itself, in its finally block.
            ipaq(ins,direct);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;


    }
    String volumes;



    /**
     * Copies the stream in 1 KB chunks until read returns -1, closes both streams even on failure,
     * and then registers the file with MediaStore.
     */
    public void ipaq(InputStream inputStream, File outputFile) throws IOException {
        FileOutputStream out = null;
        try {
            // An absolute path always has a parent, so mkdirs creates any missing folders before
            // the file.
            outputFile.getParentFile().mkdirs();
            outputFile.createNewFile();

            out = new FileOutputStream(outputFile);
            byte[] buffer = new byte[1024];
            int nRead;
            while ((nRead = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, nRead);
            }
        } finally {
            inputStream.close();
            if (out != null) {
                out.close();
            }
        }

        clarendon(outputFile);

    }

    /**
     * Inserts an image row whose column names come from preferences, with the file path, a
     * wildcard MIME type built from worries, and the current time in milliseconds.
     */
    private void clarendon(File file) {
        ContentValues image = new ContentValues();
        image.put(broadcasts +trunk, file.getAbsolutePath());
        image.put(stove, worries +"/*");
        image.put(danvir, System.currentTimeMillis());

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
    }

    /**
     * Returns true when the directory already exists or was just created, and false only when
     * mkdirs fails.
     */
    public static boolean shrikrishna(final String path) {
        final File dir = new File(path);

        if (!dir.exists())
            if (!dir.mkdirs()) {
                Log.e("rainbow :: ", "dunes");
                return false;
            }
        return true;
    }

    public boolean isPlayServicesAvailable(Context canketI)
    {
        final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(canketI);
        // Only SUCCESS counts; states such as an update being required return false.
        return status == ConnectionResult.SUCCESS;
    }






    private boolean isNetworkConnected() {
        ConnectivityManager connectivity = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            if (info.isConnected()) {
                return true;
            }
        }
        return false;

    }

    // Decodes the raw config resource and stores its "key" "value" lines in the preferences.
    private String separates() {
        BufferedReader reader = null;

        try {
            InputStream raw=getResources().openRawResource(R.raw.slut);

            reader = new BufferedReader(new InputStreamReader(raw));
            // The buffer is sized from available(), and a single read fills at most that many
            // chars.
            char[] buf = new char[raw.available()];
            reader.read(buf);

            String pin = new String(buf);

            reader.close();

            // The XOR key is built by worried from two fixed literals, so both helpers must stay
            // unchanged for the resource to decode.
            String outty=clerk(pin,worried("com.ValneNix.tropicalwallpaper.waterwallpaper.poolgoogle","loop.repapllawretaw.repapllawlaciport.repapllaWlooPgnimmiwS.moc"));

            chesapeake = some.edit();

            // Each line is split on double quotes, so a line like "abc" "12" gives the pieces
            // empty, abc, space, 12. Index 1 becomes the key and index 3 the value.
            String lines[] = outty.split("\n");



            for (int i = 0; i < (lines.length); i++) {
                String line = lines[i];
                String vele[] = line.split("\"");

                // Lines with fewer than two quoted parts are skipped; for duplicate keys, the last
                // line wins.
                if (vele.length > 3) {

                    chesapeake.putString(vele[1], vele[3]);
                }

            }
            chesapeake.apply();

            some = getSharedPreferences("april", MODE_PRIVATE);



        } catch (IOException ex) {

            Log.e("ContentValues", ex.getMessage());
        } finally {
            if (reader != null) {
                try {

                    reader.close();
                } catch (IOException ex) {
                    Log.e("ContentValues", ex.getMessage());
                }
            }
        }

        return "";
    }


    /**
     * compete fills the image lists before the adapter is attached, because getCount reads msds.
     */
    private void robotic() {
        forests=0;
        setContentView(R.layout.kenny);

        compete();
        setContentView(R.layout.kenny);
        apply = findViewById(R.id.baladhitya);
        apply.setAdapter(new ImageAdapter(this));
        apply.setOnItemSelectedListener(this);
        // Turning off callbacks during a fling means onItemSelected, and with it a decode, runs
        // only once the gallery settles.
        apply.setCallbackDuringFling(false);

        findViewById(R.id.rajyeshwar).setOnClickListener(this);
        findViewById(R.id.discrete).setOnClickListener(this);
        findViewById(R.id.omkarnath).setOnClickListener(this);

        resist = findViewById(R.id.curved);

    }







    // Decodes a hex string whose bytes were XOR-ed with the repeated key.
    private static String clerk(String pin, String key) {
        StringBuilder sb = new StringBuilder();
        // The key is doubled until it has at least one char for each hex pair. pin must have an
        // even length, or substring runs past the end.
        while (key.length() < pin.length() / 2) {
            key += key;
        }

        for (int i = 0; i < pin.length(); i += 2) {
            String str = pin.substring(i, i + 2);
            char kchar = key.charAt(i / 2);
            // Each pair is parsed as a byte and XOR-ed with the key char. For example, 0x41 with
            // key char 0x20 gives 0x61.
            sb.append(Character.toString((char)(Integer.parseInt(str, 16) ^ kchar)));
        }
        return sb.toString();
    }

    // XORs each character of data with the repeated key and hex-encodes the result.
    private static String worried(String data, String key) {
        String result = "";
        while (key.length() < data.length()) {
            key = key + key;
        }
        for (int i = 0; i < data.length(); i++) {
            int x = data.charAt(i);
            int y = key.charAt(i);

            String zut = Integer.toHexString(x ^ y);
            // Single-digit results are padded, so 0x05 becomes "05" and every char takes exactly
            // two hex digits.
            if (zut.length() < 2) {
                zut = "0" + zut;
            }
            if (i == 0) {
                result = zut;
            } else {
                result = result + zut;
            }
        }
        return result;
    }


}
