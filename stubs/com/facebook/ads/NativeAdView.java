// Stand-in for the Facebook Audience Network SDK, not served by Maven Central: native ads render as blank views.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd) {
        return blank(context, 250);
    }

    static View blank(Context context, int heightDp) {
        View view = new View(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (heightDp * context.getResources().getDisplayMetrics().density)));
        return view;
    }
}
