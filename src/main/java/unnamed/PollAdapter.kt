/*
 * RecyclerView adapter that lists polls. Each row gets the poll title and one inflated choice row
 * per option, showing its vote, channel-points and bits counts. Each row's menu button opens a
 * popup anchored to it. The popup's remove entry hands the poll and its position to the
 * PollOptionListener given at construction, then closes the popup.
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
import androidx.recyclerview.widget.RecyclerView
import dev.brasano.twtracker.R
import dev.brasano.twtracker.databinding.ChoiceItemBinding
import dev.brasano.twtracker.databinding.ItemPollBinding
import dev.brasano.twtracker.net.response.PollResponse

class PollAdapter(var context: Context, var callback: PollOptionListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var polls: ArrayList<PollResponse?> = ArrayList()

    override fun getItemCount(): Int {
        return polls.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PollViewHolder
        val poll = polls[position]
        holder.binding.title.text = poll!!.title
        // Rows are recycled, so choices left from the previous poll must be cleared before this
        // poll's options are added.
        holder.binding.choices.removeAllViews()
        poll.choices?.let {
            // A null or empty choices list leaves the container empty.
            if(it.size > 0) {
                for(option in it) {
                    // Inflated without a parent so that addView below attaches it, using the
                    // adapter's context rather than the parent's.
                    val choice = DataBindingUtil.inflate<ChoiceItemBinding>(
                            LayoutInflater.from(context), R.layout.choice_item,
                            null, false)

                    choice.title.text = option.title
                    choice.votes.text = "Votes : ${option.votes}"
                    choice.channelVotes.text = "Channel Vote : ${option.channel_points_votes}"
                    choice.bitsVotes.text = "Bit vote : ${option.bits_votes}"

                    holder.binding.choices.addView(choice.root)
                }
            }
        }

        // The click handler captures this poll and the position it had at bind time.
        holder.binding.menu.setOnClickListener {
            holder.showPopupMenu(this, poll, position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemPollBinding>(
                LayoutInflater.from(parent.context), R.layout.item_poll,
                parent, false)

        return PollViewHolder(binding)
    }

    inner class PollViewHolder(val binding: ItemPollBinding): RecyclerView.ViewHolder(binding.root){

        /**
         * A fresh popup is built on every tap; nothing keeps a reference to it once it is
         * dismissed.
         */
        fun showPopupMenu(adapter: PollAdapter, poll: PollResponse, position: Int, v: View){
            val inflater = adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val menuView = inflater.inflate(R.layout.option_popup_video, null)

            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            val menuPopup = PopupWindow(menuView, width, height)

            menuView.findViewById<LinearLayout>(R.id.remove).setOnClickListener {
                onRemoveClicked(adapter, poll, position, menuPopup, it)
            }

            // Closes the popup window when touch outside of it - when looses focus
            menuPopup.apply {
                isOutsideTouchable = true
                isTouchable = true
                // A background drawable is set because older platform versions deliver outside
                // touches to a PopupWindow only when it has one.
                setBackgroundDrawable(BitmapDrawable())
            }

            // Show anchored to button
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                menuPopup.elevation = 5.0f
                menuPopup.showAsDropDown(v, 0, 0, Gravity.LEFT)
            }else{
                menuPopup.showAsDropDown(v, 0, 0)
            }
        }

        fun onRemoveClicked(adapter: PollAdapter, poll: PollResponse, position: Int,
                            popupWindow: PopupWindow, v: View){
            // The listener runs before the popup closes and receives the position captured when
            // the row was bound.
            adapter.callback.onOptionRemoved(poll, position)
            popupWindow.dismiss()
        }
    }

    /**
     * Receives remove requests; the adapter itself never changes polls.
     */
    interface PollOptionListener{
        fun onOptionRemoved(poll: PollResponse, position: Int)
    }
}
