/*
 * Looks up a mobile number. The button runs search, which reads the number and country-code
 * fields, opens the Normal_Adapters database on the first non-empty search, and asks getTestData
 * for the number under that country code. It shows the name, operator and location of the matching
 * row, or a no-record message.
 */
package family.familymobilenumbertracker;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Looks a mobile number up by country code and number in the bundled truecall database.
 */
public class Search_Number extends AppCompatActivity {

    EditText countryCode;
    EditText number;
    TextView result;
    /**
     * Opened at the first search and kept for the next ones.
     */
    Normal_Adapters adapters;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_number);

        countryCode = findViewById(R.id.et_country_code);
        number = findViewById(R.id.et_number);
        result = findViewById(R.id.tv_result);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                search();
            }
        });
    }

    private void search() {
        String mobile = number.getText().toString().trim();
        // The check comes before the database is opened, so searching with an empty number leaves
        // adapters null.
        if (mobile.isEmpty()) {
            result.setText(R.string.enter_number);
            return;
        }
        // createDatabase and then open run once for each activity; later searches reuse the same
        // adapter.
        if (adapters == null) {
            adapters = new Normal_Adapters(this).createDatabase().open();
        }
        // The number comes first and the country code second; an empty country code is still
        // passed, as an empty string.
        Cursor cursor = adapters.getTestData(mobile, countryCode.getText().toString().trim());
        if (cursor.getCount() == 0) {
            result.setText(R.string.no_record);
        } else {
            // The three fields are read from the row that the returned cursor is positioned on;
            // any further matches are not shown.
            result.setText(getString(R.string.number_details,
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("operator")),
                    cursor.getString(cursor.getColumnIndexOrThrow("location"))));
        }
        cursor.close();
    }
}
