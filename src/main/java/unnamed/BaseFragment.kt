/*
 * Base fragment that gives subclasses one shared progress dialog, one reusable toast and a dialog
 * for failed authorization. Each is built on first use and kept in a field, so later calls reuse
 * it instead of stacking new windows. The authorization dialog's confirm button wipes the default
 * shared preferences, marks the app as run for the first time again and restarts at LoginActivity
 * in a new task. Dismissal does nothing once the host activity is gone or finishing.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import dev.brasano.twtracker.R
import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.view.app.LoginActivity

open class BaseFragment : Fragment() {
    /**
     * Built once by showProgressDialog and reused afterwards; stays null until that first call.
     */
    var progressDialog: ProgressDialog? = null
    var toast: Toast? = null
    var dialog: Dialog? = null

    /**
     * Simple class name of the runtime subclass, not BaseFragment, since javaClass is resolved per
     * instance.
     */
    var TAG: String = javaClass.simpleName

    fun dismissProgressDialog() {
        // No-op when detached or when the activity is finishing or destroyed, so a late callback
        // cannot touch a dead window.
        if (activity == null || activity!!.isDestroyed || activity!!.isFinishing)
            return

        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    fun showFeatureUnavailableDialog(){
        // The dialog is built and wired only once; later calls just re-show the same instance if
        // it was dismissed.
        if(dialog == null){
            val dialogBuilder = AlertDialog.Builder(activity)
            val inflater = layoutInflater
            val customView = inflater.inflate(R.layout.dialog_feature_not_available, null)
            dialogBuilder.setView(customView)
            dialog = dialogBuilder.create()
            dialog!!.show()
            dialog!!.setCanceledOnTouchOutside(true)

            val content = customView.findViewById<TextView>(R.id.content)
            content.text = "Your authorization is failed." +
                    "If you want continue use this feature, please logout and login again " +
                    "to use it. " +
                    "Sorry about this inconvenience. Thank you"

            val btnSubmit = customView.findViewById<Button>(R.id.btnSubmit)
            val btnCancel = customView.findViewById<Button>(R.id.btnCancel)
            btnCancel.visibility = View.VISIBLE

            btnCancel.setOnClickListener {
                dialog!!.dismiss()
            }

            btnSubmit.setOnClickListener {
                dialog!!.dismiss()

                // The dialog is dismissed even when the fragment has already lost its activity;
                // only the logout steps are skipped then.
                val activity = activity ?: return@setOnClickListener

                val editor = PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext).edit()
                editor.clear()
                editor.apply()

                // A second editor writes the first-run flag after the clear, so the flag survives
                // the wipe of every other key.
                val editor2 = PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext).edit()
                editor2.putString("PREF_RUN_APP_FIRST_TIME", "1")
                editor2.apply()

                // Inside LoginActivity no new login screen is launched.
                if(activity !is LoginActivity){
                    val loginIntent = Intent(activity, LoginActivity::class.java)
                    // CLEAR_TOP with NEW_TASK, plus finishAffinity closing this activity and those
                    // below it with the same affinity, keeps Back from returning to the logged-out
                    // screens.
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(loginIntent)
                    activity.finishAffinity()
                }
            }
        }else if(!dialog!!.isShowing){
            dialog!!.show()
        }
    }

    fun showProgressDialog(message: String?, isCancelable: Boolean) {
        var msg = message
        // Message and cancelable flag apply only when the dialog is first built:
        // showProgressDialog(null, false) then showProgressDialog("Saving", true) still shows the
        // loading text and cannot be cancelled.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(context, R.style.AppTheme_CustomDialog)
            msg = if (TextUtils.isEmpty(msg))
                getString(R.string.loading)
            else
                msg
            progressDialog!!.setMessage(msg)
            progressDialog!!.setCancelable(isCancelable)
        }

        if (!progressDialog!!.isShowing)
            progressDialog!!.show()
    }

    fun showToast(text: String?) {
        // The toast is created once with empty text while an activity is attached; without one
        // nothing is shown and the next call tries again.
        if (toast == null) {
            toast = if (activity != null)
                Toast.makeText(activity!!,
                        "",
                        Toast.LENGTH_LONG)
            else
                null
        }
        if (toast != null) {
            toast!!.setText(text)
            toast!!.show()
        }

    }

    /**
     * Empty override, so subclasses need not call super.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}
}
