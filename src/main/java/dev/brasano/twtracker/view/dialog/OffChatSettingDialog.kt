/*
 * Shows a confirm or cancel AlertDialog with a title and description supplied by the caller. Each
 * button passes the constructor's type and enabled flag to OffChatSettingCallback unchanged. The
 * dialog never alters enabled, so the callback receives the values fixed at construction.
 */
package dev.brasano.twtracker.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import dev.brasano.twtracker.R

class OffChatSettingDialog(context: Context, title: String, description: String, type: OffChatSettingType, private val callback: OffChatSettingCallback, enabled: Boolean) : Dialog(context) {

    private var dialog: Dialog

    enum class OffChatSettingType {
        SLOW_MODE, FOLLOWER_MODE, SUBSCRIBER_MODE, EMOTE_MODE, UNIQUE_CHAT_MODE, NONE_MODERATOR_CHAT_MODE
    }

    interface OffChatSettingCallback {
        fun onConfirm(type: OffChatSettingType, enabled: Boolean)
        fun onCancel(type: OffChatSettingType, enabled: Boolean)
    }

    init {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.off_chat_setting_dialog, null)

        v.findViewById<TextView>(R.id.title).text = title
        v.findViewById<TextView>(R.id.des).text = description;

        builder.setView(v)
        dialog = builder.create()
        // Not cancellable, so only the two buttons close it.
        dialog.setCancelable(false)

        v.findViewById<Button>(R.id.btnCancel).setOnClickListener { cancel(type, enabled) }
        v.findViewById<Button>(R.id.btnOK).setOnClickListener { ok(type, enabled) }
    }

    /**
     * Calls the callback before dismissing, whereas cancel dismisses first.
     */
    private fun ok(type : OffChatSettingType, enabled : Boolean) {
        callback.onConfirm(type, enabled)
        dialog.dismiss()
    }

    /**
     * Takes parameters, so this overload does not override Dialog.cancel().
     */
    private fun cancel(type : OffChatSettingType, enabled : Boolean) {
        dialog.dismiss()
        callback.onCancel(type, enabled)
    }

    fun showDialog() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
