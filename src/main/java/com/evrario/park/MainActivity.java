/*
 * Main menu screen that turns fourteen layout tiles into links to bundled pages and runs the app's
 * banner and interstitial ads. onCreate first calls Connects, which binds the tiles into ll,
 * starts the push library and the ads, and starts a repeating handler task. Only after that can
 * the click listeners be attached. Each tile click stores its number in the static webnum and
 * opens Showweb, which reads that number to pick the page. Tiles 3, 6, 9 and 12 also show the
 * interstitial when it is loaded, and onDestroy stops the repeating task.
 */
package com.evrario.park;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import co.ronash.pushe.Pushe;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    /**
     * Shared with Showweb, which reads it in its onCreate to choose the page, so it must be set
     * before startActivity; values run from 1 to 14, and it stays 0 until a tile is clicked.
     */
    public static  int webnum=0;
    /**
     * Slots 1 to 14 hold the tiles so that each index equals the webnum its tile sets; slot 0 is
     * never filled and stays null.
     */
    LinearLayout[] ll=new LinearLayout[15];

    private InterstitialAd mInterstitialAd;//interstitial ads

    private AdView mAdView; //ads
    private Handler mHandler;
    /**
     * Delay in milliseconds between runs of mStatusChecker; updateStatus sets it to 37000 before
     * the first post, so every actual delay is 37000.
     */
    private int mInterval =20000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the listeners below: until it fills ll every slot is null and
        // setOnClickListener would throw a NullPointerException.
        Connects();

        ll[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webnum=1;
                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);




            }
        });
        ll[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webnum=2;
                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);




            }
        });
        ll[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webnum=3;
                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);

                // Shown right after starting Showweb, so the ad appears over the new page; if no
                // ad has finished loading, the click only opens the page and logs.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }





            }
        });
        ll[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webnum=4;
                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);


            }
        });
        ll[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webnum=5;
                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);
            }
        });
        ll[6].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webnum=6;
                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);
                // Same interstitial check as tile 3; tiles 3, 6, 9 and 12 are the only ones that
                // show it.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }




            }
        });
        ll[7].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webnum=7;

                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);




            }
        });
        ll[8].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webnum=8;
                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);




            }
        });
        ll[9].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webnum=9;

                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }



            }
        });
        ll[10].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webnum=10;
                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);
            }
        });
        ll[11].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webnum=11;

                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);


            }
        });
        ll[12].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webnum=12;
                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }


            }
        });
        ll[13].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                webnum=13;

                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);




            }
        });
        ll[14].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                webnum=14;

                Intent inta =new Intent(MainActivity.this,Showweb.class);
                startActivity(inta);




            }
        });

    }

    private void Connects()
    {

        // Each view id sits at the index matching the webnum its click sets, so for example jadval
        // at 13 leads Showweb to load m13.htm.
        ll[1] = findViewById(R.id.learn2park);
        ll[2] = findViewById(R.id.dontpark);
        ll[3] = findViewById(R.id.klajcontrol);
        ll[4] = findViewById(R.id.farmancontrol);
        ll[5] = findViewById(R.id.parkintest);
        ll[6] = findViewById(R.id.park2part1);
        ll[7] = findViewById(R.id.park2part2);
        ll[8] = findViewById(R.id.park2part3);
        ll[9] = findViewById(R.id.num1farman2);
        ll[10] = findViewById(R.id.num2farman2);
        ll[11] = findViewById(R.id.num3farman2);
        ll[12] = findViewById(R.id.chekidefarman);
        ll[13] = findViewById(R.id.jadval);
        ll[14] = findViewById(R.id.exitpark);


        Pushe.initialize(this,true);


        //Ads
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);

        // Start loading the ad in the background.
        mAdView.loadAd(new AdRequest.Builder().build());
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The first interstitial load starts here and runs in the background, so a tile click
        // before it completes falls to the log branch.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial can be shown only once per load, so a new one is requested as
                // soon as the shown ad is closed, ready for the next click on tile 3, 6, 9 or 12.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // Created in onCreate on the main thread, so this handler runs mStatusChecker on the UI
        // thread.
        mHandler = new Handler();
        startRepeatingTask();
    }

    /**
     * Runs once immediately from startRepeatingTask, then reposts itself every mInterval
     * milliseconds until stopRepeatingTask removes it; each run only logs when the interstitial is
     * not loaded.
     */
    Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {

                //here you check status and other stuffs
                if (mInterstitialAd.isLoaded()) {

                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

                // Runs before the repost in the finally block, so the interval it sets applies to
                // this very post.
                updateStatus(); //this function can change value of mInterval.
            } finally {
                // always reschedule, even if the update throws an exception

                mHandler.postDelayed(mStatusChecker, mInterval);
            }
        }
    };

    private void updateStatus() {
        this.mInterval =37000;
    }
    void startRepeatingTask() {
        // Calls run directly, so the first check happens synchronously inside Connects and later
        // ones come from the handler.
        mStatusChecker.run();
    }
    void stopRepeatingTask() {
        // Removes the pending post; because run reposts itself only from its finally block,
        // nothing is scheduled after this unless run is called again.
        mHandler.removeCallbacks(mStatusChecker);
    }

        @Override
        public void onDestroy() {
            super.onDestroy();
        // Without this the handler would keep reposting the runnable, which holds a reference to
        // this activity, after the screen is gone.
        stopRepeatingTask();
    }
}
