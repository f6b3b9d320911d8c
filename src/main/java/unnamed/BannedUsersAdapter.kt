/*
 * Feeds banned-user responses from the public items list into RecyclerView rows inflated with data
 * binding from item_ban. Each bind sets the bound object and writes the id, expiry and reason
 * labels. It also paints the status view with a colour from randomColor and wires the button to
 * report the row to BanItemListener. The adapter issues no change notifications itself, so whoever
 * edits items must notify it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import dev.brasano.twtracker.R
import dev.brasano.twtracker.net.response.BannedUserResponse

class BannedUsersAdapter(context: Context?, listener: BanItemListener?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<BannedUserResponse> = ArrayList()
    private var listener: BanItemListener? = null
    private var context: Context? = null
    init {
        this.listener = listener
        this.context = context
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class BannedViewHolder(binding: BannedUserItemBindingBase) :
            RecyclerView.ViewHolder(binding.root) {
        val binding = binding

        /**
         * Passes the position captured when the row was bound, not the holder's current adapter
         * position.
         */
        fun onItemClick(response: BannedUserResponse, position: Int, view: View) {
            listener!!.onBanItemClick(response, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val response = items[position]
        (holder as BannedViewHolder).binding.setBannedUser(response)
        holder.binding.userIdText.text = "Id : ${response.user_id}"
        holder.binding.expireText.text = "Exprire Time : ${response.expires_at}"
        holder.binding.reasonText.text = "Reason : ${response.reason}"
        holder.binding.banButton.setOnClickListener {
            holder.onItemClick(response, position, it)
        }

        // The colour is recomputed on every bind rather than stored with the item.
        val color = randomColor(context!!)
        holder.binding.statusView.setBackgroundColor(color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil
                .inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_ban,
                        parent, false)
        // The cast requires the binding generated for item_ban to be a BannedUserItemBindingBase.
        return BannedViewHolder((binding as BannedUserItemBindingBase))
    }

    interface BanItemListener {
        fun onBanItemClick(response: BannedUserResponse, position: Int)
    }
}
