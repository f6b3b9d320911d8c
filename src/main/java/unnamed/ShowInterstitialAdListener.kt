/*
 * Shows an interstitial as soon as it has loaded, from the load callback.
 */
package unnamed

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd

/**
 * onAdLoaded() only calls show() on the wrapped ad.
 */
class ShowInterstitialAdListener(private val ad: InterstitialAd) : AdListener() {
    override fun onAdLoaded() {
        ad.show()
    }
}
