/*
 * Shows a title and message in an AlertDialog as soon as it is constructed and forwards the two
 * button taps to NoticeListener. The buttons do not dismiss the dialog, so the caller closes it
 * with dismissIfShowing. A touch outside the dialog closes it without any listener call.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import dev.brasano.twtracker.R

class NoticeDialog(context: Context, listener: NoticeListener, title: String, content: String) : Dialog(context) {
    var dialog: Dialog? = null
    private var context: Context? = context
    private var listener: NoticeListener? = listener
    interface NoticeListener {
        fun onConfirm()
        fun onCancel()
    }

    init {
        val builder = AlertDialog.Builder(context)
        val mView = LayoutInflater.from(context).inflate(R.layout.dialog_notice, null)

        mView.findViewById<TextView>(R.id.title).text = title
        mView.findViewById<TextView>(R.id.content).text = content

        val cancel = mView.findViewById<Button>(R.id.btnCancel)
        val confirm = mView.findViewById<Button>(R.id.btnSubmit)

        builder.setView(mView)

        dialog = builder.create()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.show()
        cancel.setOnClickListener { view -> onCancelClick(view) }
        confirm.setOnClickListener { view -> onConfirmClick(view) }
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
    }

    /**
     * Checks for null and isShowing first, so repeat calls, or calls after an outside-touch
     * dismissal, do nothing.
     */
    fun dismissIfShowing() {
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }
}
