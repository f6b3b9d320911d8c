/*
 * RecyclerView adapter that lists video or clip responses and slots an ad row in before every data
 * index ending in 2. responses keeps only the data, while items holds the rows as shown, with
 * AdItem markers mixed in. View types and holders are chosen by whether a row is an AdItem. The
 * option popup and row taps report to the optional OnItemActionListener, and appendResponses adds
 * further pages while continuing the same ad spacing.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.squareup.picasso.Picasso
import dev.brasano.twtracker.R
import dev.brasano.twtracker.net.response.ClipResponse
import dev.brasano.twtracker.net.response.TwBaseResponse
import dev.brasano.twtracker.net.response.VideoResponse

/**
 * type 0 binds rows as VideoResponse and any other value binds them as ClipResponse. T is only the
 * element type of items, which receives both ads and responses through unchecked casts.
 */
class VideoListAdapter<T>(list: List<TwBaseResponse>, val context: Context, var type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Data only, without ad markers; ad positions are computed from indexes in this list.
     */
    var responses : MutableList<TwBaseResponse> = ArrayList()
    /**
     * Rows in display order. getItemCount and every adapter position refer to this list, not to
     * responses.
     */
    var items : MutableList<T> = ArrayList()
    var listener: OnItemActionListener? = null

    init {
        if (list!= null && responses != null && list.isEmpty()) {
            responses.clear()
            items.clear()
            notifyDataSetChanged()
        } else {
            responses ?: kotlin.run {
                responses = ArrayList(list)
            }
            items ?: kotlin.run {
                items = ArrayList()
            }
            // Both lists are emptied, then rebuilt from list in one pass.
            items.clear()
            responses.clear()

            var i = 0
            val iMax = list.size
            // an ad slot goes in before every item whose index ends in 2
            while (i < iMax) {
                // Example: 25 responses get ads before indexes 2, 12 and 22, giving 28 rows. The
                // response at index 2 ends up at row 3.
                if (i % 10 == 2) {
                    items.add(AdItem() as T)
                }
                items.add(list[i] as T)
                i++
            }
            responses.addAll(list)
            notifyDataSetChanged()
        }
    }

    interface OnItemActionListener {
        fun onItemRemoved(response: TwBaseResponse, position: Int)

        fun onItemClicked(response: TwBaseResponse, position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 1 marks an ad row and 0 a content row; onCreateViewHolder inflates layouts by the same
     * numbers.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is AdItem) {
            return 1
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items[position] is AdItem) {
            // A new ad request is loaded each time an ad row is bound, including rebinds after
            // scrolling.
            val adItemHolder = holder as AdViewHolder
            adItemHolder.adView.loadAd(AdRequest.Builder().build())
        } else {
            val itemHolder = holder as ItemHolder
            val response = items[position] as TwBaseResponse
            if (type == 0) {
                itemHolder.binding.tvTitle.text = (response as VideoResponse).title
                itemHolder.binding.tvPublishedAt.text = StringBuilder("Published at : ").append(firstToken(response.created_at)).toString()
                itemHolder.binding.tvViews.text = StringBuilder("Views : ").append(response.view_count).toString()
                Picasso.get().load(response.thumbnail_url).into(itemHolder.binding.imgThumbnail, null)
            } else {
                // Clips hide the options button, so the remove popup is reachable only for videos.
                itemHolder.binding.imgOption.visibility = View.GONE
                itemHolder.binding.tvTitle.text = (response as ClipResponse).title
                itemHolder.binding.tvPublishedAt.text = StringBuilder("Published at : ").append(firstToken(response.created_at)).toString()
                itemHolder.binding.tvViews.text = StringBuilder("Views : ").append(response.view_count).toString()
                Picasso.get().load(response.thumbnail_url).into(itemHolder.binding.imgThumbnail, null)
            }
            // position is the row index, which counts ad rows, and is passed to the listener
            // unchanged. Once an ad precedes a response, this index differs from the response's
            // index in responses.
            itemHolder.binding.imgOption.setOnClickListener { view ->
                ItemHolder.showOptionsPopup(this@VideoListAdapter, response, position, view) }
            itemHolder.binding.rlItem.setOnClickListener { view -> ItemHolder.onCardClicked(this@VideoListAdapter, response, position, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.layout_video_item, parent, false)
            holder = ItemHolder(binding as VideoItemBinding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bigger_adview, parent, false)
            holder = AdViewHolder(view)
        }
        return holder
    }

    class ItemHolder(val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {

            /**
             * Shows a wrap-content popup anchored below the tapped view. Setting a background
             * drawable lets touches outside the popup dismiss it.
             */
            fun showOptionsPopup(adapter: VideoListAdapter<*>, response: TwBaseResponse, position: Int, view: View) {
                val layoutInflater = adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val content = layoutInflater.inflate(R.layout.option_popup_video, null)
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                val width = ViewGroup.LayoutParams.WRAP_CONTENT
                val popup = PopupWindow(content, width, height)
                val remove = content.findViewById<LinearLayout>(R.id.remove)
                remove.setOnClickListener { v -> onRemoveClicked(adapter, response, position, popup, v) }
                popup.isOutsideTouchable = true
                popup.isTouchable = true
                popup.setBackgroundDrawable(BitmapDrawable())
                // Elevation and the gravity overload of showAsDropDown are applied only on
                // Lollipop and later; older devices get a plain drop-down.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    popup.elevation = 5.0f
                    popup.showAsDropDown(view, 0, 0, Gravity.LEFT)
                } else {
                    popup.showAsDropDown(view, 0, 0)
                }
            }

            /**
             * Notifies the listener if one is set, then always dismisses the popup. The adapter's
             * own lists are not changed here.
             */
            private fun onRemoveClicked(adapter: VideoListAdapter<*>, response: TwBaseResponse, position: Int, popupWindow: PopupWindow, v: View) {
                if (adapter.listener != null) {
                    adapter.listener!!.onItemRemoved(response, position)
                }
                popupWindow.dismiss()
            }

            fun onCardClicked(adapter: VideoListAdapter<*>, response: TwBaseResponse, position: Int, v: View) {
                if (adapter.listener != null) {
                    adapter.listener!!.onItemClicked(response, position)
                }
            }
        }
    }

    /**
     * A null list is ignored. New indexes continue from responses.size, so ad spacing carries on
     * across pages. Example: 10 responses shown as 11 rows, plus 5 appended, adds indexes 10 to 14
     * with an ad before 12. That inserts 6 rows starting at row 11.
     */
    fun appendResponses(list: List<TwBaseResponse>?) {
        if (list == null) {
            return
        }
        responses ?: kotlin.run {
            responses = ArrayList()
        }
        items ?: kotlin.run {
            items = ArrayList()
        }
        val fromIdx = responses.size
        responses.addAll(list)

        val oldSize = items.size
        for (i in fromIdx until responses.size) {
            if (i % 10 == 2) {
                items.add(AdItem() as T)
            }
            items.add(responses[i] as T)
        }
        val newSize = items.size - oldSize
        // Only the new range is announced, so existing rows are not rebound.
        notifyItemRangeInserted(oldSize, newSize)
    }
}
