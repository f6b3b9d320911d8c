/*
 * Builds a follower list for RecyclerView with ad rows mixed in. The adapter keeps two lists.
 * followers holds only the FollowerInfo entries. items holds what is shown, with an AdItem
 * inserted before each follower whose index has remainder 2 modulo 10. The constructor list fills
 * both lists, and addFollowers appends later pages using the same rule. getItemViewType and
 * onCreateViewHolder turn AdItem rows into view type 1, which loads an ad, and follower rows into
 * type 0, a data-bound row whose clicks go to listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import dev.brasano.twtracker.R
import dev.brasano.twtracker.model.FollowerInfo

class FollowerAdapter<T>(
    list: ArrayList<FollowerInfo>,
    val context: Context,
    var mode: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = this.items.size

    var followers: ArrayList<FollowerInfo> = ArrayList()
    var listener: OnFollowerClickListener? = null
    var items = ArrayList<T>()

    init {
        if (list.isNotEmpty() || followers == null) {
            if (followers == null) {
                followers = ArrayList(list)
            }

            if (items == null) {
                items = ArrayList<T>()
            }

            items.clear()
            followers.clear()
            // For example, 13 followers get ads before indices 2 and 12, so items ends up with 15
            // entries.
            for (i in 0 until list.size) {
                // An ad entry goes before every follower whose index ends in 2
                if (i % 10 == 2) {
                    val nativeAd = AdItem()
                    items.add(nativeAd as T)
                }

                items.add(list[i] as T)
            }

            followers.addAll(list)
            this.notifyDataSetChanged()
        } else {
            followers.clear()
            items.clear()
            this.notifyDataSetChanged()
        }
    }

    /**
     * These numbers must match the viewType checks in onCreateViewHolder. Type 0 inflates the
     * follower layout and every other value inflates the ad layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position] is AdItem) {
            true -> 1
            else -> 0
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A new AdRequest is built and loaded each time an ad row is bound, so scrolling an ad
        // back into view loads it again. The !! throws if the holder has no adView.
        if (items[position] is AdItem) {
            val adHolder = holder as AdViewHolder
            val adBuilder = AdRequest.Builder()
            val adRequest = adBuilder.build()
            adHolder.adView!!.loadAd(adRequest)
        } else {
            // T is not checked at runtime. items really holds a mix of AdItem and FollowerInfo,
            // and rows that are not AdItem are cast to FollowerInfo.
            val viewHolder = holder as FollowerAdapter<T>.FollowerViewHolder
            val item = items[position] as FollowerInfo

            viewHolder.binding.setFollowerInfo(item)
            viewHolder.binding.setMode(mode)
            viewHolder.binding.setContext(context)
            viewHolder.binding.tvUserId.text = "Id : ${item.userId}"
            viewHolder.binding.tvFollowedAt.text = "Followed at : ${firstToken(item.followAt)}"
            viewHolder.binding.layoutItem.setOnClickListener {
                // position is the row index in items, ad rows included, so it can differ from the
                // index in followers. For example, follower 2 sits at position 3.
                viewHolder.onRowClick(this, item, position, it)
            }
            // randomColor is called on every bind, so the stripe colour is computed again whenever
            // the row is rebound.
            viewHolder.binding.viewColor.setBackgroundColor(randomColor(context))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<FollowItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_follow_item,
                parent,
                false
            )
            FollowerViewHolder(binding)
        } else {
            val viewTypeBinding =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_bigger_adview,
                    parent, false
                )
            AdViewHolder(viewTypeBinding)
        }
    }

    fun addFollowers(listData: ArrayList<FollowerInfo>) {
        if (followers == null)
            followers = ArrayList()
        if (items == null)
            items = ArrayList<T>()
        // The ad rule uses follower indices counted from the start of the list, so a new page
        // continues the pattern. With 10 existing followers and 5 added, i runs from 10 to 14, one
        // ad goes before index 12, and items grows by 6.
        var index = followers.size
        listData.forEach {
            if (it != null) {
                followers.add(it)
            }
        }
        val lastIndex = items.size
        val toIndex = followers.size - 1
        // If no followers were added, toIndex is below index, so the loop does nothing and a range
        // of zero items is reported.
        for (i in index..toIndex) {
            if (i % 10 == 2) {
                val nativeAd = AdItem()
                items.add(nativeAd as T)
            }

            items.add(followers[i] as T)
        }

        // The reported range starts at the old end of items and covers both the followers and the
        // ads that were just added.
        notifyItemRangeInserted(lastIndex, items.size - lastIndex)
    }

    inner class FollowerViewHolder(val binding: FollowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onRowClick(
            adapter: FollowerAdapter<T>,
            followerInfo: FollowerInfo,
            position: Int,
            view: View
        ) {
            // If no listener is set, the click is ignored.
            adapter.listener?.onFollowerClick(followerInfo, position)
        }

    }

    interface OnFollowerClickListener {
        fun onFollowerClick(followerInfo: FollowerInfo, position: Int)
    }
}
