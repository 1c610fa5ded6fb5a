package family.familymobilenumbertracker;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows what the phone's SIM reports. These values need no permission.
 */
public class SimDetails_Activity extends AppCompatActivity {

    Toolbar anim_toolbar;
    private TextView simOperatorName;
    private TextView simOperator;
    private TextView simCountry;
    private TextView networkOperatorName;
    private TextView simState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_details);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        anim_toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(anim_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        simInfo();
    }

    private void simInfo() {

        final TelephonyManager tMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

        simOperatorName = findViewById(R.id.simOperatorName);
        simOperator = findViewById(R.id.simOperator);
        simCountry = findViewById(R.id.simCountry);
        networkOperatorName = findViewById(R.id.networkOperatorName);
        simState = findViewById(R.id.simState);

        // The operator code is the SIM's MCC followed by its MNC.
        simOperatorName.setText(tMgr.getSimOperatorName());
        simOperator.setText(tMgr.getSimOperator());
        simCountry.setText(tMgr.getSimCountryIso());
        networkOperatorName.setText(tMgr.getNetworkOperatorName());
        simState.setText(getSimStateName(tMgr.getSimState()));
    }

    /**
     * Maps a SIM state to the word shown for it. Every state that waits for a PIN, a PUK or a
     * network unlock counts as locked; a state not named here gives "Unknown".
     */
    public int getSimStateName(int state) {
        switch (state) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return R.string.sim_state_absent;
            case TelephonyManager.SIM_STATE_READY:
                return R.string.sim_state_ready;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                return R.string.sim_state_locked;
            default:
                return R.string.sim_state_unknown;
        }
    }
}
