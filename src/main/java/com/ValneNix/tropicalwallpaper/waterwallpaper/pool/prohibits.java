/*
 * Full-screen, title-less activity that shows one centred white message from the "thangamani"
 * extra. After "lodging" milliseconds it returns RESULT_OK, with an empty string under the key
 * stored in "taxpayer", and closes. On creation it sets "tycoon" to the "andrew" value, which
 * pristine.onResume accepts. Without extras, or with a duration of 0 or less, no timer starts and
 * the screen stays until closed.
 */
package com.ValneNix.tropicalwallpaper.waterwallpaper.pool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class prohibits extends Activity {

    long durationMs;
    String message;
    String resultKey;
    SharedPreferences prefs;
    Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        if (extras == null) {
            durationMs = 0;
            message = "";
        } else {
            // Bundle.getLong gives 0 for a missing key, which skips the timer below.
            durationMs = extras.getLong("lodging");
            message = extras.getString("thangamani");
        }

        prefs = getSharedPreferences("april", Context.MODE_PRIVATE);
        resultKey = prefs.getString("taxpayer", "");

        prefs.edit().putString("tycoon", prefs.getString("andrew", "")).apply();

        // Android requires requestWindowFeature before setContentView, so this comes before
        // building the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout fabmainlayout = new RelativeLayout(this);

        TextView stretch = new TextView(this);

        RelativeLayout.LayoutParams LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        fabmainlayout.setLayoutParams(LP);

        stretch.setText(message);
        stretch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        stretch.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams layoutParamsTwo = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsTwo.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        fabmainlayout.addView(stretch, layoutParamsTwo);

        this.setContentView(fabmainlayout);

        if (durationMs > 0) {
            // The tick interval equals the whole duration, so onTick does nothing and onFinish
            // fires once; for example 3000 closes the screen after about three seconds.
            new CountDownTimer(durationMs, durationMs) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent intent = new Intent();
                    // The caller finds the result under the "taxpayer" key; the value is always an
                    // empty string.
                    intent.putExtra(resultKey, "");

                    setResult(RESULT_OK, intent);
                    finish();
                }
            }.start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
