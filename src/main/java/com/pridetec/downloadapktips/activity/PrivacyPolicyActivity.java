/*
 * Shows the HTML text from PrivacyPolicy.get() in a text view on a window whose background has
 * been made transparent. The close button finishes the activity. The same API 24 (N) branch as
 * elsewhere picks the Html.fromHtml overload the device supports.
 */
package com.pridetec.downloadapktips.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pridetec.downloadapktips.R;
import com.pridetec.downloadapktips.utils.PrivacyPolicy;

public class PrivacyPolicyActivity extends AppCompatActivity {

    TextView tvDocument;
    ImageView btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // Replaces the theme's window background, so only the layout's views are drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        tvDocument = findViewById(R.id.msg_privacy_policy);

        btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(view -> {
            finish();
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvDocument.setText(Html.fromHtml(PrivacyPolicy.get(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvDocument.setText(Html.fromHtml(PrivacyPolicy.get()));
        }
        
    }


}
