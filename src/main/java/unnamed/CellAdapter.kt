/*
 * RecyclerView adapter that binds each LabelItem to an inflated cell layout. setItems replaces the
 * list contents and redraws every row, and a tap on the last cell asks the optional
 * OnLoadMoreListener for more data.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import dev.brasano.twtracker.R

class CellAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    var items: ArrayList<LabelItem> = ArrayList()
        private set
    var listener: OnLoadMoreListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as CellHolder
        val labelItem = items[position]
        item.binding.setItem(labelItem)
        // position is captured when the row is bound, and the handler compares it with the list
        // size at click time. Only a tap on the current last row can trigger loading.
        item.binding.flCell.setOnClickListener { v -> CellHolder.onLastItemClicked(position, this, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.cell, parent, false)
        return CellHolder(binding as CellBinding)
    }

    /**
     * newItems must not be null, or the !! below throws NullPointerException. The existing
     * ArrayList is cleared and refilled in place.
     */
    fun setItems(newItems: ArrayList<LabelItem>?) {
        if (items == null) {
            items = ArrayList()
        } else {
            items.clear()
        }
        items.addAll(newItems!!)

        notifyDataSetChanged()
    }

     class CellHolder(var binding: CellBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun onLastItemClicked(position: Int, adapter: CellAdapter, v: View) {
                // Example: with 20 items only position 19 calls onLoadMore, and only when a
                // listener has been set.
                if (position == adapter.items.size - 1 && adapter.listener != null) {
                    adapter.listener!!.onLoadMore()
                }
            }
        }
    }
}
