// Stand-in for the Facebook Audience Network SDK, not served by Maven Central: native banners render as blank views.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_100(100);

        final int height;

        Type(int height) {
            this.height = height;
        }
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return NativeAdView.blank(context, type.height);
    }
}
