/*
 * A runnable class that starts the app's launcher activity against a local ad-settings server and
 * prints each TextView label, the ad network and the number of banners of each kind.
 * AdSettingsTest also uses its static helpers. startAdSettings saves adservice.url and points it
 * at a server built from stubs/adsettings.json; stopAdSettings stops that server and restores the
 * saved value, so the two must run as a pair. idleUntil drives the main looper while it waits on a
 * condition.
 */
package family.familymobilenumbertracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adservice.AdSettingsServer;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone would, against the ad-settings stand-in on this machine, and prints
 * what its main screen shows. Run it with {@code mvn -q test -Dtest=Launch}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Null until startAdSettings runs; stopAdSettings relies on it having been set.
     */
    private static HttpServer adSettings;
    private static String adServiceUrl;

    @BeforeClass
    public static void startAdSettings() throws Exception {
        // The path is relative to the working directory, so the class has to run from the project
        // root.
        adSettings = AdSettingsServer.start(Paths.get("stubs/adsettings.json"));
        // Saves the earlier property so that stopAdSettings can put it back after the run.
        adServiceUrl = System.getProperty("adservice.url");
        System.setProperty("adservice.url", AdSettingsServer.url(adSettings));
    }

    @AfterClass
    public static void stopAdSettings() {
        adSettings.stop(0);
        System.setProperty("adservice.url", adServiceUrl);
    }

    /** Runs the main looper until the condition holds, 10 s at most, and returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass, so a condition that already holds returns at
        // once without idling.
        for (long end = System.currentTimeMillis() + 10_000;
                !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // The 10 ms sleep gives background threads time to work between looper passes.
            Thread.sleep(10);
        }
        // A fresh check, so the caller gets false when the 10 s ran out with the condition still
        // unmet.
        return condition.getAsBoolean();
    }

    /** Waits until MyApplication has filled the ad settings. */
    public static void waitForAdSettings() throws InterruptedException {
        // The result is ignored, so a timeout returns quietly and the caller's own assertions
        // report it.
        idleUntil(() -> !MyApplication.ads_list.isEmpty());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitForAdSettings();
        // The manifest's launcher intent; its component names the activity to start.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is loaded by name, so this starts whichever activity the manifest
        // marks as launcher.
        Activity main = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        System.out.println("Started " + main.getLocalClassName() + ", showing:");
        printLabels(main.getWindow().getDecorView());
        // "none" when no settings arrived before the wait ended.
        String network = MyApplication.ads_list.isEmpty() ? "none" : MyApplication.ads_list.get(0).getCheck_ad();
        System.out.println("Ad network: " + network + "; AdMob banners: "
                + ((ViewGroup) main.findViewById(R.id.l_adview)).getChildCount() + ", Facebook banners: "
                + ((ViewGroup) main.findViewById(R.id.adViewContainer)).getChildCount());
    }

    /**
     * Walks the view tree depth first; Button and EditText extend TextView, so their text is
     * printed as well.
     */
    private static void printLabels(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printLabels(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
