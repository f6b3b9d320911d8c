package unnamed

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd

/**
 * onAdLoaded() only calls show() on the wrapped ad.
 */
class ListenerDisposer(private val disposable: InterstitialAd) : AdListener() {
    override fun onAdLoaded() {
        disposable.show()
    }
}
