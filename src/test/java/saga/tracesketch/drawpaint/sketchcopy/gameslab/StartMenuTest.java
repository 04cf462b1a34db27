/*
 * Robolectric tests of the start menu and the privacy page. Each click is read back as the intent
 * it started, taken one at a time from the application's shadow. The rate button falls back to a
 * toast when no activity can take its market link. The privacy page loads its address from
 * PRIVACY_URL when online but only shows a toast when offline.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.ActivityPolicy;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.MainActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call consumes the next recorded intent, or returns null if the click started nothing.
     */
    Intent click(StartActivity menu, int id) {
        menu.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachButtonOpensWhatItNames() {
        StartActivity menu = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Each pair holds an extra key and its expected value; the fill button uses the key
        // fill_color but the value color.
        String[][] modes = {{"start", "start"}, {"color", "color"}, {"fill_color", "color"}};
        int[] ids = {R.id.trace_button, R.id.color_button, R.id.fill_button};
        for (int i = 0; i < 3; i++) {
            Intent intent = click(menu, ids[i]);
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(modes[i][1], intent.getStringExtra(modes[i][0]));
            // Exactly one extra is sent, so no other mode key rides along.
            assertEquals(1, intent.getExtras().size());
        }
        assertEquals(ActivityPolicy.class.getName(), click(menu, R.id.privacy_button).getComponent().getClassName());
        Intent rate = click(menu, R.id.rate_button);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
        // Exit starts nothing; it finishes the menu.
        assertNull(click(menu, R.id.exit_button));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void rateWithoutStoreShowsToast() {
        // With activity checking on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, which sends the rate button down its toast path.
        shadowOf(app).checkActivities(true);
        StartActivity menu = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(click(menu, R.id.rate_button));
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyLoadsAddressFromSettingOnlineAndToastsOffline() {
        String setting = System.getenv("PRIVACY_URL");
        ActivityPolicy page = Robolectric.buildActivity(ActivityPolicy.class).setup().get();
        // An empty or unset PRIVACY_URL falls back to the local address.
        assertEquals(setting != null && !setting.isEmpty() ? setting : "http://localhost:8080/privacy.html",
                shadowOf(page.webView).getLastLoadedUrl());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        page = Robolectric.buildActivity(ActivityPolicy.class).setup().get();
        // When offline, the page never creates its web view.
        assertNull(page.webView);
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
