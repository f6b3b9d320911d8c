/*
 * Builds and immediately shows a ban form in an AlertDialog held in the dialog field. The form has
 * day, hour and minute spinners fed from string-array resources, plus a reason box whose live
 * counter turns to the accent colour past 500 characters. Submitting sums the three spinners into
 * seconds, passes them with the reason to BanListener, then dismisses. An over-long reason only
 * shows a toast and keeps the form open. Cancel dismisses without calling the listener.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import dev.brasano.twtracker.R

class BanUserDialog(context: Context, name: String, listener: BanListener) : Dialog(context) {
    lateinit var dialog: Dialog
    private var context: Context? = context
    private var listener: BanListener? = listener
    /**
     * Receives the ban duration in seconds and the reason text, which is at most 500 characters by
     * the time it is called.
     */
    interface BanListener {
        fun onBan(duration: Int, reason: String)
    }
    companion object {
        /**
         * Sits in the companion object, so it has no outer instance and takes the dialog
         * explicitly to reach its context for colour lookups. Only afterTextChanged does any work,
         * and it recounts the whole text on every edit.
         */
        class CharCountWatcher(private val text: EditText, private val counter: TextView, private val dialog: BanUserDialog) : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val count = text.text.toString().length
                counter.text = "$count/500"

                // Exactly 500 characters stays white, matching the check in onBanClick, which
                // accepts 500 and rejects 501.
                if (count > 500) {
                    counter.setTextColor(dialog.context?.resources?.getColor(R.color.colorAccent)!!)
                } else {
                    counter.setTextColor(dialog.context?.resources?.getColor(R.color.pure_white)!!)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        }
    }

    init {
        val builder = AlertDialog.Builder(context)
        val mView = LayoutInflater.from(context).inflate(R.layout.dialog_ban_user, null)

        mView.findViewById<TextView>(R.id.content).text = "Do you want to ban $name from chat room? Please input information below before submit"

        val daySp = mView.findViewById<Spinner>(R.id.spDay)
        val dayAdapter = ArrayAdapter<String>(context, R.layout.spinner_list, context.resources.getStringArray(R.array.day))
        dayAdapter.setDropDownViewResource(R.layout.spinner_list)
        daySp.adapter = dayAdapter
        // Preselects the second entry of the day array, while hour and minute start at their first
        // entry.
        daySp.setSelection(1)
        val hourSp = mView.findViewById<Spinner>(R.id.spHour)
        val hourAdapter = ArrayAdapter<String>(context, R.layout.spinner_list, context.resources.getStringArray(R.array.hour))
        dayAdapter.setDropDownViewResource(R.layout.spinner_list)
        hourSp.adapter = hourAdapter
        hourSp.setSelection(0)
        val minuteSp = mView.findViewById<Spinner>(R.id.spMinute)
        val minuteAdapter = ArrayAdapter<String>(context, R.layout.spinner_list, context.resources.getStringArray(R.array.minute))
        dayAdapter.setDropDownViewResource(R.layout.spinner_list)
        minuteSp.adapter = minuteAdapter
        minuteSp.setSelection(0)

        val cancel = mView.findViewById<Button>(R.id.btnCanel)
        val confirm = mView.findViewById<Button>(R.id.btnSubmit)
        val reasonEdt = mView.findViewById<EditText>(R.id.edt)
        val indexTv = mView.findViewById<TextView>(R.id.tvIndex)

        reasonEdt.addTextChangedListener(CharCountWatcher(reasonEdt, indexTv, this))

        builder.setView(mView)

        // The dialog field must be assigned here because both click handlers dismiss through it.
        dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

        cancel.setOnClickListener(this::onCancelClick)
        confirm.setOnClickListener{ view: View ->
            onBanClick(daySp, hourSp, minuteSp, reasonEdt, view)
        }
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    private fun onBanClick(daySp: Spinner, hourSp: Spinner, minuteSp: Spinner, edt: EditText, view: View) {
        // Each selected spinner entry must parse as an integer. For example, 1 day, 2 hours and 30
        // minutes gives 86400 + 7200 + 1800 = 95400 seconds.
        val durationInSecond = (daySp.selectedItem.toString().toInt()*24*60*60) +
                (hourSp.selectedItem.toString().toInt()*60*60) +
                (minuteSp.selectedItem.toString().toInt()*60)

        if (edt.text.toString().length <= 500) {
            listener?.onBan(durationInSecond, edt.text.toString())
            dialog.dismiss()
        } else {
            // The dialog stays open so the user can shorten the reason and submit again.
            Toast.makeText(context, "Your reason is too long. Please correct error before submit", Toast.LENGTH_LONG).show()
        }
    }
}
