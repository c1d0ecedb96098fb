/*
 * Tests SplashActivity's two start modes and its fetch of remote ad settings. Settings live in
 * static SettingsAlien fields, which the tests set before building the activity
 * (ON_OFF_TIMER_SPLASH, ON_OFF_ADS, URL_SETTINGS) and read afterwards. The fetch is tested by
 * pointing URL_SETTINGS at a local HttpServer that serves one fixed status and body and counts the
 * requests it answers. Results arrive after setup() returns, so assertions first waitFor a
 * condition or settle. The assertions on "ADMOB" assume that each test starts from the built-in
 * values.
 */
package com.synevo.integumentarysystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.synevo.integumentarysystem.cofigs.SettingsAlien;
import com.synevo.integumentarysystem.ui.MainActivity;
import com.synevo.integumentarysystem.ui.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class SplashActivityTest extends AppTestBase {

    /**
     * One entry in an Ads array, with a different value under every key so that each assertion
     * shows which key a field was read from. interval_intertitial is the string "5", which is
     * expected to end up as the int 5.
     */
    private static final String ADS = "{\"Ads\":[{\"status_app\":\"1\",\"link_redirect\":\"https://new.example/\","
            + "\"select_main_ads\":\"UNITY\",\"select_backup_ads\":\"IRON\",\"main_ads_banner\":\"banner-1\","
            + "\"main_ads_intertitial\":\"inter-1\",\"backup_ads_banner\":\"banner-2\",\"backup_ads_intertitial\":\"inter-2\","
            + "\"initialize_sdk\":\"sdk-1\",\"interval_intertitial\":\"5\",\"initialize_sdk_backup_ads\":\"sdk-2\","
            + "\"high_paying_keyword_1\":\"k1\",\"high_paying_keyword_2\":\"k2\",\"high_paying_keyword_3\":\"k3\","
            + "\"high_paying_keyword_4\":\"k4\",\"high_paying_keyword_5\":\"k5\",\"native_for_admob\":\"native-1\"}]}";

    private HttpServer server;
    /**
     * An AtomicInteger, because the handler runs on the server's threads while the test thread
     * reads the count.
     */
    private final AtomicInteger requests = new AtomicInteger();

    /**
     * Each test calls this before building SplashActivity, so the splash sends its request to this
     * server.
     */
    private void serve(int status, String body) throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            // The count rises only after the body is written, so requests == 1 means that one
            // reply, even a 500, was fully sent.
            requests.incrementAndGet();
        });
        server.start();
        SettingsAlien.URL_SETTINGS = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // Tests that never call serve leave server null.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void timerOffShowsTheStartCardThatOpensMain() {
        // "0" turns the timed count off, so the start card is offered and the progress bar stays
        // hidden.
        SettingsAlien.ON_OFF_TIMER_SPLASH = "0";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(View.GONE, splash.findViewById(R.id.pgBar).getVisibility());
        splash.findViewById(R.id.cdStart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void timerOnCountsToHundredThenOpensMain() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.cdStart).getVisibility());

        // A one-slot array lets the lambda store the Intent it found, since a lambda cannot assign
        // a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // When the count has reached 100, the percent text is expected to show the finish string.
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.pgBar)).getProgress());
        assertEquals(splash.getString(R.string.finish), ((TextView) splash.findViewById(R.id.txtPercent)).getText().toString());
    }

    @Test
    public void leavingDuringTheCountStopsItAndOpensNothing() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ProgressBar bar = controller.get().findViewById(R.id.pgBar);
        // Waiting for some progress makes sure the count is running before the screen is left.
        waitFor(() -> bar.getProgress() >= 10);
        controller.get().onBackPressed();
        // Drives the rest of the lifecycle so that any stop logic in onPause, onStop or onDestroy
        // has run.
        controller.pause().stop().destroy();

        settle();
        // Progress read between two settles must not change, because a count still running would
        // move it on.
        int left = bar.getProgress();
        settle();
        assertEquals(left, bar.getProgress());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void remoteSettingsLandInSettingsAlien() throws Exception {
        SettingsAlien.ON_OFF_TIMER_SPLASH = "0";
        serve(200, ADS);
        Robolectric.buildActivity(SplashActivity.class).setup();

        // The wait keys on one value, and the assertions that follow expect the other fields to be
        // written by then.
        waitFor(() -> SettingsAlien.ADMOB_NATIVE.equals("native-1"));
        assertEquals("UNITY", SettingsAlien.SELECT_ADS);
        assertEquals("IRON", SettingsAlien.SELECT_BACKUP_ADS);
        assertEquals("banner-1", SettingsAlien.MAIN_ADS_BANNER);
        assertEquals(5, SettingsAlien.INTERVAL);
        assertEquals("k5", SettingsAlien.HIGH_PAYING_KEYWORD5);
    }

    @Test
    public void anEntryMissingAKeyKeepsTheValuesFromThatKeyOn() throws Exception {
        SettingsAlien.ON_OFF_TIMER_SPLASH = "0";
        String builtInBanner = SettingsAlien.MAIN_ADS_BANNER;
        String builtInNative = SettingsAlien.ADMOB_NATIVE;
        // With main_ads_banner removed, the values read before that key (select_main_ads,
        // select_backup_ads) are expected to change, while MAIN_ADS_BANNER and the fields read
        // after it, down to ADMOB_NATIVE, keep their built-in values. That is why the wait keys on
        // SELECT_BACKUP_ADS.
        serve(200, ADS.replace("\"main_ads_banner\":\"banner-1\",", ""));
        Robolectric.buildActivity(SplashActivity.class).setup();

        waitFor(() -> SettingsAlien.SELECT_BACKUP_ADS.equals("IRON"));
        assertEquals("UNITY", SettingsAlien.SELECT_ADS);
        assertEquals(builtInBanner, SettingsAlien.MAIN_ADS_BANNER);
        assertEquals(builtInNative, SettingsAlien.ADMOB_NATIVE);
    }

    @Test
    public void aNetworkErrorKeepsTheBuiltInValues() throws Exception {
        SettingsAlien.ON_OFF_TIMER_SPLASH = "0";
        // The same body sent with status 500 is expected to be ignored.
        serve(500, ADS);
        Robolectric.buildActivity(SplashActivity.class).setup();

        // The wait first makes sure the reply went out, then settle gives any handling of it time
        // to run before the value is checked.
        waitFor(() -> requests.get() == 1);
        settle();
        assertEquals("ADMOB", SettingsAlien.SELECT_ADS);
    }

    @Test
    public void withAdsOffNoSettingsAreFetched() throws Exception {
        SettingsAlien.ON_OFF_TIMER_SPLASH = "0";
        // With ads off, no request is expected at all, so the count stays 0 even though the server
        // is up.
        SettingsAlien.ON_OFF_ADS = "0";
        serve(200, ADS);
        Robolectric.buildActivity(SplashActivity.class).setup();

        settle();
        assertEquals(0, requests.get());
        assertEquals("ADMOB", SettingsAlien.SELECT_ADS);
    }
}
