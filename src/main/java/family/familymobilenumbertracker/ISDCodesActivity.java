package family.familymobilenumbertracker;

import android.database.Cursor;

/**
 * Finds country phone codes by country or by code; each match shows as its country and phone code.
 */
public class ISDCodesActivity extends CodeLookupActivity {

    public ISDCodesActivity() {
        super(R.layout.activity_isdcodes, R.string.isd_row, "name", "phonecode");
    }

    @Override
    Cursor find(String text) {
        return dbHelper.getData(text);
    }
}
