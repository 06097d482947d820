// Stand-in for the Facebook Audience Network SDK, not served by Maven Central: a blank banner view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    @Override
    public void loadAd() {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                (int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    @Override
    public void destroy() {
    }
}
