/*
 * Stand-in for androidx.appcompat's AppCompatActivity, which is served only as an AAR: the
 * platform's own Activity, whose action bar is set from the platform Toolbar.
 */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
