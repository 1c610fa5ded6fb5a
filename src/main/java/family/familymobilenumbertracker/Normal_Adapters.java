/*
 * Wraps Normalbase to look up rows of the truecall table by number and country code. Callers must
 * run createDatabase, which copies the bundled file if it is absent, then open, before
 * getTestData.
 */
package family.familymobilenumbertracker;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class Normal_Adapters {

    SQLiteDatabase database;

    Context context;
    Normalbase helper;

    public Normal_Adapters(Context context) {
        this.context = context;
        helper = new Normalbase(context);
    }

    public Normal_Adapters createDatabase() {
        try {
            helper.createDatabase();
        } catch (Exception mIOException) {
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    /**
     * The directly opened handle is closed at once; queries use the helper's own readable handle.
     */
    public Normal_Adapters open() {
        try {
            helper.openDatabase();
            helper.close();
            database = helper.getReadableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }
        return this;
    }

    /**
     * Returns the cursor already moved to its first row. With no match, moveToNext fails and
     * getCount is 0, so callers must check before reading columns.
     */
    public Cursor getTestData(String number, String countryCode) {
        try {
            String sql = "select "
                    + " * "
                    + " from truecall where number=? and countrycode=?";
            Cursor mCur = database.rawQuery(sql, new String[]{number, countryCode});
            if (mCur != null) {
                mCur.moveToNext();
            }
            return mCur;
        } catch (Exception mSQLException) {
            Log.e("ccc", "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

}
