/*
 * An empty marker class gives ad rows a type of their own, next to the holder for their banner.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import dev.brasano.twtracker.R

/**
 * Marks the place of an ad row in a list.
 */
class AdItem

/**
 * Holds the banner of item_bigger_adview.
 */
class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val adView: AdView = view.findViewById(R.id.adView)
}
