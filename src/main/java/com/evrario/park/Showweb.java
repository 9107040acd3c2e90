/*
 * Shows one bundled HTML page in a WebView under a banner ad. onCreate picks the page from
 * MainActivity.webnum. onSaveInstanceState writes that number into the saved state so that a
 * recreated screen shows the same page. Any value outside 1 to 14 falls to the default case and
 * loads nothing.
 */
package com.evrario.park;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Showweb extends AppCompatActivity {

    WebView webView;

    private AdView mAdView; //ads


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showweb);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);

        mAdView.loadAd(new AdRequest.Builder().build());





        webView=findViewById(R.id.showweb);

        // webnum is read once here. A value n from 1 to 14 loads m<n>.htm from assets. If the
        // activity is recreated, webnum comes back from its saved state, as the process may be new.
        if (savedInstanceState != null) MainActivity.webnum = savedInstanceState.getInt("webnum");
        switch (MainActivity.webnum)
        {

            case 1:
                webView.loadUrl("file:///android_asset/m1.htm");
                break;

            case 2:
                webView.loadUrl("file:///android_asset/m2.htm");
                break;

            case 3:
                webView.loadUrl("file:///android_asset/m3.htm");
                break;
            case 4:
                webView.loadUrl("file:///android_asset/m4.htm");
                break;
            case 5:
                webView.loadUrl("file:///android_asset/m5.htm");
                break;
            case 6:
                webView.loadUrl("file:///android_asset/m6.htm");
                break;
            case 7:
                webView.loadUrl("file:///android_asset/m7.htm");
                break;
            case 8:
                webView.loadUrl("file:///android_asset/m8.htm");
                break;
            case 9:
                webView.loadUrl("file:///android_asset/m9.htm");
                break;
            case 10:
                webView.loadUrl("file:///android_asset/m10.htm");
                break;
            case 11:
                webView.loadUrl("file:///android_asset/m11.htm");
                break;
            case 12:
                webView.loadUrl("file:///android_asset/m12.htm");
                break;
            case 13:
                webView.loadUrl("file:///android_asset/m13.htm");
                break;
            case 14:
                webView.loadUrl("file:///android_asset/m14.htm");
                break;
                // Reached for 0, which getInt also returns when the key is missing, so the WebView
                // stays blank.
                default:
                break;

        }






    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the number that chose this page, because the static field is lost if the process
        // is killed in the background; the key must match the getInt call in onCreate.
        outState.putInt("webnum", MainActivity.webnum);
    }
}
