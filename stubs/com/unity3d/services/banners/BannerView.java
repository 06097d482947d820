// Stand-in for the Unity Ads SDK, not served by Maven Central: a blank banner view of its size.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {

    private final UnityBannerSize size;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void load() {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
    }
}
