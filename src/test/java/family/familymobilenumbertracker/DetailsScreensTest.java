/*
 * Tests of the device-details and SIM-details screens, each opened by clicking its main-screen
 * button through openFromMain. Before each test the ad list is cleared and the shadow of the app's
 * TelephonyManager is taken. Each test sets the permissions, IMEI and SIM values on that shadow
 * before opening the screen, because the screens read them while they are being created. The text
 * helper reads what a TextView shows, so the expected strings are the displayed words rather than
 * resource ids.
 */
package family.familymobilenumbertracker;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static family.familymobilenumbertracker.caller.MainActivityTest.openFromMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DetailsScreensTest {
    private Application app;
    /**
     * The shadow of the same TelephonyManager that the activities get from getSystemService, so
     * the values set on it are the ones they read.
     */
    private ShadowTelephonyManager phone;

    @Before
    public void setUp() {
        // Without settings, each main-screen button starts its screen directly.
        MyApplication.ads_list.clear();
        app = RuntimeEnvironment.getApplication();
        phone = shadowOf(app.getSystemService(TelephonyManager.class));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void deviceDetailsShowBuildValuesAndTheImeiOncePhoneStateIsGranted() {
        // Both permissions are granted before the screen opens; the screen reads the device id
        // during creation, so granting later would be too late.
        shadowOf(app).grantPermissions(READ_PHONE_STATE, ACCESS_NETWORK_STATE);
        phone.setDeviceId("356938035643809");
        DeviceDetails_Activity details = openFromMain(R.id.btn_device_info, DeviceDetails_Activity.class);

        assertEquals("356938035643809", text(details, R.id.imeiNumber));
        assertEquals(Build.MODEL, text(details, R.id.model));
        assertEquals(Build.BRAND, text(details, R.id.brand));
        assertEquals(Build.MANUFACTURER, text(details, R.id.manufact));
        assertEquals(Build.HARDWARE, text(details, R.id.hardware));
        // The expected value comes from the activity's own getOsName, so this checks what is
        // displayed, not how the SDK number is mapped.
        assertEquals(details.getOsName(Build.VERSION.SDK_INT), text(details, R.id.osInstall));
        assertEquals(Build.VERSION.RELEASE, text(details, R.id.androidVersion));
        assertEquals(Build.TYPE, text(details, R.id.binaryType));
        // getSupportActionBar returns the platform action bar, so getActionBar sees the home-as-up
        // flag that the screen set.
        assertNotEquals(0, details.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void deviceDetailsAskForPhoneStateWhenItIsNotGranted() {
        // Only network state is granted, so the screen has to ask for READ_PHONE_STATE and cannot
        // show the IMEI.
        shadowOf(app).grantPermissions(ACCESS_NETWORK_STATE);
        phone.setDeviceId("356938035643809");
        DeviceDetails_Activity details = openFromMain(R.id.btn_device_info, DeviceDetails_Activity.class);

        // The first permission in the last request the screen made.
        assertEquals(READ_PHONE_STATE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("", text(details, R.id.imeiNumber));
    }

    @Test
    public void simDetailsShowWhatTheSimReports() {
        // All four values and the state are set before the screen is created, because simInfo
        // reads them once in onCreate.
        phone.setSimOperatorName("Airtel");
        phone.setSimOperator("40410");
        phone.setSimCountryIso("in");
        phone.setNetworkOperatorName("Airtel 4G");
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        SimDetails_Activity sim = openFromMain(R.id.btn_sim_info, SimDetails_Activity.class);

        assertEquals("Airtel", text(sim, R.id.simOperatorName));
        assertEquals("40410", text(sim, R.id.simOperator));
        assertEquals("in", text(sim, R.id.simCountry));
        assertEquals("Airtel 4G", text(sim, R.id.networkOperatorName));
        // SIM_STATE_READY maps to R.string.sim_state_ready, whose text is "Ready".
        assertEquals("Ready", text(sim, R.id.simState));
        assertNotEquals(0, sim.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // Calls the mapping directly for a state the phone was not given: PUK required falls in
        // the locked group.
        assertEquals(R.string.sim_state_locked, sim.getSimStateName(TelephonyManager.SIM_STATE_PUK_REQUIRED));
    }

    @Test
    public void simDetailsShowAnAbsentSimAsAbsent() {
        // Only the state is set; the other SIM values stay at the shadow's defaults.
        phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        SimDetails_Activity sim = openFromMain(R.id.btn_sim_info, SimDetails_Activity.class);

        assertEquals("Absent", text(sim, R.id.simState));
    }
}
