/*
 * Runs the launch screen: it may fetch remote ad settings, preloads an app-open ad, then moves on
 * to MainActivity. When the device is connected and SettingsAlien.ON_OFF_ADS is "1", loadUrlData
 * overwrites the static SettingsAlien fields from a JSON response in the background. When
 * ON_OFF_TIMER_SPLASH is "1", a worker thread counts a progress bar up to 100 and opens
 * MainActivity itself; otherwise the start card is shown and opeMain does it. Nothing waits for
 * the settings request, so MainActivity can start before its values arrive.
 */
package com.synevo.integumentarysystem.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.synevo.integumentarysystem.R;
import com.synevo.integumentarysystem.cofigs.SettingsAlien;
import com.aliendroid.alienads.AlienOpenAds;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    CardView cdStart;
    ProgressBar pgsBar;
    private TextView txtPg;

    /**
     * Written by the worker thread and seeded from the bar in onCreate; the posted runnables read
     * their own copy of each step, not this field.
     */
    private int progress = 0;
    /**
     * Created on the main thread while the activity is constructed, so posted runnables run on the
     * main looper.
     */
    private Handler hdlr = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The request is only queued when a connected, available network exists.
        if (checkConnectivity()) {
            if (SettingsAlien.ON_OFF_ADS.equals("1")) {
                loadUrlData();
            }
        }

        cdStart = findViewById(R.id.cdStart);
        pgsBar = findViewById(R.id.pgBar);
        txtPg = findViewById(R.id.txtPercent);

        // Requested whether or not the settings have arrived, using the ADMOB_OPENADS value
        // current at this moment.
        AlienOpenAds.LoadOpenAds(SettingsAlien.ADMOB_OPENADS);

        if (SettingsAlien.ON_OFF_TIMER_SPLASH.equals("1")) {
            cdStart.setVisibility(View.GONE);
            // Counting starts from the bar's current value; at one step per 100 ms, a start of 0
            // reaches 100 after 100 steps, about ten seconds.
            progress = pgsBar.getProgress();
            new Thread(new Runnable() {
                public void run() {
                    // The isDestroyed check ends the loop once the activity is gone, for example
                    // when the user leaves before the count completes.
                    while (progress < 100 && !isDestroyed()) {
                        progress += 1;
                        // Updates are posted to the main-thread handler because views may only be
                        // touched from that thread. Each carries its own step, so only the last
                        // opens MainActivity, and not once the screen is gone.
                        final int step = progress;
                        hdlr.post(new Runnable() {
                            public void run() {
                                pgsBar.setProgress(step);
                                txtPg.setText(step + "%");
                                if (step == 100 && !isDestroyed()) {
                                    txtPg.setText(getString(R.string.finish));
                                    Intent intent = new Intent(getBaseContext(), MainActivity.class);

                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                        try {
                            // An interruption only cuts that pause short; the loop carries on
                            // counting.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        } else {
            // Without the timer the bar is hidden and the user starts the app from the card.
            cdStart.setVisibility(View.VISIBLE);
            pgsBar.setVisibility(View.GONE);
        }


    }

    /**
     * Takes a View so it can serve as a click handler; finishing removes the splash screen so it
     * is not returned to.
     */
    public void opeMain(View view) {
        Intent i = new Intent(getBaseContext(), MainActivity.class);
        startActivity(i);
        finish();
    }

    private void loadUrlData() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, SettingsAlien.URL_SETTINGS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            // Throws when "Ads" is missing or not an array; the outer catch then
                            // leaves every setting unchanged.
                            JSONArray jsonArray = jsonObject.getJSONArray("Ads");
                            int i = 0;
                            try {

                                // Each element overwrites the same static fields, so with several
                                // elements the last one wins and an empty array changes nothing.
                                for (i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    SettingsAlien.STATUS_APP = object.getString("status_app");
                                    SettingsAlien.LINK_REDIRECT = object.getString("link_redirect");
                                    SettingsAlien.SELECT_ADS = object.getString("select_main_ads");
                                    SettingsAlien.SELECT_BACKUP_ADS = object.getString("select_backup_ads");
                                    SettingsAlien.MAIN_ADS_BANNER = object.getString("main_ads_banner");
                                    SettingsAlien.MAIN_ADS_INTERTITIAL = object.getString("main_ads_intertitial");
                                    SettingsAlien.BACKUP_ADS_BANNER = object.getString("backup_ads_banner");
                                    SettingsAlien.BACKUP_ADS_INTERTITIAL = object.getString("backup_ads_intertitial");
                                    SettingsAlien.INITIALIZE_MAIN_SDK = object.getString("initialize_sdk");
                                    // getInt also accepts a numeric string; a missing or
                                    // unconvertible key throws, and fields assigned earlier in
                                    // that element keep their new values.
                                    SettingsAlien.INTERVAL = object.getInt("interval_intertitial");
                                    SettingsAlien.INITIALIZE_SDK_BACKUP_ADS = object.getString("initialize_sdk_backup_ads");
                                    SettingsAlien.HIGH_PAYING_KEYWORD1 = object.getString("high_paying_keyword_1");
                                    SettingsAlien.HIGH_PAYING_KEYWORD2 = object.getString("high_paying_keyword_2");
                                    SettingsAlien.HIGH_PAYING_KEYWORD3 = object.getString("high_paying_keyword_3");
                                    SettingsAlien.HIGH_PAYING_KEYWORD4 = object.getString("high_paying_keyword_4");
                                    SettingsAlien.HIGH_PAYING_KEYWORD5 = object.getString("high_paying_keyword_5");
                                    SettingsAlien.ADMOB_NATIVE = object.getString("native_for_admob");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            // Network or server errors are ignored, so every setting keeps its previous value.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // A new queue is made just for this single request.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private boolean checkConnectivity() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no active network; otherwise the network must be
        // both connected and available.
        return networkInfo != null &&
                networkInfo.isConnected() &&
                networkInfo.isAvailable();
    }

}
