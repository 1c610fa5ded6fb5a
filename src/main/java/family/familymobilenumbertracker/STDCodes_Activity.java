package family.familymobilenumbertracker;

import android.database.Cursor;

/**
 * Finds STD codes by city or by code; each match shows as its city and STD code.
 */
public class STDCodes_Activity extends CodeLookupActivity {

    public STDCodes_Activity() {
        super(R.layout.activity_stdcodes, R.string.std_row, "std_city", "std_code");
    }

    @Override
    Cursor find(String text) {
        return dbHelper.getSTD(text);
    }
}
