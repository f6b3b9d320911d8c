/*
 * Shows a single-choice list of SelectableItem rows, each bound to a title and a checkbox. Items
 * are only appended, through addChatItems, which redraws the whole list. Tapping a row goes to the
 * holder's selectChatItem, which clears the selected flag on every item, sets it on the tapped one
 * and redraws again, so at most one row stays checked after a tap.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dev.brasano.twtracker.R

class ChatSettingAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listChatItem: ArrayList<SelectableItem> = ArrayList()

    override fun getItemCount(): Int {
        return this.listChatItem.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ChatSettingViewHolder
        val item = this.listChatItem[position]

        viewHolder.binding.tvTitle.text = item.title
        viewHolder.binding.checkSelected.isChecked = item.selected
        viewHolder.binding.layoutRoot.setOnClickListener {
            // position is the index captured when this row was bound, and selection writes to that
            // index of listChatItem.
            viewHolder.selectChatItem(this, position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ChatSettingItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.chat_setting_item,
            parent,
            false
        )
        return ChatSettingViewHolder(binding)
    }

    fun addChatItems(list: List<SelectableItem>) {
        this.listChatItem.addAll(list)
        this.notifyDataSetChanged()
    }

    inner class ChatSettingViewHolder(var binding: ChatSettingItemBinding) : RecyclerView.ViewHolder(binding.layoutRoot) {

        fun selectChatItem(adapter: ChatSettingAdapter, position: Int, view: View) {
            adapter.listChatItem.forEach {
                it.selected = false
            }
            adapter.listChatItem[position].selected = true
            // Every row is rebound, not only the tapped one, so the row that was checked before
            // also shows its checkbox cleared.
            adapter.notifyDataSetChanged()
        }
    }
}
