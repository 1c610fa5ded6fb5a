/*
 * Starts the app: it enables multidex, keeps the application context in a static field, and at
 * start posts the package name to an ad-settings service. A successful JSON reply whose success
 * equals 1 is parsed into FamilyLocetor_Model entries. These are appended to the static ads_list,
 * which activities read later. Because the request is asynchronous, the list can still be empty
 * when the first screen opens.
 */
package family.familymobilenumbertracker;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so it is null before the application is created.
     */
    public static Context context ;
    AsyncHttpClient client_start =new AsyncHttpClient();
    /**
     * Starts empty and is only appended to; readers use index 0, so the first entry of the reply
     * decides which ads are shown.
     */
    public static ArrayList<FamilyLocetor_Model> ads_list = new ArrayList<FamilyLocetor_Model>();
    private int success;
    /**
     * Reused as a temporary while parsing; each loop iteration assigns a fresh object before
     * adding it, so list entries are distinct.
     */
    FamilyLocetor_Model FamilyLocetor_Model;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex must be installed here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        FatchAddata();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public void FatchAddata(){
        RequestParams requestParams = new RequestParams();
        requestParams.put("packagename","com.familytracker.findlocation");

        // The adservice.url setting points the request at another server, such as a stand-in on this
        // machine.
        client_start.post(System.getProperty("adservice.url", "http://203.0.113.10/adservice/get_acc.php"),requestParams, new JsonHttpResponseHandler() {

            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());

                JSONObject obj = null;
                try {
                    obj = new JSONObject(String.valueOf(response));
                    // getInt throws JSONException if success is missing or not numeric; the catch
                    // below only prints it, leaving the list unchanged.
                    success = obj.getInt("success");
                    if (success == 1)
                    {

                        JSONArray Array = obj.getJSONArray("data");
                        // getString throws if any key is missing in an element. Entries added for
                        // earlier elements stay in the list, and the rest are skipped.
                        for(int i = 0; i < Array.length(); i++)
                        {
                            JSONObject object = Array.getJSONObject(i);

                            String check_ad = object.getString("check_ad");
                            String admob_appid = object.getString("admob_appid");
                            String admob_bannerid = object.getString("admob_bannerid");
                            String admob_interid = object.getString("admob_interid");
                            String admob_nativeid = object.getString("admob_nativeid");
                            String fb_bannerid1 = object.getString("fb_bannerid1");
                            String fb_bannerid2 = object.getString("fb_bannerid2");
                            String fb_bannerid3 = object.getString("fb_bannerid3");
                            String fb_interid1 = object.getString("fb_interid1");
                            String fb_interid2 = object.getString("fb_interid2");
                            String fb_interid3 = object.getString("fb_interid3");
                            String fb_nativeid = object.getString("fb_nativeid");

                            FamilyLocetor_Model= new FamilyLocetor_Model();

                            FamilyLocetor_Model.setCheck_ad(check_ad);
                            FamilyLocetor_Model.setAdmob_appid(admob_appid);
                            FamilyLocetor_Model.setAdmob_bannerid(admob_bannerid);
                            FamilyLocetor_Model.setAdmob_interid(admob_interid);
                            // The admob_nativeid value is stored in the admob_native field;
                            // admob_nativeid stays unset.
                            FamilyLocetor_Model.setAdmob_native(admob_nativeid);

                            FamilyLocetor_Model.setFb_bannerid1(fb_bannerid1);
                            FamilyLocetor_Model.setFb_bannerid2(fb_bannerid2);
                            FamilyLocetor_Model.setFb_bannerid3(fb_bannerid3);
                            FamilyLocetor_Model.setFb_interid1(fb_interid1);
                            FamilyLocetor_Model.setFb_interid2(fb_interid2);
                            FamilyLocetor_Model.setFb_interid3(fb_interid3);
                            FamilyLocetor_Model.setFb_nativeid(fb_nativeid);

                            ads_list.add(FamilyLocetor_Model);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Called by the handler with the response as text when it cannot be handled as JSON;
            // it is only logged, so ads_list stays empty.
            public void onFailure(int statusCode, Header[] headers, String throwable, Throwable error) {
                Log.e("Response : ", throwable);
            }


            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
            }

            // Failures with a JSON error body go to the base handler, and no entries are added.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }
}
