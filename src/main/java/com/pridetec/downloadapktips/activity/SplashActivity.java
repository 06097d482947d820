/*
 * Splash screen that shows the app version and name with a fade animation. It starts the data
 * loaders chosen by Config flags and counts a progress bar from 1 to 100 on a worker thread,
 * posting each step to the main thread through a Handler. The loaders are not waited on. When the
 * count ends, open() starts StartActivity with intent_rating set to true and finishes the splash.
 */
package com.pridetec.downloadapktips.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pridetec.downloadapktips.Config;
import com.pridetec.downloadapktips.R;
import com.pridetec.downloadapktips.utils.GetFirebaseData;
import com.pridetec.downloadapktips.utils.GetOfflineData;
import com.pridetec.downloadapktips.utils.GetOutData;

public class SplashActivity extends AppCompatActivity {

    public static final String TAG = "SplashActivity";
    /**
     * Extra key passed to StartActivity, always set to true from this screen.
     */
    public static final String INTENT_RATING = "intent_rating";

    TextView textAppName, textV;
    PackageInfo infoApp;
    Animation appTitleFade;

    private ProgressBar progressBar;
    private int countProgress = 0;
    /**
     * Built during construction on the main thread, so posted runnables run there and may touch
     * the views.
     */
    private final Handler handler = new Handler();
    private TextView loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        textV = findViewById(R.id.text_v);
        textAppName = findViewById(R.id.app_name);
        progressBar = findViewById(R.id.progressBar);
        loading = findViewById(R.id.loading);

        PackageManager packageManager = getPackageManager();
        // If the package lookup fails, the version label keeps its layout text and the error is
        // only printed.
        try {
            infoApp = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            textV.setText("V: " + infoApp.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        appTitleFade = AnimationUtils.loadAnimation(this, R.anim.textout);
        textV.setAnimation(appTitleFade);
        textAppName.setAnimation(appTitleFade);

        
        readData();

        setProgressBar();
    }

    /**
     * The three flags are independent, so more than one source can load. With the shown values,
     * only GetOutData runs.
     */
    private void readData() {
        if (Config.onlineOutDataJson) {
            GetOutData data = new GetOutData(SplashActivity.this);
            data.loadAllData();
        }
        if (Config.offlineDataJson) new GetOfflineData(this).loadAllData();
        if (Config.onlineFirebaseDataJson) new GetFirebaseData(this).loadAllData();
    }


    private void open() {
        Intent intent = new Intent(SplashActivity.this, StartActivity.class);
        intent.putExtra(INTENT_RATING, true);
        startActivity(intent);
        finish();
    }

    public void setProgressBar() {
        new Thread() {
            public void run() {
                try {
                    // 100 steps of 40 ms each is about 4000 ms, the same value as
                    // Config.SPLASH_DISPLAY_DURATION, which is not read here. A posted step reads
                    // countProgress when it runs, so it shows the latest count.
                    while (countProgress < 100) {
                        countProgress++;
                        handler.post(new Runnable() {
                            public void run() {
                                progressBar.setProgress(countProgress);
                                loading.setText("-- " + countProgress + " --");
                            }
                        });
                        sleep(40L);
                    }
                } catch (InterruptedException e) {
                    e.toString();
                }
                // Reached after the loop or after an interruption, so the app moves on even if the
                // wait is cut short.
                open();
            }
        }.start();
    }

}
