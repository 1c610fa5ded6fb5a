/*
 * Abstract base for the code-lookup screens. A subclass fixes the layout, a row-format string and
 * the two column names through the constructor, and supplies find. The search button trims the
 * input, gets a cursor from find, formats each row's name and code columns one per line, and shows
 * the text or a no-code message. The DBHelper is opened in onCreate and closed in onDestroy, so
 * find works only between the two.
 */
package family.familymobilenumbertracker;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What the STD and ISD code screens share: a field, a search button, and every row of codedata.db
 * that the input matches, one a line.
 */
abstract class CodeLookupActivity extends AppCompatActivity {

    /**
     * Package-private so that subclasses can reach dbHelper in find; all three stay null until
     * onCreate runs.
     */
    EditText input;
    TextView result;
    DBHelper dbHelper;
    /**
     * layout and rowFormat are resource ids; rowFormat takes the name and then the code as its two
     * format arguments.
     */
    private final int layout;
    private final int rowFormat;
    private final String nameColumn;
    private final String codeColumn;

    /**
     * Subclasses call this from their own public no-argument constructors, because the platform
     * creates activities through that constructor.
     */
    CodeLookupActivity(int layout, int rowFormat, String nameColumn, String codeColumn) {
        this.layout = layout;
        this.rowFormat = rowFormat;
        this.nameColumn = nameColumn;
        this.codeColumn = codeColumn;
    }

    /** The rows that match a name or a code. */
    abstract Cursor find(String text);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        dbHelper = new DBHelper(this);

        input = findViewById(R.id.et_input);
        result = findViewById(R.id.tv_result);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String text = input.getText().toString().trim();
                // Trimming comes first, so input of only spaces counts as empty, and no query runs
                // for it.
                if (text.isEmpty()) {
                    result.setText(R.string.enter_input);
                    return;
                }
                StringBuilder rows = new StringBuilder();
                Cursor cursor = find(text);
                // The cursor starts before its first row, so moveToNext visits each row;
                // getColumnIndexOrThrow throws if find returns a cursor without the named column.
                while (cursor.moveToNext()) {
                    rows.append(getString(rowFormat,
                            cursor.getString(cursor.getColumnIndexOrThrow(nameColumn)),
                            cursor.getString(cursor.getColumnIndexOrThrow(codeColumn)))).append('\n');
                }
                cursor.close();
                // Each row ends with '\n' and trim drops the last one, e.g. "Hyderabad:
                // 040\nSecunderabad: 040\n" becomes two lines; an empty builder means find
                // returned no rows.
                result.setText(rows.length() == 0 ? getString(R.string.no_code) : rows.toString().trim());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the helper before the activity is torn down; onCreate creates it again when the
        // screen is next created.
        dbHelper.close();
        super.onDestroy();
    }
}
