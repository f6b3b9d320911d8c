// Stand-in for Google Mobile Ads' full-screen ad: it never loads one, so its listener is never told of a loaded ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * No check that the unit id is set, unlike the library, which throws.
     */
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
