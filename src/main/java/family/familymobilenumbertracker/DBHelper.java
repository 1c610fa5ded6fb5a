package family.familymobilenumbertracker;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Uses a prebuilt codedata.db shipped in assets instead of building tables in onCreate, so the
 * onCreate and onUpgrade hooks stay empty.
 */
public class DBHelper extends SQLiteOpenHelper {
    public SQLiteDatabase myDataBase = null;
    private static final int DATABASE_VERSION = 1;
    private static final String STD_TABLE = "stdcode";
    private static final String VEHICLE_TABLE = "vehiclecode";
    private static final String COUNTRY_TABLE = "country";
    private static final String PIN_TABLE = "pincode";
    private static final String DATABASE_NAME = "codedata.db";
    private final String DATABASE_PATH;
    private final Context context;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
        // A present file is opened as is; only a missing file triggers a copy from assets.
        if (checkdatabase()){
            System.out.println("Database exists");
            opendatabase();
        } else {
            System.out.println("Database doesn't exist");
            // Copy failures reach the caller as an Error from createdatabase, not as an
            // IOException caught here.
            try {
                createdatabase();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    public Cursor getData(String data){
        SQLiteDatabase db = this.getWritableDatabase();
        // The same input is bound to both placeholders, so a row matches by name or by phone code.
        // The caller owns the returned cursor and must close it.
        Cursor res=  db.rawQuery("SELECT * FROM "+COUNTRY_TABLE+" WHERE name = ? or phonecode = ?", new String[]{data, data});
        return res;
    }
    public Cursor getSTD(String input){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res=  db.rawQuery("SELECT * FROM "+STD_TABLE+" WHERE std_code = ? or std_city = ?", new String[]{input, input});
        return res;
    }
    public Cursor getRTO(String input){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res=  db.rawQuery("SELECT * FROM "+VEHICLE_TABLE+" WHERE vehicle_code = ? or vehicle_city = ?", new String[]{input, input});
        return res;
    }
    public Cursor getPIN(String input){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res=  db.rawQuery("SELECT * FROM "+PIN_TABLE+" WHERE area_pincode = ? or area_city = ?", new String[]{input, input});
        return res;
    }

    /**
     * This only tests that the file exists. An empty or partly copied file still counts as
     * present.
     */
    public boolean checkdatabase() {
        boolean checkdb = false;
        try {
            String myPath = DATABASE_PATH + DATABASE_NAME;
            File dbfile = new File(myPath);
            checkdb = dbfile.exists();
        } catch(SQLiteException e) {
            System.out.println("Database doesn't exist");
        }
        return checkdb;
    }

    public void createdatabase() throws IOException {
        // Creates an empty database file and its directory first, so the copy below has a place to
        // write, then closes that handle so that later queries open the copied file.
        this.getWritableDatabase();
        this.close();
        try {
            copydatabase();
        } catch(IOException e) {
            // A partly copied file would pass checkdatabase on every later start.
            new File(DATABASE_PATH + DATABASE_NAME).delete();
            throw new Error("Error copying database");
        }
    }

    public void opendatabase() throws SQLException {
        String mypath = DATABASE_PATH + DATABASE_NAME;
        myDataBase = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        // Also closes the handle opened directly by opendatabase, which the base class does not
        // track.
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    public void copydatabase() throws IOException {
        //Open your local db as the input stream
        InputStream myinput = context.getAssets().open(DATABASE_NAME);
        // Path to the just created empty db
        String outfilename = DATABASE_PATH + DATABASE_NAME;
        //Open the empty db as the output stream
        FileOutputStream myoutput = new FileOutputStream(outfilename);
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream and at least 1 otherwise, so the loop ends exactly at
        // end of file.
        while ((length = myinput.read(buffer))>0) {
            myoutput.write(buffer, 0, length);
        }
        //Close the streams
        myoutput.flush();
        myoutput.close();
        myinput.close();
    }
}
