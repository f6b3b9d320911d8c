/*
 * Base activity giving subclasses shared toast, progress and dialog helpers; each UI object lives
 * in a nullable field that is created on first use and reused afterwards. The feature dialog's
 * buttons call dismissFeatureDialog or logoutAndRestart, and logoutAndRestart wipes the default
 * preferences and sends the user to LoginActivity. Methods that take a View can serve as click
 * handlers, and they assume their dialog field is already set.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

import dev.brasano.twtracker.R
import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.view.app.LoginActivity

open class BaseFollowActivity : AppCompatActivity() {
    @JvmField
    var toast: Toast? = null
    @JvmField
    var confirmDialog: Dialog? = null
    @JvmField
    var featureDialog: Dialog? = null
    @JvmField
    var progressDialog: ProgressDialog? = null

    /**
     * Simple name of the runtime subclass, not of BaseFollowActivity.
     */
    val className: String = this.javaClass.simpleName

    fun dismissFeatureDialog(view: View) {
        featureDialog!!.dismiss()
    }

    fun logoutAndRestart(view: View) {
        featureDialog!!.dismiss()
        // Clearing everything, then writing only PREF_RUN_APP_FIRST_TIME as "1", leaves that key
        // as the sole entry.
        var editor = PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext).edit()
        editor.clear()
        editor.apply()
        editor = PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext).edit()
        editor.putString("PREF_RUN_APP_FIRST_TIME", "1")
        editor.apply()
        // From LoginActivity nothing is started; elsewhere finishAffinity finishes this activity
        // and those below it in the task.
        if (this !is LoginActivity) {
            val i = Intent(this, LoginActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            finishAffinity()
        }
    }

    /**
     * Throws NullPointerException when confirmDialog was never assigned.
     */
    fun dismissConfirmDialog(view: View) {
        confirmDialog!!.dismiss()
    }

    fun hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    fun showFeatureDialog() {
        // The dialog is built and wired only once; later calls just reshow the same dialog if it
        // is hidden.
        if (featureDialog == null) {
            val builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val customView = inflater.inflate(R.layout.dialog_feature_not_available, null)
            builder.setView(customView)
            featureDialog = builder.create()
            featureDialog!!.show()
            featureDialog!!.setCanceledOnTouchOutside(true)
            val txtContent = customView.findViewById<TextView>(R.id.content)
            txtContent.text = getString(R.string.authen_error_notice)
            val btnSubmit = customView.findViewById<Button>(R.id.btnSubmit)
            val btnCancel = customView.findViewById<Button>(R.id.btnCancel)
            btnCancel.visibility = View.VISIBLE
            btnCancel.setOnClickListener { dismissFeatureDialog(it) }
            btnSubmit.setOnClickListener { logoutAndRestart(it) }
        } else if (!featureDialog!!.isShowing) {
            featureDialog!!.show()
        }
    }

    fun showProgressDialog(message: String, isCancelable: Boolean) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this, R.style.AppTheme_CustomDialog)
        }
        // While the dialog is already showing, the new message and cancelable flag are not
        // applied.
        if (!progressDialog!!.isShowing) {
            progressDialog!!.setMessage(message)
            progressDialog!!.setCancelable(isCancelable)
            progressDialog!!.show()
        }
    }

    fun showToastResource(resourceId: Int) {
        showToast(getString(resourceId))
    }

    /**
     * One Toast is reused: each call swaps its text and shows it again.
     */
    fun showToast(message: String?) {
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_LONG)
        }
        toast!!.setText(message)
        toast!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
