/*
 * Tests that a home-screen tap opens Showweb on that entry's bundled page, checked by the loaded
 * asset URL and the page's heading. They also check that Showweb loads nothing when no tap has set
 * the static MainActivity.webnum. Finally, a recreated page is expected to restore its entry from
 * saved state after webnum resets to 0.
 */
package com.evrario.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowwebTest {

    @Test
    public void eachEntryOpensItsOwnPage() throws Exception {
        MainActivity home = MainActivityTest.launch().get();
        // Each pair is a menu entry index and the string resource its page heading should show.
        int[][] entries = {{1, R.string.learn2park}, {8, R.string.park2part3}, {14, R.string.exitpark}};
        for (int[] entry : entries) {
            home.ll[entry[0]].performClick();
            // Robolectric records the started Intent but does not launch it, so the test builds
            // Showweb from it.
            Intent intent = shadowOf(home).getNextStartedActivity();
            Showweb page = Robolectric.buildActivity(Showweb.class, intent).setup().get();
            String url = shadowOf(page.webView).getLastLoadedUrl();
            assertEquals("file:///android_asset/m" + entry[0] + ".htm", url);
            // The file name after the last slash, e.g. "m8.htm", is opened from the app's assets.
            try (InputStream in = page.getAssets().open(url.substring(url.lastIndexOf('/') + 1))) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(html, html.contains("<h1>" + page.getString(entry[1]) + "</h1>"));
            }
            assertTrue(page.findViewById(R.id.adView).isShown());
        }
    }

    @Test
    public void showwebBeforeAnyTapStaysBlank() {
        MainActivity.webnum = 0; // as a new process starts; the static outlives earlier tests
        WebView webView = Robolectric.buildActivity(Showweb.class).setup().get().webView;
        // A null URL means loadUrl was never called.
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aRecreatedPageKeepsItsEntryAfterTheProcessDies() {
        MainActivity home = MainActivityTest.launch().get();
        home.ll[8].performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        Bundle state = new Bundle();
        // The first instance only serves to fill the Bundle as the system would before killing the
        // process.
        Robolectric.buildActivity(Showweb.class, intent).setup().saveInstanceState(state);
        MainActivity.webnum = 0; // the new process starts with the static at 0
        // setup(state) hands the Bundle to onCreate, so the entry must come from it, not from
        // webnum.
        Showweb page = Robolectric.buildActivity(Showweb.class, intent).setup(state).get();
        assertEquals("file:///android_asset/m8.htm", shadowOf(page.webView).getLastLoadedUrl());
    }
}
