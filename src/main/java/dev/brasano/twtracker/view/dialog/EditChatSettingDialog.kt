/*
 * Builds an AlertDialog listing preset values for one of three chat settings and reports the
 * chosen value through ChatSettingCallback. The init block picks the title, description and option
 * list by chatSettingType, gives the list to ChatSettingAdapter and keeps the same list in
 * options. When OK is pressed, ok() scans that list for a selected item. Callers construct the
 * dialog and then call showDialog. The wrapped AlertDialog, not this Dialog itself, is what
 * appears and is dismissed.
 */
package dev.brasano.twtracker.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dev.brasano.twtracker.R
import dev.brasano.twtracker.TwTrackerApplication
import unnamed.ChatSettingAdapter
import unnamed.ItemDividerDecoration
import unnamed.SelectableItem

class EditChatSettingDialog(context: Context, private val chatSettingType: ChatSettingType, private val callback: ChatSettingCallback) : Dialog(context) {

    /**
     * The inner AlertDialog that showDialog, ok and cancel act on.
     */
    private var dialog: Dialog
    /**
     * Assigned in every branch of init, so ok() can always read it.
     */
    private lateinit var options: ArrayList<SelectableItem>

    enum class ChatSettingType {
        TYPE_FOLLOWER, TYPE_SLOW, TYPE_MODERATOR
    }

    interface ChatSettingCallback {
        fun onConfirm(type : ChatSettingType, item : SelectableItem)
        fun onCancel(type : ChatSettingType)
    }

    init {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.dialog_edit_chat_setting, null)

        val title = v.findViewById<TextView>(R.id.title)
        val description = v.findViewById<TextView>(R.id.description)
        val recyclerView = v.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context)
        // The divider is built with the application context rather than the dialog's context.
        recyclerView.addItemDecoration(ItemDividerDecoration(TwTrackerApplication.appContext))
        val adapter: ChatSettingAdapter = ChatSettingAdapter(context)

        recyclerView.adapter = adapter

        // TYPE_MODERATOR is the only type that reaches the final else branch.
        if (chatSettingType == ChatSettingType.TYPE_FOLLOWER) {
            title.text = context.getString(R.string.edit_follower_title)
            description.text = context.getString(R.string.edit_follower_des)

            val items = arrayListOf<SelectableItem>()
            // Values are minutes: 1440 is 24 × 60, 10080 is 7 × 1440 and 43200 is 30 × 1440. Zero
            // starts out selected.
            items.add(SelectableItem(context.getString(R.string.minute_zero), true, 0))
            items.add(SelectableItem(context.getString(R.string.minute_ten), false, 10))
            items.add(SelectableItem(context.getString(R.string.minute_thirty), false, 30))
            items.add(SelectableItem(context.getString(R.string.one_hour), false, 60))
            items.add(SelectableItem(context.getString(R.string.one_day), false, 1440))
            items.add(SelectableItem(context.getString(R.string.one_week), false, 10080))
            items.add(SelectableItem(context.getString(R.string.one_month), false, 43200))

            this.options = items;
            adapter.addChatItems(items)
        } else if(chatSettingType == ChatSettingType.TYPE_SLOW) {
            title.text = context.getString(R.string.slow_mode)
            description.text = context.getString(R.string.edit_slow_mode_des)

            val items = arrayListOf<SelectableItem>()
            // Values are seconds formatted into the number_second string, and 30 starts out
            // selected.
            items.add(SelectableItem(context.getString(R.string.number_second).format(3), false, 3))
            items.add(SelectableItem(context.getString(R.string.number_second).format(5), false, 5))
            items.add(SelectableItem(context.getString(R.string.number_second).format(10), false, 10))
            items.add(SelectableItem(context.getString(R.string.number_second).format(20), false, 20))
            items.add(SelectableItem(context.getString(R.string.number_second).format(30), true, 30))
            items.add(SelectableItem(context.getString(R.string.number_second).format(60), false, 60))
            items.add(SelectableItem(context.getString(R.string.number_second).format(120), false, 120))

            this.options = items;
            adapter.addChatItems(items)
        } else {
            title.text = context.getString(R.string.moderator_title)
            description.text = context.getString(R.string.edit_moderator_des)

            val items = arrayListOf<SelectableItem>()
            // Values are seconds formatted into second_delay, and 2 starts out selected.
            items.add(SelectableItem(context.getString(R.string.second_delay).format(2), true, 2))
            items.add(SelectableItem(context.getString(R.string.second_delay).format(4), false, 4))
            items.add(SelectableItem(context.getString(R.string.second_delay).format(6), false, 6))

            this.options = items;
            adapter.addChatItems(items)
        }

        builder.setView(v);
        dialog = builder.create()
        // Because it cannot be cancelled by back press or an outside touch, only the two buttons
        // close it, and each button reports to the callback.
        dialog.setCancelable(false)

        v.findViewById<Button>(R.id.btnCancel).setOnClickListener { cancel() }
        v.findViewById<Button>(R.id.btnOK).setOnClickListener { ok() }
    }

    /**
     * Dismisses first and then confirms only the first selected item; if no item is selected,
     * neither onConfirm nor onCancel is called.
     */
    private fun ok() {
        dialog.dismiss()
        for (item in options) {
            if (item.selected) {
                callback.onConfirm(chatSettingType, item)
                break
            }
        }
    }

    /**
     * Overrides Dialog.cancel, so any call to cancel() on this object dismisses the inner dialog
     * and reports onCancel.
     */
    override fun cancel() {
        dialog.dismiss()
        callback.onCancel(chatSettingType)
    }

    /**
     * The isShowing check keeps a repeated call from showing it again.
     */
    fun showDialog() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
