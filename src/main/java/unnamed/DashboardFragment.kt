/*
 * Dashboard screen that shows the signed-in account from values cached on TwTrackerApplication and
 * refreshes follower and following counts on every resume. It also shares the channel address and
 * edits the description through a dialog. A submitted description is sent with an asynchronous API
 * call whose callback reports to FollowsViewModel. The view-model observers then close the
 * progress dialog and show the result. onCreateView must run first, because the click and observer
 * handlers read the lateinit binding and mViewModel it assigns.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.ads.AdRequest
import dev.brasano.twtracker.R
import dev.brasano.twtracker.TwTrackerApplication

/**
 * Also acts as the click listener for the edit icon and the description row.
 */
class DashboardFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: LayoutBindingBase
    lateinit var mViewModel: FollowsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        this.binding = (DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_dashboard, container,
                false) as LayoutBindingBase)
        this.binding.setDragging(this)
        this.binding.lifecycleOwner = this
        // ViewModelProviders.of(this) scopes the view model to the fragment, so it outlives a
        // recreated view for as long as the fragment lives.
        this.mViewModel = ViewModelProviders.of(this).get(FollowsViewModel::class.java)
        this.binding.setVm(this.mViewModel)

        // Copies the cached profile fields into a new UserInfo and publishes it through the view
        // model's userInfo LiveData.
        val userInfo = UserInfo()
        userInfo.createdAt = TwTrackerApplication.createdAt
        userInfo.displayName = TwTrackerApplication.displayName
        userInfo.logoUrl = TwTrackerApplication.logoUrl
        userInfo.viewCount = TwTrackerApplication.viewCount
        userInfo.description = TwTrackerApplication.description
        mViewModel.userInfo.value = userInfo

        // Observers are tied to the view's lifecycle, so a new view does not add more of them.
        mViewModel.listLoaded.observe(viewLifecycleOwner) { b -> onLoadFinished(this, b) }
        mViewModel.descriptionLoaded.observe(viewLifecycleOwner) { b -> onUpdateResult(this, b) }
        mViewModel.unauthorized.observe(viewLifecycleOwner) { b -> onUnauthorized(this, b) }
        // TextUtils.isEmpty is true for both null and empty, so either case shows "none".
        if (TextUtils.isEmpty(TwTrackerApplication.broadcasterType)) {
            binding.tvAccountType.text = "none"
        } else {
            binding!!.tvAccountType.text = TwTrackerApplication.broadcasterType

        }
        binding.tvViewCount.text = StringBuilder("").append(formatCount(TwTrackerApplication.viewCount)).toString()
        binding.tvCreatedAt.text = firstToken(TwTrackerApplication.createdAt)
        binding.tvShare.text = "Share"
        binding.btnShare.setOnClickListener { v -> onShareClicked(this, v) }
        // A fresh ad request is made every time the view is created.
        var mAdRequest = AdRequest.Builder().build()
        binding.adView.loadAd(mAdRequest)
        binding!!.imgEdit.setOnClickListener(this)
        binding!!.rlDes.setOnClickListener(this)
        return binding.root
    }

    /**
     * Counts are fetched again on each resume, so returning to the screen refreshes them.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadFollowerCount(TwTrackerApplication.userId)
        mViewModel.loadFollowingCount(TwTrackerApplication.userId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both targets open the same edit dialog; other view ids are ignored.
            R.id.imgEdit, R.id.rlDes -> {

                val dialogBuilder = AlertDialog.Builder(requireContext())
                val inflater = LayoutInflater.from(requireContext())
                val dialogView = inflater.inflate(R.layout.dialog_edit_des, null)
                val btnCanel = dialogView.findViewById<Button>(R.id.btnCanel)
                val btnSummit = dialogView.findViewById<Button>(R.id.btnSubmit)
                val textView = dialogView.findViewById<EditText>(R.id.edt)
                dialogBuilder.setView(dialogView)
                val builder = dialogBuilder.create()
                builder.show()
                builder.setCanceledOnTouchOutside(true)
                // The window is taken from the created dialog, and the keyboard is forced visible
                // so typing can start right after focus is requested.
                builder.getWindow()!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                textView.requestFocus()

                // Prefills the current description and puts the cursor at its end.
                textView.setText(TwTrackerApplication.description)
                textView.setSelection(textView.text.length)
                // Restores the hint whenever the field is cleared.
                textView.addTextChangedListener(HintTextWatcher(textView))
                btnCanel.setOnClickListener { v -> onCancelEditClicked(builder, v) }
                btnSummit.setOnClickListener { v -> onSubmitDescription(textView, this, builder, v) }

            }
        }
    }

    companion object {
        /**
         * Sends a plain-text ACTION_SEND intent directly, without a chooser wrapper.
         */
        private fun onShareClicked(fragment: DashboardFragment, v: View) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            // The shared text is the channel address built from displayName.
            sendIntent.putExtra(Intent.EXTRA_TEXT, StringBuilder("https://www.twitch.tv/").append(TwTrackerApplication.displayName).toString())
            sendIntent.type = "text/plain"
            fragment.startActivity(sendIntent)
        }

        /**
         * The Boolean payload is ignored; any emission only closes the progress dialog.
         */
        private fun onLoadFinished(fragment: DashboardFragment, b: Boolean?) {
            fragment.dismissProgressDialog()
        }

        /**
         * b is unboxed with !!, so a null emission throws NullPointerException. On success the
         * description view is refreshed from TwTrackerApplication.description, not from the dialog
         * text.
         */
        private fun onUpdateResult(fragment: DashboardFragment, b: Boolean?) {
            fragment.dismissProgressDialog()
            if (b!!) {
                fragment.showToast("Update successful")
                fragment.binding.tvDescription.setText(TwTrackerApplication.description)
            } else {
                fragment.showToast("Update error")
            }
        }

        /**
         * Only a true value shows the dialog; false is ignored.
         */
        private fun onUnauthorized(fragment: DashboardFragment, unauthorized: Boolean) {
            if (unauthorized) {
                fragment.showFeatureUnavailableDialog()
            }
        }

        private fun onCancelEditClicked(builder: Dialog, v: View) {
            builder.dismiss()
        }

        /**
         * Checks run in order: empty text shows a prompt, and text equal to the current
         * description shows a no-change message. Only otherwise does the dialog close, a progress
         * dialog appear and the update get queued.
         */
        private fun onSubmitDescription(textView: EditText, fragment: DashboardFragment, builder: Dialog, v: View) {
            if (TextUtils.isEmpty(textView.text.toString())) {
                fragment.showToast(fragment.getString(R.string.please_input_des))
            } else if (textView.text.toString() == TwTrackerApplication.description) {
                fragment.showToast(fragment.getString(R.string.des_no_change))
            } else {
                builder.dismiss()
                fragment.showProgressDialog("Updating...", false)
                val viewModel = fragment.mViewModel
                val description = textView.text.toString()
                val callback = DescriptionCallback(viewModel)
                // The value saved under TWITCH_ACCESS_TOKEN in default shared preferences is
                // prefixed with "Bearer ".
                val token = "Bearer " + PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
                        .getString("TWITCH_ACCESS_TOKEN", "")
                // enqueue runs the request asynchronously. Its result reaches the view model
                // through DescriptionCallback wrapped in ApiCallbackAdapter. If service is null,
                // !! throws.
                TwitchApi.service!!.updateUserDescription(token, description).enqueue(ApiCallbackAdapter(callback))
            }
        }
    }
}
