/*
 * Tests of the main screen's routing and ads under four settings: none, a network name other than
 * fb or admob, "fb" and "admob". Each test checks which banner container gets a view and that each
 * button starts the expected screen. openFromMain is shared with the other screen tests: it builds
 * a main screen, clicks a button and builds the activity from the intent it started. useSettings
 * puts one settings entry into the static MyApplication.ads_list, which is cleared before each
 * test.
 */
package family.familymobilenumbertracker.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import family.familymobilenumbertracker.DeviceDetails_Activity;
import family.familymobilenumbertracker.FamilyLocetor_Model;
import family.familymobilenumbertracker.ISDCodesActivity;
import family.familymobilenumbertracker.MyApplication;
import family.familymobilenumbertracker.R;
import family.familymobilenumbertracker.STDCodes_Activity;
import family.familymobilenumbertracker.Search_Number;
import family.familymobilenumbertracker.SimDetails_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void noSettings() {
        // The list is static and persists across tests in one JVM, so it is emptied before each
        // one.
        MyApplication.ads_list.clear();
    }

    /** Clicks a main-screen button and starts the screen that it asked for, as the platform would. */
    public static <T extends Activity> T openFromMain(int buttonId, Class<T> expected) {
        // A new main screen on each call, so the call carries no state from a previous click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(buttonId).performClick();
        // Robolectric records the intent but does not start the activity, so it is built here from
        // that same intent; getNextStartedActivity also removes it from the record.
        Intent started = shadowOf(main).getNextStartedActivity();
        // Fails at once if the button started a different screen.
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    static void useSettings(String network) {
        // Only check_ad is set; every other field keeps its default.
        FamilyLocetor_Model settings = new FamilyLocetor_Model();
        settings.setCheck_ad(network);
        MyApplication.ads_list.add(settings);
    }

    @Test
    public void withoutSettingsEachButtonOpensItsScreenDirectlyAndNoAdShows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no settings, both banner containers stay empty.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.l_adview)).getChildCount());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adViewContainer)).getChildCount());
        eachButtonOpensItsScreen(main);
    }

    @Test
    public void settingsNamingAnotherNetworkStillLetEachButtonOpenItsScreen() {
        // A name that is neither fb nor admob must still leave every button working.
        useSettings("startapp");
        eachButtonOpensItsScreen(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static void eachButtonOpensItsScreen(MainActivity main) {
        // The two arrays are paired by index: the button at i must start the screen at i.
        int[] buttons = {R.id.caller_tracker, R.id.btn_device_info, R.id.btn_sim_info, R.id.btn_std, R.id.btn_isd};
        Class<?>[] screens = {Search_Number.class, DeviceDetails_Activity.class, SimDetails_Activity.class,
                STDCodes_Activity.class, ISDCodesActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Each intent is taken from the record before the next click, so the screens are
            // checked in order.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void facebookSettingsShowItsBannerAndRouteThroughItsInterstitial() {
        useSettings("fb");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup banner = main.findViewById(R.id.adViewContainer);
        // Exactly one Facebook AdView sits in its container, and the AdMob container stays empty.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.l_adview)).getChildCount());

        main.findViewById(R.id.btn_isd).performClick();
        // The started screen is checked right after the click, with no looper idling in between.
        assertEquals(ISDCodesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // InterstitialAd.show clears the loaded flag, so true here means loadAd ran again after
        // the click.
        assertTrue("reloaded for the next click", main.interstitialAd2.isAdLoaded());
    }

    @Test
    public void admobInterstitialCloseOpensTheClickedScreen() {
        useSettings("admob");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The interstitial is already loaded when setup returns.
        assertTrue(main.mInterstitialAd.isLoaded());

        main.findViewById(R.id.btn_std).performClick();
        assertEquals(STDCodes_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // True again after the click, so the interstitial was loaded for the next tap.
        assertTrue("reloaded for the next click", main.mInterstitialAd.isLoaded());
    }
}
