/*
 * Tests of the lookup features. The number, STD and ISD searches are driven through their screens,
 * and the RTO and PIN queries are run directly on DBHelper. Each screen is opened from the main
 * screen with an empty ad list. The search helper types into the fields, clicks search and reads
 * the result text. The expected strings depend on the rows in the bundled databases and on the
 * string resources.
 */
package family.familymobilenumbertracker;

import static family.familymobilenumbertracker.caller.MainActivityTest.openFromMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LookupScreensTest {

    @Before
    public void noAdSettings() {
        // An empty list makes the main screen start each screen directly.
        MyApplication.ads_list.clear();
    }

    /** Types into the screen's fields, in layout order, clicks search and returns the result. */
    private static String search(Activity screen, int[] fields, String... values) {
        // values are paired with fields by index, so at least as many values as fields must be
        // given.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }
        // performClick runs the listener at once on the test thread, so the result is ready when
        // it returns.
        screen.findViewById(R.id.btn_search).performClick();
        return ((TextView) screen.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void searchNumberFindsANumberUnderEachCountryCode() {
        Search_Number screen = openFromMain(R.id.caller_tracker, Search_Number.class);
        int[] fields = {R.id.et_country_code, R.id.et_number};

        assertEquals("Please enter a mobile number", search(screen, fields, "91", ""));
        // An empty number stops before the database is opened, so the adapter is never created.
        assertNull("an empty number queries nothing", screen.adapters);
        // The same number gives different rows under 91 and 44, so the country code is part of the
        // match.
        assertEquals("Name: Asha Verma\nOperator: Airtel\nLocation: Delhi", search(screen, fields, "91", "9876543210"));
        assertEquals("Name: Oliver Hughes\nOperator: Vodafone\nLocation: London", search(screen, fields, "44", "9876543210"));
        assertEquals("No record found", search(screen, fields, "1", "9876543210"));
    }

    @Test
    public void stdCodesByCityOrCode() {
        STDCodes_Activity screen = openFromMain(R.id.btn_std, STDCodes_Activity.class);
        int[] field = {R.id.et_input};

        assertEquals("Delhi: 011", search(screen, field, "Delhi"));
        assertEquals("Delhi: 011", search(screen, field, "011"));
        // Two rows share the code, so both appear one per line, with no trailing newline.
        assertEquals("Hyderabad: 040\nSecunderabad: 040", search(screen, field, "040"));
        assertEquals("No matching code found", search(screen, field, "Atlantis"));
        // A single space is trimmed to empty and gets the prompt, not a query.
        assertEquals("Please enter a name or a code", search(screen, field, " "));
    }

    @Test
    public void isdCodesByCountryOrCode() {
        ISDCodesActivity screen = openFromMain(R.id.btn_isd, ISDCodesActivity.class);
        int[] field = {R.id.et_input};

        assertEquals("India: +91", search(screen, field, "India"));
        assertEquals("India: +91", search(screen, field, "91"));
        assertEquals("United States: +1\nCanada: +1", search(screen, field, "1"));
        assertEquals("No matching code found", search(screen, field, "Atlantis"));
        assertEquals("Please enter a name or a code", search(screen, field, ""));
    }

    /**
     * Checks the row count, then returns the first column of the first row and closes the cursor.
     */
    private static String firstColumn(Cursor cursor, int rows) {
        assertEquals(rows, cursor.getCount());
        cursor.moveToFirst();
        String value = cursor.getString(0);
        cursor.close();
        return value;
    }

    @Test
    public void rtoAndPinCodesByCodeOrCity_fromADatabaseCopiedOnce() {
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        assertEquals("MH01", firstColumn(db.getRTO("MH01"), 1));
        // "Mumbai" matches two RTO rows; the first of them holds MH01.
        assertEquals("MH01", firstColumn(db.getRTO("Mumbai"), 2));
        assertEquals("110001", firstColumn(db.getPIN("New Delhi"), 1));
        assertEquals("400001", firstColumn(db.getPIN("Mumbai"), 2));
        assertEquals(0, db.getPIN("000000").getCount());

        // A row is written and the helper closed; a new DBHelper still finds the row, so opening
        // again does not copy the bundled database over the changed file.
        db.getWritableDatabase().execSQL("INSERT INTO pincode VALUES ('999999', 'Testpur')");
        db.close();
        assertEquals("999999", firstColumn(new DBHelper(RuntimeEnvironment.getApplication()).getPIN("Testpur"), 1));
    }
}
