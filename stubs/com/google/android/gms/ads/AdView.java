// Stand-in for Google Mobile Ads' banner view (ads are a service not rebuilt here): an empty slot that serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No check that the ad size and unit id are set, unlike the library, which throws.
     */
    public void loadAd(AdRequest request) {
    }
}
