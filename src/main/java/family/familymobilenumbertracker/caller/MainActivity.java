/*
 * Home screen with five tappable layouts that open Search_Number, DeviceDetails_Activity,
 * SimDetails_Activity, STDCodes_Activity and ISDCodesActivity, optionally with an interstitial ad
 * shown first. onCreate binds the click handlers first. Then, if adNetworkSet passes, it loads a
 * banner and an interstitial for the network named by the first entry of MyApplication.ads_list. A
 * click stores a destination code in admobDestination or fbDestination and shows the interstitial;
 * that network's close callback reads the code, starts the matching activity and reloads the ad.
 * Every path into another screen first sets the static flag opationfb to true.
 */
package family.familymobilenumbertracker.caller;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import family.familymobilenumbertracker.DeviceDetails_Activity;
import family.familymobilenumbertracker.ISDCodesActivity;
import family.familymobilenumbertracker.MyApplication;
import family.familymobilenumbertracker.R;
import family.familymobilenumbertracker.STDCodes_Activity;
import family.familymobilenumbertracker.Search_Number;
import family.familymobilenumbertracker.SimDetails_Activity;

public class MainActivity extends AppCompatActivity {
    LinearLayout caller_tracker;
    LinearLayout btn_device_info;
    LinearLayout btn_sim_info;
    LinearLayout btn_std;
    LinearLayout btn_isd;
    /**
     * AdMob interstitial shared by all five buttons. It stays null unless onCreate chose "admob",
     * so each click checks for null before calling isLoaded.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    InterstitialAd interstitialAd1;
    /**
     * Audience Network interstitial, created only when the settings name "fb". The same instance
     * is shown and then reloaded after each dismissal.
     */
    com.facebook.ads.InterstitialAd interstitialAd2;
    /**
     * Codes 1 to 5 are set by the buttons in bindview and read by the close callbacks: 1
     * Search_Number, 2 DeviceDetails_Activity, 3 SimDetails_Activity, 4 STDCodes_Activity, 5
     * ISDCodesActivity. The initial 0 matches no branch. Each click overwrites the code, so the
     * latest click decides where the closed ad leads.
     */
    int admobDestination,fbDestination;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);




        // Listeners are bound before any ad setup, so the buttons still work, navigating directly,
        // when ad loading is skipped or fails.
        bindview();

        // Ads are set up only when online and once the asynchronously fetched settings are there.
        // Only "admob" and "fb" load anything.
        if (adNetworkSet()){
            // get(0) is safe here because adNetworkSet already checked that the list is not empty.
            // One network supplies both the banner and the interstitial, never a mix.
            String check = MyApplication.ads_list.get(0).getCheck_ad();
            if (check.equals("admob")){
                loadadmobinter();
                loadbanner();
            }else if (check.equals("fb")){
                loadfbinter();
                loadfbbanner();
            }
        }


    }


    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. A null NetworkInfo, meaning no active network, or any exception gives false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

    /**
     * Online, with fetched settings that name "admob" or "fb": only then do the buttons go through
     * that network's interstitial.
     */
    private boolean adNetworkSet() {
        // The isEmpty test must come before get(0), so short-circuit evaluation keeps an empty
        // list from throwing. matches needs the whole value to be exactly "admob" or "fb", so "FB"
        // or "admob2" count as unset. Clicks call this again, so settings that arrive after
        // onCreate can make it true while no interstitial exists. The null checks in the click
        // handlers then send the user straight on.
        return isConnected() && !MyApplication.ads_list.isEmpty()
                && MyApplication.ads_list.get(0).getCheck_ad().matches("admob|fb");
    }

    /**
     * Builds the AdMob banner in code and appends it to the l_adview container. Any failure, such
     * as a missing container, is swallowed, so the screen works without a banner.
     */
    public void loadbanner() {
        try {
            AdView mAdView = new AdView(this);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdUnitId( MyApplication.ads_list.get(0).getAdmob_bannerid());
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.loadAd(adRequest);
            LinearLayout adContainer = findViewById(R.id.l_adview);

            adContainer.addView(mAdView);

        } catch (Exception e) {

        }
    }

    public void loadfbbanner() {
        try {
            RelativeLayout layout = findViewById(R.id.adViewContainer);
            // The Audience Network banner uses the fb_bannerid2 placement and goes into
            // adViewContainer, a different container from the AdMob banner. It is added to the
            // layout before loadAd is called.
            com.facebook.ads.AdView mAdView = new com.facebook.ads.AdView(MainActivity.this, MyApplication.ads_list.get(0).getFb_bannerid2(), com.facebook.ads.AdSize.BANNER_320_50);
            layout.addView(mAdView);
            mAdView.loadAd();
        } catch (Exception e) {

        }
    }


    /**
     * Creates the single AdMob interstitial, attaches the close listener that performs the
     * deferred navigation, then starts the first load. If anything here throws, mInterstitialAd
     * stays null or unloaded, and clicks fall back to direct navigation.
     */
    public void loadadmobinter() {
        try {

            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            mInterstitialAd.setAdUnitId(MyApplication.ads_list.get(0).getAdmob_interid());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    // Five independent ifs test the code stored by the last click. For example,
                    // tapping btn_std stores 4, so closing the ad here starts STDCodes_Activity.
                    if (admobDestination ==1) {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, Search_Number.class));
                        // A shown AdMob interstitial cannot be shown again, so a fresh request
                        // follows each close to have an ad ready for the next click.
                        requestNewInterstitial();
                    }
                    if (admobDestination ==2) {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, DeviceDetails_Activity.class));
                        requestNewInterstitial();
                    }
                    if (admobDestination ==3) {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, SimDetails_Activity.class));
                        requestNewInterstitial();
                    }
                    if (admobDestination ==4) {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, STDCodes_Activity.class));
                        requestNewInterstitial();
                    }
                    if (admobDestination ==5) {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, ISDCodesActivity.class));
                        requestNewInterstitial();
                    }

                }
            });

            // The listener is attached before the first request, so this load and every later
            // close report to it.
            requestNewInterstitial();

        } catch (Exception e) {

        }
    }

    /**
     * Follows the same flow as loadadmobinter for Audience Network. The instance is built with the
     * fb_interid2 placement outside the try block, the dismissal listener routes by fbDestination,
     * and the first load starts at the end.
     */
    public void loadfbinter() {
        interstitialAd2 = new com.facebook.ads.InterstitialAd(MainActivity.this, MyApplication.ads_list.get(0).getFb_interid2());
        try {

            interstitialAd2.setAdListener(new InterstitialAdListener() {
                // A failed load is ignored. isAdLoaded then stays false, and clicks navigate
                // without an ad.
                @Override
                public void onError(Ad ad, AdError adError) {



                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {


                    // Same routing as the AdMob close callback, driven by fbDestination instead of
                    // admobDestination; the same instance is reloaded for the next click.
                    if (fbDestination ==1) {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, Search_Number.class));
                        interstitialAd2.loadAd();
                    }
                    if (fbDestination ==2) {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, DeviceDetails_Activity.class));
                        interstitialAd2.loadAd();
                    }
                    // Worked case: with settings "fb" and an ad loaded, tapping btn_sim_info
                    // stores 3 and shows the ad. On dismissal this branch opens
                    // SimDetails_Activity and loads the next ad into the same instance.
                    if (fbDestination ==3) {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, SimDetails_Activity.class));
                        interstitialAd2.loadAd();
                    }
                    if (fbDestination ==4) {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, STDCodes_Activity.class));
                        interstitialAd2.loadAd();
                    }
                    if (fbDestination ==5) {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, ISDCodesActivity.class));
                        interstitialAd2.loadAd();
                    }

                }
            });


            interstitialAd2.loadAd();


        } catch (Exception e) {

        }
    }


    /**
     * Starts a new load on the shared mInterstitialAd. It is called from loadadmobinter and after
     * every close, and it relies on mInterstitialAd having been created already.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);

    }

    /**
     * Every button follows the same pattern. When online with ad settings, it records its
     * destination code and shows the loaded interstitial for the configured network, letting the
     * close callback navigate. If no ad is ready, it navigates at once. When offline or without
     * settings, or when the settings name another network, it always navigates directly.
     */
    private void bindview() {
        caller_tracker = findViewById(R.id.caller_tracker);
        // This button leads to Search_Number. Code 1 ties it to the first branch of both close
        // callbacks.
        caller_tracker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // adNetworkSet is evaluated at click time rather than reused from onCreate, so a
                // change in connectivity since startup changes the path taken.
                if (adNetworkSet()){
                    String check = MyApplication.ads_list.get(0).getCheck_ad();
                    if (check.equals("admob")){
                        admobDestination = 1;
                        // If the ad is still loading or failed to load, there is no wait and
                        // navigation happens at once. The code set above stays in place but is
                        // overwritten by the next click before any ad is shown.
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                             mInterstitialAd.show();

                        } else {
                            opationfb = true;
                            startActivity(new Intent(MainActivity.this, Search_Number.class));
                        }

                    }
                    // This is a separate if rather than else-if, but the two equals tests cannot
                    // both hold for one value.
                    if(check.equals("fb")){
                        fbDestination = 1;
                        if (interstitialAd2 != null && interstitialAd2.isAdLoaded()) {
                            interstitialAd2.show();
                        }else{

                            opationfb = true;
                            startActivity(new Intent(MainActivity.this, Search_Number.class));}


                    }
                }else{

                    opationfb = true;
                    startActivity(new Intent(MainActivity.this, Search_Number.class));
                }



            }
        });

        btn_device_info = findViewById(R.id.btn_device_info);
        // Same pattern as caller_tracker, with code 2 leading to DeviceDetails_Activity.
        btn_device_info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (adNetworkSet()){
                    String check = MyApplication.ads_list.get(0).getCheck_ad();
                if  (check.equals("admob")){
                    admobDestination = 2;

                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                          mInterstitialAd.show();

                    } else {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, DeviceDetails_Activity.class));
                    }

                }
                if(check.equals("fb")){
                    fbDestination = 2;
                    if (interstitialAd2 != null && interstitialAd2.isAdLoaded()) {
                        interstitialAd2.show();
                    }else{

                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, DeviceDetails_Activity.class));}


                }
                }else{

                    opationfb = true;
                    startActivity(new Intent(MainActivity.this, DeviceDetails_Activity.class));
                }


            }
        });

        // Same pattern, with code 3 leading to SimDetails_Activity.
        btn_sim_info = findViewById(R.id.btn_sim_info);
        btn_sim_info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (adNetworkSet()){
                    String check = MyApplication.ads_list.get(0).getCheck_ad();
                    if  (check.equals("admob")){
                        admobDestination = 3;

                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                    } else {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, SimDetails_Activity.class));
                    }

                    }
                    if(check.equals("fb")){
                        fbDestination = 3;
                        if (interstitialAd2 != null && interstitialAd2.isAdLoaded()) {
                            interstitialAd2.show();
                        }else{

                            opationfb = true;
                            startActivity(new Intent(MainActivity.this,SimDetails_Activity.class));
                        }


                    }
                }else{

                    opationfb = true;
                    startActivity(new Intent(MainActivity.this,SimDetails_Activity.class));
                }



            }
        });

        // Same pattern, with code 4 leading to STDCodes_Activity.
        btn_std = findViewById(R.id.btn_std);
        btn_std.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (adNetworkSet()){
                    String check = MyApplication.ads_list.get(0).getCheck_ad();
                    if  (check.equals("admob")){
                        admobDestination = 4;

                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                    } else {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, STDCodes_Activity.class));
                    }

                    }
                    if(check.equals("fb")){
                        fbDestination = 4;

                        if (interstitialAd2 != null && interstitialAd2.isAdLoaded()) {
                            interstitialAd2.show();
                        }else{

                            opationfb = true;
                            startActivity(new Intent(MainActivity.this, STDCodes_Activity.class));}


                    }
                }else{

                    opationfb = true;
                    startActivity(new Intent(MainActivity.this,STDCodes_Activity.class));
                }



            }
        });
        // Same pattern, with code 5 leading to ISDCodesActivity.
        btn_isd = findViewById(R.id.btn_isd);
        btn_isd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (adNetworkSet()){
                    String check = MyApplication.ads_list.get(0).getCheck_ad();
                    if  (check.equals("admob")){
                        admobDestination = 5;

                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();

                    } else {
                        opationfb = true;
                        startActivity(new Intent(MainActivity.this, ISDCodesActivity.class));
                    }

                    }
                    if(check.equals("fb")){
                        fbDestination = 5;
                        if (interstitialAd2 != null && interstitialAd2.isAdLoaded()) {
                            interstitialAd2.show();
                        }else{

                            opationfb = true;
                            startActivity(new Intent(MainActivity.this, ISDCodesActivity.class));}


                    }
                }else{
                    opationfb = true;
                    startActivity(new Intent(MainActivity.this,ISDCodesActivity.class));
                }

            }
        });
    }

    /**
     * Public static flag set to true right before every startActivity in this class and never
     * reset to false here. Being static, it outlives any single MainActivity instance and lasts
     * for the process.
     */
    public static boolean opationfb = false;

}
