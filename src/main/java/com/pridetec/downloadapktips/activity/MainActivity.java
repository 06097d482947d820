/*
 * Shows a list of articles in a RecyclerView, filled from up to three sources that Config flags
 * switch on: a JSON file in the app assets, a JSON document fetched with Volley from
 * Config.jsonDataUrl, or the "posts" node of the Firebase Realtime Database. When
 * Config.firebaseData is present, onCreate either shows the blocked screen for a matching app
 * version or loads the list through loadJSON. When it is absent, onCreate hands loading to
 * readData. A tap goes through onItemClick: free articles enter the interstitial flow that ends in
 * DetailsActivity, and locked ones open a rewarded-video dialog whose reward marks that position
 * free and saves it through PrefIsShow. The network used for the banner, interstitial, fallback
 * interstitial and rewarded video is chosen by comparing mode strings from Config.firebaseData
 * with fixed network names.
 */
package com.pridetec.downloadapktips.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pridetec.downloadapktips.Config;
import com.pridetec.downloadapktips.R;
import com.pridetec.downloadapktips.adapter.MainAdapter;
import com.pridetec.downloadapktips.ads.AdColonyAd;
import com.pridetec.downloadapktips.ads.AdmobAd;
import com.pridetec.downloadapktips.ads.AdsManager;
import com.pridetec.downloadapktips.ads.AppodealAd;
import com.pridetec.downloadapktips.ads.FacebookAd;
import com.pridetec.downloadapktips.ads.UnityAd;
import com.pridetec.downloadapktips.model.Article;
import com.pridetec.downloadapktips.utils.GetFirebaseData;
import com.pridetec.downloadapktips.utils.GetOfflineData;
import com.pridetec.downloadapktips.utils.GetOutData;
import com.pridetec.downloadapktips.utils.PrefIsShow;
import com.pridetec.downloadapktips.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements MainAdapter.OnItemClickListener{

    /**
     * Tag for the JSON parse error lines written to Log.e.
     */
    private static final String TAG = "MainActivity";

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Shared list behind the adapter. Every loader adds to it, onItemClick indexes it by adapter
     * position, and the indices saved by PrefIsShow point into it.
     */
    private ArrayList<Article> mArticle;
    /**
     * Each finished load builds a new adapter. setRewarded calls notifyDataSetChanged on it, so a
     * load must have finished before a reward arrives.
     */
    private MainAdapter mAdapter;

    /**
     * A new Volley queue is created on every onlineOutLoadJSON call and replaces this reference.
     */
    private RequestQueue mRequestQueue;

    // Offline
    RelativeLayout relativeLayoutNoWifi;
    /**
     * Retry control inside the no-network layout; it reruns loadJSON. It is disabled when the
     * remote config blocks this app version.
     */
    TextView btnTryAgain;
    FrameLayout frameLayoutBanner;
    ProgressBar progressBarLoading;

    // Shared Preference
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    // Thông tin app
    PackageInfo infoApp;

    // Dialog
    Dialog dialogVideoAd;
    Button btnUnlockDialog;
    /**
     * Root of the default Firebase database. onlineFirebaseLoadJSON listens on its "posts" child.
     */
    FirebaseDatabase database = FirebaseDatabase.getInstance();
    DatabaseReference myRef = database.getReference();
    /**
     * Copies of the "posts" children from the latest Firebase update, cleared and refilled before
     * they are turned into articles.
     */
    List<DataSnapshot> snapshots;
    /**
     * Adapter position of the last tapped item. setRewarded saves it to PrefIsShow, so it has to
     * stay the same between opening the dialog and the reward callback.
     */
    int position;
    /**
     * Article at that position. goToDetail reads its fields and setRewarded marks it free.
     */
    Article currentItem;

    // Ads
    AdmobAd admobAd;
    /**
     * One wrapper per ad network, each built with this activity in onCreate. The mode strings in
     * Config.firebaseData decide which of them get used.
     */
    AppodealAd appodealAd;
    FacebookAd facebookAd;
    UnityAd unityAd;
    AdColonyAd adColonyAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Ánh xạ
        mRecyclerView = findViewById(R.id.recycler_view);
        relativeLayoutNoWifi = findViewById(R.id.layout_no_wifi);
        btnTryAgain = findViewById(R.id.btn_try_again);
        frameLayoutBanner = findViewById(R.id.layoutBannerAd);
        progressBarLoading = findViewById(R.id.progress_loading);

        // set sự kiện cho nút reload
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying runs the whole load again, including the network check at its end.
                loadJSON();
            }
        });

        setToolbar();

        // Kiểm tra mạng
        checkNetwork();

        // config RecyclerView
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // set mảng chứa dữ liệu lấy từ server
        mArticle = new ArrayList<>();

        // Khởi tạo dialog
        dialogVideoAd = new Dialog(this);

        // Ads
        admobAd = new AdmobAd(this);
        facebookAd = new FacebookAd(this);
        unityAd = new UnityAd(this);
        appodealAd = new AppodealAd(this);
        adColonyAd = new AdColonyAd(this);

        // Ads are set up before any data loads. Each create method does nothing when
        // Config.firebaseData is null.
        createBannerAds();
        createInterstitialAds();
        createRewardedVideoAd();

        // lấy version code của app
        PackageManager manager = getPackageManager();
        try {
            // Reads this package's info so its versionCode can be checked against the remote block
            // setting below. If the lookup throws, the stack trace is printed and infoApp is left
            // unassigned.
            infoApp = manager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Kiểm tra data từ server
        if (Config.firebaseData != null){
            // The mode value "all" blocks every version: the no-network layout is shown and retry
            // is disabled, so nothing loads.
            if (Config.firebaseData.getModeOffVersion().equals("all")){
                relativeLayoutNoWifi.setVisibility(View.VISIBLE);
                btnTryAgain.setEnabled(false);
            }
            else if (Integer.parseInt(Config.firebaseData.getModeOffVersion()) == infoApp.versionCode){
                relativeLayoutNoWifi.setVisibility(View.VISIBLE);
                btnTryAgain.setEnabled(false);
            }
            else {
                // Versions that are not blocked load the list through the Config-selected sources.
                loadJSON(); // tải data từ server
            }
        }else {
            // Without remote config, none of the blocking checks apply and loading goes to
            // readData.
            readData();
        }

    }

    /*
     * @desc Setting for action bar
     */
    private void setToolbar(){
        // Wires the custom toolbar's back and home controls. textName is looked up here but not
        // set.
        ImageView btnBack = findViewById(R.id.btn_back);
        LinearLayout btnHome = findViewById(R.id.btn_home);
        TextView textName = findViewById(R.id.text_name);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home starts StartActivity and finishes this activity, so Back from StartActivity
                // does not come back here.
                Intent toHome = new Intent(MainActivity.this, StartActivity.class);
                startActivity(toHome);
                MainActivity.this.finish();
            }
        });
    }

    /*
     * @desc Kiểm tra mạng
     * */
    private void checkNetwork(){
        // Switches between the list and the no-network layout using Utils.isOnline. It runs at
        // startup and after every loadJSON attempt.
        if (Utils.isOnline(this)){
            relativeLayoutNoWifi.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setEnabled(true);
        }
        else{
            relativeLayoutNoWifi.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView.setEnabled(false);
        }
    }

    /*
     * @desc Đọc dữ liệu từ json
     * */
    private void loadJSON(){ // check mạng, nếu có sẽ đọc dữ liệu từ online
        // Runs only when online. It shows the spinner and starts each loader whose Config flag is
        // set. The flags are independent, so more than one source can add to mArticle.
        if (Utils.isOnline(this)){
            progressBarLoading.setVisibility(View.VISIBLE);
            if (Config.onlineOutDataJson) onlineOutLoadJSON();
            if (Config.offlineDataJson) offlineLoadJSON();
            if (Config.onlineFirebaseDataJson) onlineFirebaseLoadJSON();
        }
        // Runs whether or not the loaders started, so when offline the no-network layout appears
        // again. The spinner is left as it was.
        checkNetwork();
    }

    /**
     * Parses the bundled assets file synchronously on the calling thread. It expects an object
     * with a "posts" array. Each entry needs id, title, description, written, state and imageURL,
     * and a missing key throws JSONException, which stops the loop and keeps the adapter from
     * being attached.
     */
    private void offlineLoadJSON(){
        String json = Utils.readJsonFromAssets(this, "OfflineJsonData.json");
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("posts");
            int id;
            String title;
            String description;
            String written;
            String state;
            String imageURL;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject post = jsonArray.getJSONObject(i);

                id = post.getInt("id");
                title = post.getString("title");
                description = post.getString("description");
                written = post.getString("written");
                state = post.getString("state");
                imageURL = post.getString("imageURL");

                // Article takes its arguments in this order: imageURL, title, description,
                // written, state.
                mArticle.add(new Article(imageURL, title, description, written, state));
            }

            // Saved entries are list indices stored as strings. Each one marks the article at that
            // index free; for example, a stored "3" calls mArticle.get(3).setFree(). An index at
            // or beyond the list size throws IndexOutOfBoundsException.
            List<String> arrData= PrefIsShow.loadArray(MainActivity.this);
            // Unlocks are applied only when remote config is present.
            if(Config.firebaseData!= null){
                for (int i=0; i<arrData.size(); i++){
                    String index = arrData.get(i);
                    mArticle.get(Integer.parseInt(index)).setFree();
                }
            }

            // Every load attaches a new adapter over the whole of mArticle and registers this
            // activity as its click listener again.
            mAdapter = new MainAdapter(MainActivity.this, mArticle);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(MainActivity.this);
            progressBarLoading.setVisibility(View.GONE);

        } catch (final JSONException e) {
            Log.e(TAG, "Json parsing error: " + e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(),
                            "Json parsing error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void onlineFirebaseLoadJSON(){
        snapshots = new ArrayList<>();
        // addValueEventListener keeps listening. onDataChange fires with the current "posts" data
        // and again after every later change, so the list is rebuilt on each update. Each call to
        // this method adds another listener.
        myRef.child("posts").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing both lists first makes each update replace the list instead of adding
                // to it.
                snapshots.clear();
                mArticle.clear();
                 for( DataSnapshot snapshot : dataSnapshot.getChildren()){
                     snapshots.add(snapshot);
                }
                String id, title, description, written, state, imageURL;
                for (int i = 0; i < snapshots.size(); i++) {
                    DataSnapshot snapshot = snapshots.get(i);

                    DataSnapshot itemID = snapshot.child("id");
                    // The id is read as an Integer and turned into a string. A missing id child
                    // becomes the text "null".
                    id = String.valueOf(itemID.getValue(Integer.class));
                    DataSnapshot itemTitle = snapshot.child("title");
                    // A missing child gives null from getValue, and that null is passed to Article
                    // unchanged.
                    title = itemTitle.getValue(String.class);
                    DataSnapshot itemDescription = snapshot.child("description");
                    description = itemDescription.getValue(String.class);
                    DataSnapshot itemWritten = snapshot.child("written");
                    written = itemWritten.getValue(String.class);
                    DataSnapshot itemValue = snapshot.child("state");
                    state = itemValue.getValue(String.class);
                    DataSnapshot itemURL = snapshot.child("imageURL");
                    imageURL = itemURL.getValue(String.class);

                    mArticle.add(new Article(imageURL, title, description, written, state));
                }
                // Saved unlocks are applied again after every update, using indices into the
                // rebuilt list.
                List<String> arrData= PrefIsShow.loadArray(MainActivity.this);
                if(Config.firebaseData!= null){
                    for (int i=0; i<arrData.size(); i++){
                        String index = arrData.get(i);
                        mArticle.get(Integer.parseInt(index)).setFree();
                    }

                }

                // A new adapter is attached on every Firebase update.
                mAdapter = new MainAdapter(MainActivity.this, mArticle);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(MainActivity.this);
                progressBarLoading.setVisibility(View.GONE);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // If the listener is cancelled, the spinner is hidden and the no-network layout is
                // shown. The retry button stays enabled.
                progressBarLoading.setVisibility(View.GONE);
                relativeLayoutNoWifi.setVisibility(View.VISIBLE);
            }

        });
    }

    public void onlineOutLoadJSON() {

        // A new queue is created for each fetch.
        mRequestQueue = Volley.newRequestQueue(this);

        // Plain GET to Config.jsonDataUrl. Volley delivers the response and error callbacks on the
        // main thread, so the views can be updated directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Config.jsonDataUrl, new Response.Listener<String>(){

            @Override
            public void onResponse(String response) {

                try {
                    // Expects the same "posts" structure as the bundled assets file. A missing key
                    // throws JSONException and skips the adapter step below.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("posts");
                    int id;
                    String title;
                    String description;
                    String written;
                    String state;
                    String imageURL;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject post = jsonArray.getJSONObject(i);

                        id = post.getInt("id");
                        title = post.getString("title");
                        description = post.getString("description");
                        written = post.getString("written");
                        state = post.getString("state");
                        imageURL = post.getString("imageURL");

                        mArticle.add(new Article(imageURL, title, description, written, state));
                    }

                    // Same unlock pass as the offline loader, keyed by list index.
                    List<String> arrData= PrefIsShow.loadArray(MainActivity.this);
                    if(Config.firebaseData!= null){
                        for (int i=0; i<arrData.size(); i++){
                            String index = arrData.get(i);
                            mArticle.get(Integer.parseInt(index)).setFree();
                        }
                    }

                    // The adapter is replaced, and the spinner is hidden only when parsing
                    // succeeds.
                    mAdapter = new MainAdapter(MainActivity.this, mArticle);
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(MainActivity.this);
                    progressBarLoading.setVisibility(View.GONE);

                } catch (final JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(),
                                    "Json parsing error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                }


            }
        } , new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error hides the spinner and shows the no-network layout, whose
                // retry button calls loadJSON again.
                progressBarLoading.setVisibility(View.GONE);
                relativeLayoutNoWifi.setVisibility(View.VISIBLE);
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                return params;
            }
        };

        // Turning off the cache makes every call go to the network instead of Volley's cache.
        stringRequest.setShouldCache(false);
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onItemClick(int position, ArrayList<Article> mArticle) {
        this.position = position;
        currentItem = this.mArticle.get(position);
        // Free articles go straight to the interstitial flow on its first attempt. Locked ones
        // open the rewarded-video dialog.
        if (currentItem.isFree()){
            showInterstitialAds(true);
        }
        else{
            showDialogVideo();
        }
    }
    /*
    * @desc Đi đến trang games detail
    * */
    private void goToDetail(){
        // Puts the current article's title, description, article text and image URL into the
        // extras under the keys below.
        Intent toDetail = new Intent(MainActivity.this, DetailsActivity.class);

        Bundle mBundle = new Bundle();
        mBundle.putString("text_title", currentItem.getmTitle());
        mBundle.putString("text_description", currentItem.getmDescription());
        mBundle.putString("text_article", currentItem.getmArticle());
        mBundle.putString("image_url", currentItem.getmImageURL());
        toDetail.putExtras(mBundle);

        startActivity(toDetail);
    }

    public void dialogLoading(){
        // AdsManager gets the wait time Config.timeOfDialogAds and all five ad wrappers. If its
        // callback reports true, the interstitial is tried again on the retry path; if false, the
        // details open without an ad.
        new AdsManager(this, Config.timeOfDialogAds, admobAd, appodealAd, facebookAd, unityAd, adColonyAd, new AdsManager.Callback() {
            @Override
            public void processData(Boolean b) {
                if (b) showInterstitialAds(false);
                else goToDetail();
            }
        }).execute();
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - //
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - BANNER- - - - - - - - - - - - - - - - - - - - - - - //
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - //
    /*
     * @desc Show banner ads follow config
     */
    public void createBannerAds(){
        // The single banner network is chosen by getModeAdsBanner. An unknown value shows no
        // banner. Facebook uses a native banner when isModeAdsNative is true, and Unity only gets
        // createBanner with no show call.
        if (Config.firebaseData != null){
            if (Config.firebaseData.getModeAdsBanner().equals("admob")){
                admobAd.createBanner(frameLayoutBanner);
                admobAd.show_banner_ad(true);
            }
            if (Config.firebaseData.getModeAdsBanner().equals("facebook")){
                if (Config.firebaseData.isModeAdsNative()) facebookAd.createNativeBanner(frameLayoutBanner);
                else {
                    facebookAd.createBanner(frameLayoutBanner);
                    facebookAd.show_banner_ad(true);
                }
            }
            if (Config.firebaseData.getModeAdsBanner().equals("appodeal")){
                appodealAd.createBanner(frameLayoutBanner);
                appodealAd.show_banner_ad();
            }
            if (Config.firebaseData.getModeAdsBanner().equals("unity")){
                unityAd.createBanner(frameLayoutBanner);
            }
        }
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - //
    // - - - - - - - - - - - - - - - - - - - - - INTER - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - //
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - //
    /*
     * @desc Create interstitial ads follow config
     */
    public void createInterstitialAds(){
        if (Config.firebaseData != null){
            // Loads an interstitial for each network named in either the primary or the mix mode,
            // so the fallback in showInterTwo has an ad to check. For example, primary "admob"
            // with mix "facebook" creates both.
            if (Config.firebaseData.getModeAdsInterstitial().equals("admob") || Config.firebaseData.getModeAdsInterstitialMix().equals("admob")){
                admobAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("facebook") || Config.firebaseData.getModeAdsInterstitialMix().equals("facebook")){
                facebookAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal") || Config.firebaseData.getModeAdsInterstitialMix().equals("appodeal")){
                appodealAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("unity") || Config.firebaseData.getModeAdsInterstitialMix().equals("unity")){
                unityAd.createInterstitial();
            }
            if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony") || Config.firebaseData.getModeAdsInterstitialMix().equals("adcolony")){
                adColonyAd.createInterstitial();
            }
        }
    }

    /**
     * isLoaded true is the first attempt after a tap. false is the retry that comes from
     * dialogLoading after AdsManager's wait.
     */
    private void showInterstitialAds(boolean isLoaded){
        if (isLoaded){
            if (Config.firebaseData != null){
                // A primary mode that is not in Config.InterstitialNetworks opens the details
                // right away.
                if (!Config.InterstitialNetworks.contains(Config.firebaseData.getModeAdsInterstitial())) {
                    goToDetail();
                }
                // When the ad is ready, the details activity is started first and then the
                // interstitial is shown. When it is not ready, dialogLoading waits through
                // AdsManager and then calls back into this method.
                if (Config.firebaseData.getModeAdsInterstitial().equals("admob")){
                    if (admobAd.is_interstitial_ad_loaded()){
                        goToDetail();
                        admobAd.show_interstitial_ad();
                    }
                    else dialogLoading();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("facebook")){

                    if (facebookAd.is_interstitial_ad_loaded()){
                        goToDetail();
                        facebookAd.show_interstitial_ad();
                    }
                    else dialogLoading();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")){


                    if (appodealAd.is_interstitial_ad_loaded()){
                        goToDetail();
                        appodealAd.show_interstitial_ad();
                    }
                    else dialogLoading();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("unity")){


                    if (unityAd.is_interstitial_ad_loaded()){
                        goToDetail();
                        unityAd.show_interstitial_ad();
                    }
                    else dialogLoading();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")){

                    if (adColonyAd.is_interstitial_ad_loaded()){
                        goToDetail();
                        adColonyAd.show_interstitial_ad();
                    }
                    else dialogLoading();
                }
            }else {
                goToDetail();
            }
        }else {
            // On the retry path, "0" means no interstitial. A primary ad that is still not loaded
            // goes to showInterTwo instead of waiting again, so a tap enters dialogLoading at most
            // once.
            if (Config.firebaseData != null){
                if (Config.firebaseData.getModeAdsInterstitial().equals("0")) {
                    goToDetail();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("admob")){

                    if (admobAd.is_interstitial_ad_loaded()){
                        goToDetail();
                        admobAd.show_interstitial_ad();
                    }
                    else showInterTwo();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("facebook")){

                    if (facebookAd.is_interstitial_ad_loaded()){
                        goToDetail();
                        facebookAd.show_interstitial_ad();
                    }
                    else showInterTwo();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("appodeal")){

                    if (appodealAd.is_interstitial_ad_loaded()){
                        goToDetail();
                        appodealAd.show_interstitial_ad();
                    }
                    else showInterTwo();
                }
                if (Config.firebaseData.getModeAdsInterstitial().equals("unity")){

                    if (unityAd.is_interstitial_ad_loaded()){
                        goToDetail();
                        unityAd.show_interstitial_ad();
                    }
                    else showInterTwo();
                }

                if (Config.firebaseData.getModeAdsInterstitial().equals("adcolony")){
                    if (adColonyAd.is_interstitial_ad_loaded()){
                        goToDetail();
                        adColonyAd.show_interstitial_ad();
                    }
                    else showInterTwo();
                }
            }else {
                // With no remote config there are no ads, so the details always open directly.
                goToDetail();
            }
        }
    }
    /**
     * Reads Config.firebaseData without a null check. It is called only from the non-null retry
     * branch. Mix mode "0" opens the details. For any named network, the details open only
     * together with that network's loaded interstitial.
     */
    private void showInterTwo(){
        if (Config.firebaseData.getModeAdsInterstitialMix().equals("0")) {
            goToDetail();
        }
        if (Config.firebaseData.getModeAdsInterstitialMix().equals("admob")){

            if (admobAd.is_interstitial_ad_loaded()){
                goToDetail();
                admobAd.show_interstitial_ad();
            }
        }
        if (Config.firebaseData.getModeAdsInterstitialMix().equals("facebook")){

            if (facebookAd.is_interstitial_ad_loaded()){
                goToDetail();
                facebookAd.show_interstitial_ad();
            }
        }
        if (Config.firebaseData.getModeAdsInterstitialMix().equals("appodeal")){

            if (appodealAd.is_interstitial_ad_loaded()){
                goToDetail();
                appodealAd.show_interstitial_ad();
            }
        }
        if (Config.firebaseData.getModeAdsInterstitialMix().equals("unity")){
            if (unityAd.is_interstitial_ad_loaded()){
                goToDetail();
                unityAd.show_interstitial_ad();
            }
        }

        if (Config.firebaseData.getModeAdsInterstitialMix().equals("adcolony")){
            if (adColonyAd.is_interstitial_ad_loaded()){
                goToDetail();
                adColonyAd.show_interstitial_ad();
            }
        }
    }
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - //
    // - - - - - - - - - - - - - - - - - - - - - DIALOG SHOW VIDEO AD - - - - - - - - - - - - - - - - - - - - - - - //
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - //
    /*
     * @desc Show dialog rewarded video
     */
    public void showDialogVideo(){
        // The dialog cannot be cancelled, so only the close icon or the unlock button dismisses
        // it. The same Dialog object is reused, and setContentView swaps in a new layout, so
        // btnUnlockDialog is looked up again each time.
        dialogVideoAd.setCancelable(false);
        dialogVideoAd.setContentView(R.layout.dialog_show_ad); // Layout
        dialogVideoAd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btnUnlockDialog = dialogVideoAd.findViewById(R.id.btn_unlock); // Nút unlock
        TextView txtTitle = dialogVideoAd.findViewById(R.id.title); // Chữ bên trên nút unlock
        ImageView btnClearDialog = dialogVideoAd.findViewById(R.id.clear_dialog); // Nút close

        // The button starts disabled with the text "Loading...". setTextButton enables it right
        // away if the rewarded video is already loaded. Otherwise setRewardedLoaded enables it
        // when a load callback arrives while the dialog is showing.
        btnUnlockDialog.setText("Loading...");
        btnUnlockDialog.setEnabled(false);

        setTextButton(); // set text cho nút

        // set sự kiện cho button unlock
        btnUnlockDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after the video starts. The unlock happens later, when
                // the network's reward callback reaches setRewarded.
                showRewardedVideoAd(); // show rewarded video
                dialogVideoAd.dismiss(); // Tắt dialog
            }
        });

        // set sự kiện cho nút tắt dialog
        btnClearDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVideoAd.dismiss(); // Tắt dialog
            }
        });
        dialogVideoAd.show(); // Show dialog
    }

    private void createRewardedVideoAd() {
        // Only the network named by getModeAdsRewardedVideo is prepared. Its reward events go to
        // setRewarded and its load events to setRewardedLoaded. Mode "0" and load failures do
        // nothing, so in those cases the dialog button stays at "Loading...".
        if (Config.firebaseData != null) {

            if (Config.firebaseData.getModeAdsRewardedVideo().equals("0")) {

            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("admob")) {
                admobAd.createRewarded(new AdmobAd.Callback() {
                    @Override
                    public void onRewarded(Boolean b) {
                        setRewarded(b);
                    }

                    @Override
                    public void onAdLoaded() {
                        setRewardedLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }
                });
            }

            if (Config.firebaseData.getModeAdsRewardedVideo().equals("appodeal")) {

                appodealAd.createRewardedVideo(new AppodealAd.Callback() {
                    @Override
                    public void onRewarded(Boolean b) {
                        setRewarded(b);
                    }

                    @Override
                    public void onAdLoaded() {
                        setRewardedLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }
                });
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("unity")) {

                unityAd.createRewardedVideo(new UnityAd.Callback() {
                    @Override
                    public void onRewarded(Boolean b) {
                        setRewarded(b);
                    }

                    @Override
                    public void onAdLoaded() {
                        setRewardedLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }
                });
            }

            if (Config.firebaseData.getModeAdsRewardedVideo().equals("adcolony")) {
                adColonyAd.createRewardedVideo(new AdColonyAd.Callback() {
                    @Override
                    public void onRewarded(Boolean b) {
                        setRewarded(b);
                    }

                    @Override
                    public void onAdLoaded() {
                        setRewardedLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }
                });
            }
        }
    }

    /**
     * AdMob is given a new callback when the video is shown. Appodeal, Unity and AdColony use the
     * callback they were given in createRewardedVideoAd.
     */
    private void showRewardedVideoAd(){
        if (Config.firebaseData != null){
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("0")){

            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("admob")){
                admobAd.show_rewarded_video(new AdmobAd.Callback() {
                    @Override
                    public void onRewarded(Boolean b) {
                        setRewarded(b);
                    }

                    @Override
                    public void onAdLoaded() {
                        setRewardedLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad() {}
                });
            }

            if (Config.firebaseData.getModeAdsRewardedVideo().equals("appodeal")){
                appodealAd.showRewardedVideoAd();
            }

            if (Config.firebaseData.getModeAdsRewardedVideo().equals("unity")){
                unityAd.show_rewarded_video_ad();
            }

            if (Config.firebaseData.getModeAdsRewardedVideo().equals("adcolony")){
                adColonyAd.show_rewarded_video_ad();
            }
        }
    }

    /**
     * Only a true reward does anything. It saves the tapped position so the next list load marks
     * it free again, marks the current article free now, and redraws the list. It relies on the
     * position and currentItem left by the last tap.
     */
    private void setRewarded(boolean b){
        if (b){
            PrefIsShow.saveArray(this, String.valueOf(position));
            currentItem.setFree();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Load events that arrive while the dialog is hidden are ignored. setTextButton checks the
     * state again the next time the dialog opens.
     */
    private void setRewardedLoaded() {
        if (dialogVideoAd.isShowing()) {
            setTextButton();
        }
    }
    /*
     * @desc Set text cho nút khi load Rewarded
     */
    private void setTextButton() {
        // Mode "0" means there is no rewarded video, so the dialog closes at once. For a named
        // network, the button gets the unlock text and is enabled only when that network reports a
        // loaded video; otherwise it keeps "Loading...".
        if (Config.firebaseData != null){
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("0")){
                dialogVideoAd.dismiss();

            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("admob")){
                if (admobAd.is_rewarded_video_loaded()){
                    btnUnlockDialog.setText(getResources().getText(R.string.text_unlock_ad));
                    btnUnlockDialog.setEnabled(true);
                }
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("appodeal")){
                if (appodealAd.isRewardedVideoLoaded()){
                    btnUnlockDialog.setText(getResources().getText(R.string.text_unlock_ad));
                    btnUnlockDialog.setEnabled(true);
                }
            }
            if (Config.firebaseData.getModeAdsRewardedVideo().equals("unity")){
                if (unityAd.is_rewarded_video_loaded()){
                    btnUnlockDialog.setText(getResources().getText(R.string.text_unlock_ad));
                    btnUnlockDialog.setEnabled(true);
                }
            }

            if (Config.firebaseData.getModeAdsRewardedVideo().equals("adcolony")){
                if (adColonyAd.is_rewarded_video_loaded()){
                    btnUnlockDialog.setText(getResources().getText(R.string.text_unlock_ad));
                    btnUnlockDialog.setEnabled(true);
                }
            }
        }
    }

    /**
     * Used when Config.firebaseData is null. It checks the same three flags as loadJSON but gives
     * the work to helper classes built with this activity. There is no network check or spinner
     * here.
     */
    private void readData(){
        if (Config.onlineOutDataJson) {
            GetOutData getOutData = new GetOutData(this);
            getOutData.loadAllData();
        }
        if (Config.offlineDataJson) new GetOfflineData(this).loadAllData();
        if (Config.onlineFirebaseDataJson) new GetFirebaseData(this).loadAllData();
    }
}
