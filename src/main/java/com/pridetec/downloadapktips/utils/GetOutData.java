/*
 * Fetches the app configuration as JSON from Config.jsonDataUrl with Volley and stores it as a
 * FirebaseData in Config.firebaseData. The response must follow the same config layout as the
 * bundled offline asset, and its keys are read the same way. That makes the three loaders in this
 * program interchangeable sources for one shared object. loadAllData only queues the request; the
 * assignment happens later in the response listener. On a parse error the user sees a toast and
 * the previous configuration stays in place.
 */
package com.pridetec.downloadapktips.utils;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pridetec.downloadapktips.Config;
import com.pridetec.downloadapktips.model.FirebaseData;
import com.unity3d.services.core.misc.Utilities;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOutData {

    /**
     * Used both to create the request queue and to show the error toast.
     */
    Context context;

    public GetOutData(Context context) {
        this.context = context;
    }

    public void loadAllData() {

        // Creates a new queue on each call, so repeated calls each start their own queue instead
        // of sharing one.
        RequestQueue requestQueue = Volley.newRequestQueue(context);

        // A plain GET; the response body is handed to onResponse as a String.
        final StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Config.jsonDataUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The top level must be a JSON object with a config object inside.
                            // Anything else throws JSONException into the catch below.
                            JSONObject config = new JSONObject(response).getJSONObject("config");

                            //Ads Action
                            String mode_ads_banner = config.getString("mode_ads_banner");
                            String mode_ads_interstitial = config.getString("mode_ads_interstitial");
                            String mode_ads_interstitial_mix = config.getString("mode_ads_interstitial_mix");
                            boolean mode_ads_native_enabled = config.getBoolean("mode_ads_native_enabled");
                            String mode_ads_rewarded = config.getString("mode_ads_rewarded");

                            //Ads signature FaceBook
                            String facebook_banner_id = config.getJSONObject("facebook").getString("facebook_banner_id");
                            String facebook_interstitial_id = config.getJSONObject("facebook").getString("facebook_interstitial_id");
                            String facebook_native_id = config.getJSONObject("facebook").getString("facebook_native_id");
                            String facebook_native_banner_id = config.getJSONObject("facebook").getString("facebook_native_banner_id");

                            //Ads signature Admob
                            String admob_unit_id = config.getJSONObject("admob").getString("admob_unit_id");
                            String admob_banner_id = config.getJSONObject("admob").getString("admob_banner_id");
                            String admob_interstitial_id = config.getJSONObject("admob").getString("admob_interstitial_id");
                            String admob_native_id = config.getJSONObject("admob").getString("admob_native_id");
                            String admob_rewarded_id = config.getJSONObject("admob").getString("admob_rewarded_id");



                            //Ads signature Appodeal
                            String appodeal_app_key = config.getJSONObject("appodeal").getString("appodeal_app_key");

                            //Ads signature Unity
                            String unity_app_id = config.getJSONObject("unity").getString("unity_app_id");
                            String unity_banner_id = config.getJSONObject("unity").getString("unity_banner_id");
                            String unity_interstitial_id = config.getJSONObject("unity").getString("unity_interstitial_id");
                            String unity_rewarded_id = config.getJSONObject("unity").getString("unity_rewarded_id");

                            //Ads signature AdColony
                            String adcolony_app_id = config.getJSONObject("adcolony").getString("adcolony_app_id");
                            String adcolony_interstitial_id = config.getJSONObject("adcolony").getString("adcolony_interstitial_id");
                            String adcolony_rewarded_id = config.getJSONObject("adcolony").getString("adcolony_rewarded_id");


                            //Update
                            boolean update_state = config.getJSONObject("update").getBoolean("update_state");
                            String update_title = config.getJSONObject("update").getString("update_title");
                            String update_msg = config.getJSONObject("update").getString("update_msg");
                            String update_action = config.getJSONObject("update").getString("update_action");
                            boolean enable_update_closed = config.getJSONObject("update").getBoolean("enable_update_closed");


                            //App
                            String mode_off_version = config.getJSONObject("app").getString("mode_off_version");

                            // Read from the top level of config, like the other mode keys.
                            String mode_button_ads_action = config.getString("mode_button_ads_action");

                            // Constructed only after every key was found, so a missing key never
                            // partly replaces the existing configuration.
                            Config.firebaseData = new FirebaseData(admob_unit_id, admob_banner_id, admob_interstitial_id, admob_rewarded_id, admob_native_id,
                                    facebook_banner_id, facebook_interstitial_id, facebook_native_id, facebook_native_banner_id,
                                    unity_app_id, unity_banner_id, unity_interstitial_id, unity_rewarded_id,
                                    appodeal_app_key,
                                    adcolony_app_id, adcolony_interstitial_id, adcolony_rewarded_id,
                                    mode_ads_banner, mode_ads_interstitial, mode_ads_interstitial_mix, mode_ads_rewarded, mode_ads_native_enabled,
                                    mode_button_ads_action,
                                    mode_off_version,
                                    update_state,update_title,update_msg,update_action,enable_update_closed);


                        } catch (final JSONException e) {
                            // The exception is declared final so this Runnable can read its
                            // message. The toast is posted through Utilities.runOnUiThread so that
                            // it runs on the main thread.
                            Utilities.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Empty: network and HTTP errors are dropped without a message, and
                    // Config.firebaseData keeps its earlier value.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            // Returns an empty map. Volley uses getParams for request bodies, not to build the
            // URL, so for this GET it adds nothing either way.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // Caching is off, so each call goes to the network and picks up a changed remote file
        // instead of an earlier stored response.
        stringRequest.setShouldCache(false);
        // Adding the request to the queue starts it in the background, and loadAllData returns
        // before any response arrives.
        requestQueue.add(stringRequest);

    }

}
