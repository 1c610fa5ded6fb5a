/*
 * Checks that the settings fetched when the app starts land in MyApplication.ads_list and put the
 * AdMob banner on the main screen. It then checks that a server reply of success 0 adds nothing.
 * Launch's static helpers start the local settings server from stubs/adsettings.json and point the
 * adservice.url property at it. Both ads_list and that property are process-wide, so they are set
 * here and reset afterwards.
 */
package family.familymobilenumbertracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import adservice.AdSettingsServer;

import com.sun.net.httpserver.HttpServer;

import family.familymobilenumbertracker.caller.MainActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {

    /** Runs before MyApplication is created, so its start-up request reaches the stand-in. */
    @BeforeClass
    public static void startAdSettings() throws Exception {
        // ads_list is static, so entries left by another class run in the same JVM would otherwise
        // count toward the size checks.
        MyApplication.ads_list.clear();
        Launch.startAdSettings();
    }

    @AfterClass
    public static void stopAdSettings() {
        // Stops the server and puts the earlier adservice.url back, then empties the list for the
        // classes that run next.
        Launch.stopAdSettings();
        MyApplication.ads_list.clear();
    }

    @Test
    public void settingsFetchedAtStartPutTheAdmobBannerOnTheMainScreen_andSuccessZeroAddsNothing() throws Exception {
        // The fetch runs asynchronously, so this polls for up to 10 s until the list is non-empty.
        Launch.waitForAdSettings();
        assertEquals(1, MyApplication.ads_list.size());
        FamilyLocetor_Model settings = MyApplication.ads_list.get(0);
        assertEquals("admob", settings.getCheck_ad());
        assertEquals("stub-admob-banner", settings.getAdmob_bannerid());
        assertEquals("stub-fb-interstitial-2", settings.getFb_interid2());

        // The main screen is built only after the settings have arrived, so it reads the admob
        // entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = main.findViewById(R.id.l_adview);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adViewContainer)).getChildCount());

        // A server that holds no settings for the package answers success 0.
        Path empty = Files.createTempFile("adsettings", ".json");
        // An empty JSON object maps no package, so the server replies with {"success":0}.
        Files.writeString(empty, "{}");
        HttpServer noSettings = AdSettingsServer.start(empty);
        try {
            // The property is repointed before the second fetch starts.
            System.setProperty("adservice.url", AdSettingsServer.url(noSettings));
            ((MyApplication) RuntimeEnvironment.getApplication()).FatchAddata();
            // ShadowLog keeps the app's Log output, so the test waits until a message under that
            // tag holds the success-0 body.
            assertTrue(Launch.idleUntil(() -> ShadowLog.getLogsForTag("Response : ").stream()
                    .anyMatch(log -> log.msg.contains("\"success\":0"))));
            // The count is still one, so a success-0 reply neither adds an entry nor clears the
            // earlier one.
            assertEquals(1, MyApplication.ads_list.size());
        } finally {
            // In a finally block, so the extra server stops even when an assertion fails.
            noSettings.stop(0);
        }
    }
}
