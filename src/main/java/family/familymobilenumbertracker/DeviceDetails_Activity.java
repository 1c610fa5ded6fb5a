/*
 * Shows device and OS details on a full-screen page with a toolbar and an optional banner ad.
 * onCreate picks the ad network from the first entry of the shared ad list. Then, for each
 * permission, it either fills the text views at once or asks for the permission and fills them in
 * onRequestPermissionsResult. deviceInfo and networkInfo each look up their own views, so they
 * work whichever path calls them. The OS name, release and build type are read from Build once,
 * when the activity object is constructed.
 */
package family.familymobilenumbertracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DeviceDetails_Activity extends AppCompatActivity {

    Toolbar anim_toolbar;
    private TextView imeiNumber;
    private TextView model;
    private TextView brand;
    private TextView manufact;
    private TextView hardware;
    private TextView osInstall;
    private TextView androidVersion;
    private TextView binaryType;

    /**
     * These initializers run during construction, before onCreate, so the values stay fixed for
     * the life of the activity.
     */
    String binryTypes = Build.TYPE;
    int buildVersion = Build.VERSION.SDK_INT;
    Handler handler = new Handler();
    /**
     * getOsName reads only its argument, so calling it from a field initializer works even before
     * the activity is attached.
     */
    String osName = getOsName(buildVersion);
    String version = Build.VERSION.RELEASE;

    /**
     * Adds an AdMob banner using the banner id from the first ad entry. Any exception, such as an
     * empty list or a missing layout, is swallowed and no banner appears.
     */
    public  void loadbanner(){
        try{
            AdView adview= new AdView(this);
            AdRequest adRequest=new AdRequest.Builder().build();
            adview.setAdUnitId(MyApplication.ads_list.get(0).admob_bannerid);
            adview.setAdSize(AdSize.BANNER);
            adview.loadAd(adRequest);
            LinearLayout layout= findViewById(R.id.l_adview);
            layout.addView(adview);
        }catch (Exception ignored){}
    }
    /**
     * Follows the same pattern for the Facebook network, using the first banner id of the first
     * entry and a 320 by 50 size; failures are ignored.
     */
    public void loadfbbanner(){
        try{
            RelativeLayout adContainer = findViewById(R.id.adViewContainer);

            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, MyApplication.ads_list.get(0).fb_bannerid1, com.facebook.ads.AdSize.BANNER_320_50);
            adContainer.addView(adView);
            adView.loadAd();

        }catch (Exception ignored){}
    }

    /**
     * Reports true only when an active network exists and is both available and connected; a null
     * network or any exception yields false.
     */
    public boolean isConnected(){
        boolean connected = false;
        try{
            ConnectivityManager cm = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        }catch (Exception e){
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_details_);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        anim_toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(anim_toolbar);

        // the ad settings are fetched asynchronously and may not be there yet
        if(isConnected() && !MyApplication.ads_list.isEmpty()){
            // An ad type other than admob or fb leaves the page without a banner.
            if(MyApplication.ads_list.get(0).getCheck_ad().equals("admob")){
                loadbanner();
            }
            else if(MyApplication.ads_list.get(0).getCheck_ad().equals("fb")){
                loadfbbanner();
            }
        }
        // The action bar is non-null here because the toolbar was installed as the action bar just
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Below Marshmallow, permissions are granted at install, so the details are shown
        // directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deviceInfo();
        } else {
            // Both permission requests use request code 0, so the callback cannot tell them apart.
            if ((checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE)) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, 0);
            } else {
                deviceInfo();
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            networkInfo();
        } else {
            if ((checkSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_NETWORK_STATE}, 0);
            } else {
                networkInfo();
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both requests share code 0 and both checks test only the first result. So a single grant
        // runs deviceInfo and networkInfo together, and each grant repeats them.
        if ((requestCode == 0) && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            deviceInfo();
        }

        if ((requestCode == 0) && (grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            networkInfo();
        }
    }

    /**
     * Fills the IMEI, model, brand, manufacturer and hardware views. getDeviceId needs
     * READ_PHONE_STATE, which is why this runs only after that check.
     */
    private void deviceInfo() {


        @SuppressLint({"NewApi", "LocalSuppress"}) final TelephonyManager tMgr = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);

        imeiNumber = findViewById(R.id.imeiNumber);
        model = findViewById(R.id.model);
        brand = findViewById(R.id.brand);
        manufact = findViewById(R.id.manufact);
        hardware = findViewById(R.id.hardware);

        imeiNumber.setText(tMgr.getDeviceId());
        model.setText(Build.MODEL);
        brand.setText(Build.BRAND);
        manufact.setText(Build.MANUFACTURER);
        hardware.setText(Build.HARDWARE);

    }

    /**
     * Shows the OS name, release string and build type taken from Build at construction; it reads
     * nothing from the network.
     */
    private void networkInfo() {

        osInstall = findViewById(R.id.osInstall);
        androidVersion = findViewById(R.id.androidVersion);
        binaryType = findViewById(R.id.binaryType);

        osInstall.setText(osName);
        androidVersion.setText(version);
        binaryType.setText(binryTypes);

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }


    /**
     * Maps an SDK level to a release name through independent equality checks; since the constants
     * differ, at most one matches. For example, 23, Marshmallow's level, gives "Marshmallow",
     * while a level not listed, such as a newer one, keeps "UnKnown".
     */
    public String getOsName(int buildVersion) {
        String osVersion = "UnKnown";
        if (buildVersion == Build.VERSION_CODES.FROYO)
            osVersion = "Froyo";
        if (buildVersion == Build.VERSION_CODES.GINGERBREAD || buildVersion == Build.VERSION_CODES.GINGERBREAD_MR1)
            osVersion = "Gingerbread";
        if (buildVersion == Build.VERSION_CODES.HONEYCOMB || buildVersion == Build.VERSION_CODES.HONEYCOMB_MR1)
            osVersion = "Honeycomb";
        if (buildVersion == Build.VERSION_CODES.HONEYCOMB_MR2)
            osVersion = "Honeycomb";
        if (buildVersion == Build.VERSION_CODES.ICE_CREAM_SANDWICH || buildVersion == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            osVersion = "Ice Cream Sandwich";
        if (buildVersion == Build.VERSION_CODES.JELLY_BEAN)
            osVersion = "Jelly Bean";
        if (buildVersion == Build.VERSION_CODES.JELLY_BEAN_MR1 || buildVersion == Build.VERSION_CODES.JELLY_BEAN_MR2)
            osVersion = "Jelly Bean Plus";
        if (buildVersion == Build.VERSION_CODES.KITKAT || buildVersion == Build.VERSION_CODES.KITKAT_WATCH)
            osVersion = "KitKat";
        if (buildVersion == Build.VERSION_CODES.LOLLIPOP || buildVersion == Build.VERSION_CODES.LOLLIPOP_MR1)
            osVersion = "Lollipop";
        if (buildVersion == Build.VERSION_CODES.M)
            osVersion = "Marshmallow";
        if (buildVersion == Build.VERSION_CODES.N || buildVersion == Build.VERSION_CODES.N_MR1)
            osVersion = "Nougat";
        return osVersion;
    }


}
