/*
 * Feeds blocked-user responses from the public items list into RecyclerView rows inflated with
 * data binding from item_block. Each bind sets the response on the binding, writes the id label,
 * colours the status view through randomColor and wires the block button to BlockItemListener. The
 * adapter issues no change notifications itself, so whoever edits items must notify it.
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
import dev.brasano.twtracker.net.response.BlockUserResponse

class BlockedUsersAdapter(context: Context?, listener: BlockItemListener?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<BlockUserResponse> = ArrayList()
    private var listener: BlockItemListener? = null
    private var context: Context? = null
    init {
        this.listener = listener
        this.context = context
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * There is one row layout, so every position reports view type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    inner class BlockedViewHolder(binding: ItemBlockBinding) :
            RecyclerView.ViewHolder(binding.root) {
        val binding = binding

        /**
         * Passes the position captured at bind time, not the holder's current adapter position.
         */
        fun onItemClick(response: BlockUserResponse, position: Int, view: View) {
            listener!!.onBlockItemClick(response, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val response = items[position]
        (holder as BlockedViewHolder).binding.response = response
        holder.binding.userIdText.text = "Id : ${response.user_id}"
        holder.binding.blockButton.setOnClickListener {
            holder.onItemClick(response, position, it)
        }

        val color = randomColor(context!!)
        holder.binding.statusView.setBackgroundColor(color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil
                .inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_block,
                        parent, false)
        // The cast requires the binding generated for item_block to be an ItemBlockBinding.
        return BlockedViewHolder((binding as ItemBlockBinding))
    }

    interface BlockItemListener {
        fun onBlockItemClick(response: BlockUserResponse, position: Int)
    }
}
