package family.familymobilenumbertracker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Normalbase extends SQLiteOpenHelper {
    private static String TAG = "DataBaseHelper"; // Tag for LogCat
    /**
     * Static, so every instance shares one path. Each constructor resets it from the context.
     */
    private static String databasePath = "";
    private static String databaseName = "truecall";
    private final Context context;
    private SQLiteDatabase myDataBase;

    public Normalbase(Context context) {

        super(context, databaseName, null, 1);
        // The platform's database folder for this app, with the file truecall inside it.
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
        this.context = context;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own
     * database.
     * */
    public void createDatabase() {

        boolean dbExist = checkDatabase();
        if (dbExist) {
            // do nothing - database already exist
        } else {

            // By calling this method and empty database will be created into
            // the default system path
            // of your application so we are going to be able to overwrite that
            // database with our database.
            this.getReadableDatabase();

            // Closes the handle on the empty file before overwriting it, so no open connection
            // points at the replaced bytes.
            this.close();
            copyDatabase();
            Log.e(TAG, "createDatabase database created");
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     *
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDatabase() {
        return new File(databasePath + databaseName).exists();

    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring byte stream.
     */
    private void copyDatabase() {
        try {
            // Open your local db as the input stream
            InputStream myInput = context.getAssets().open(databaseName);

            // Path to the just created empty db
            String outFileName = databasePath + databaseName;

            // Open the empty db as the output stream
            FileOutputStream myOutput = new FileOutputStream(outFileName);

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks. read returns -1 at end, which ends the loop.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            // Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();

        } catch (IOException e) {
            // A partly written file would pass checkDatabase on every later start, so it is
            // removed, and the failure reaches the caller instead of being logged as success.
            e.printStackTrace();
            new File(databasePath + databaseName).delete();
            throw new RuntimeException(e);
        }
    }

    public boolean openDatabase() {
        String myPath = databasePath + databaseName;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                SQLiteDatabase.CREATE_IF_NECESSARY);
        return myDataBase != null;
    }

    @Override
    public synchronized void close() {
        // Also closes the handle opened directly by openDatabase, which the base class does not
        // track.
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
