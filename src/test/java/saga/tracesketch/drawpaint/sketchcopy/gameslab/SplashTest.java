/*
 * Robolectric tests of the splash screen. With the default network, SplashActivity reads the four
 * ad unit ids from the database into its static fields, then starts StartActivity after about
 * eight seconds and finishes. With no active network it shows a snackbar and never moves on. The
 * last test uses reflection to break the shared Firebase options and check two database URL
 * errors. A finally block restores the options because the instance outlives the test.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import database.DatabaseException;
import firebase.FirebaseApp;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.SplashActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void onlineReadsAdIdsFromDatabaseThenOpensStartMenuAfter8s() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        String path = System.getenv("FIREBASE_DATABASE_JSON");
        // The expected ids come from the file named by FIREBASE_DATABASE_JSON, or else from
        // stubs/firebase/database.json relative to the working directory.
        JSONObject doc = new JSONObject(new String(Files.readAllBytes(Paths.get(path != null ? path : "stubs/firebase/database.json")), "UTF-8"));
        assertEquals(doc.getString("interstitialAdUnitId"), SplashActivity.interstitialAdUnitId);
        assertEquals(doc.getString("rewardedAdUnitId"), SplashActivity.rewardedAdUnitId);
        assertEquals(doc.getString("bannerAdUnitId"), SplashActivity.bannerAdUnitId);
        assertEquals(doc.getString("nativeAdUnitId"), SplashActivity.nativeAdUnitId);
        assertTrue(splash.isLoaded);
        // This brings the total to 8.1 s, and nothing had started at 7.9 s, so the start of
        // StartActivity must fall between 7.9 s and 8.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsSnackbarAndStays() {
        // Clearing the active network info makes the connectivity check see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Static fields survive between tests in one sandbox. Clearing this one lets the null
        // check below prove that the database was not read.
        SplashActivity.interstitialAdUnitId = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = splash.findViewById(R.id.snackbar_text);
        assertEquals("Please Check Your Internet Connection", text.getText().toString());
        // Ten seconds is well past the 8 s delay of the online path, so a late navigation would
        // show here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(SplashActivity.interstitialAdUnitId);
        assertFalse(splash.navigationStarted.get());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    /** The database URL rules, reached through the splash with other Firebase options. */
    @Test
    public void databaseUrlWithoutProjectIdOrWithPathIsRejected() throws Exception {
        // These are saved first so the finally block can put the shared options back for later
        // tests.
        FirebaseApp.Options options = FirebaseApp.getInstance().options;
        String url = options.databaseUrl;
        String project = options.projectId;
        try {
            set(options, "databaseUrl", null);
            set(options, "projectId", null);
            // With both fields cleared, setup must throw a DatabaseException whose message
            // mentions the Project ID.
            assertTrue(assertThrows(DatabaseException.class, () -> Robolectric.buildActivity(SplashActivity.class).setup())
                    .getMessage().contains("Project ID"));
            set(options, "databaseUrl", "https://trace-sketch-local-default-rtdb.firebaseio.com/settings");
            assertTrue(assertThrows(DatabaseException.class, () -> Robolectric.buildActivity(SplashActivity.class).setup())
                    .getMessage().contains("includes a path: settings"));
        } finally {
            set(options, "databaseUrl", url);
            set(options, "projectId", project);
        }
    }

    /**
     * getField finds only public fields, inherited ones included; setAccessible(true) also lets
     * set write a non-static final field.
     */
    static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
