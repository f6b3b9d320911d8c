/*
 * Shows the details of one follower or followed user passed in through the launching intent, and
 * lets the signed-in user check the follow relation, share the profile link, block, ban, or open
 * the profile in Twitch. onCreate binds the layout to a FollowsViewModel, starts the count and
 * user-info loads and registers observers. The view model's LiveData then drives the private
 * handlers, which hide progress and show toasts or notice dialogs. Each network action reads the
 * access token from default shared preferences and enqueues a call through ApiCallbackAdapter
 * wrapping a callback that reports back into the same view model. The notice and ban dialogs are
 * created on first use and reshown afterwards.
 */
package dev.brasano.twtracker.view.app

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

import dev.brasano.twtracker.R
import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.android_service.ResumeApplicationService
import dev.brasano.twtracker.model.FollowerInfo

import java.util.Random

import unnamed.ApiCallbackAdapter
import unnamed.BanCallback
import unnamed.BanUserDialog
import unnamed.BaseFollowActivity
import unnamed.BaseFollowBinding
import unnamed.FollowsViewModel
import unnamed.BlockCallback
import unnamed.ShowInterstitialAdListener
import unnamed.NoticeDialog
import unnamed.TimeoutRequest
import unnamed.TwitchApi
import unnamed.UserBody
import unnamed.UserInfoCallback

class FollowerDetailActivity : BaseFollowActivity() {

    lateinit var binding: BaseFollowBinding
    lateinit var mViewModel: FollowsViewModel
    /**
     * Set from the "followerInfo" extra in onCreate; nearly every action dereferences it with !!,
     * so the activity needs that extra to be present.
     */
    var followerInfo: FollowerInfo? = null
    /**
     * Read from the "type" extra, defaulting to 2; only the value 1 is tested, and it flips the
     * direction of the follow check and picks the messages, so every other value behaves like 2.
     */
    var followType = 0
    /**
     * Assigned this in onCreate; the listener objects use it because inside an object expression
     * this refers to the listener, not the activity.
     */
    lateinit var mContext: Context


    //Block dialog
    var blockDialog: NoticeDialog? = null
    /**
     * Confirming dismisses the notice and opens UserBlockedkActivity with type "TYPE_BLOCKED".
     * Both callbacks assume blockDialog was assigned before the dialog reports a choice; this
     * listener is only handed to the dialog created in handleBlockResult.
     */
    val blockListener = object : NoticeDialog.NoticeListener{
        override fun onConfirm() {
            blockDialog!!.dismissIfShowing()
            val intent = Intent(mContext, UserBlockedkActivity::class.java)
            intent.putExtra("type", "TYPE_BLOCKED")
            startActivity(intent)
        }

        override fun onCancel() {
            blockDialog!!.dismissIfShowing()
        }
    }

    var banDialog: NoticeDialog? = null
    /**
     * Same pattern as blockListener for the ban notice, opening UserBlockedkActivity with type
     * "TYPE_BANNED" instead.
     */
    val banListener = object : NoticeDialog.NoticeListener{
        override fun onConfirm() {
            banDialog!!.dismissIfShowing()
            val intent = Intent(mContext, UserBlockedkActivity::class.java)
            intent.putExtra("type", "TYPE_BANNED")
            startActivity(intent)
        }

        override fun onCancel() {
            banDialog!!.dismissIfShowing()
        }
    }

    var reportDialog: BanUserDialog? = null
    var reportListener = object : BanUserDialog.BanListener{
        // The signed-in user's id is sent as both broadcaster and moderator, so the ban targets
        // the user's own channel with that user acting as moderator. The duration and reason
        // chosen in the dialog go into TimeoutRequest, and BanCallback reports the outcome to
        // mViewModel, which reaches handleBanResult through banResult.
        override fun onBan(duration: Int, reason: String) {
            val user_id = followerInfo!!.userId
            val api = TwitchApi.service!!
            val broadcaster_id = TwTrackerApplication.userId!!
            val moderator_id = TwTrackerApplication.userId!!
            val callback = BanCallback(mViewModel)
            api.banUser("Bearer " + PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext).getString("TWITCH_ACCESS_TOKEN", ""), broadcaster_id, moderator_id, UserBody(TimeoutRequest(user_id, reason, duration))).enqueue(ApiCallbackAdapter(callback))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = this
        //Get binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follower_detail)
        // Lets layout expressions observe LiveData exposed by the view model; without an owner,
        // bound LiveData values would not refresh the views.
        binding.setLifecycleOwner(this)

        //Get view model
        mViewModel = ViewModelProviders.of(this).get(FollowsViewModel::class.java)
        binding.setViewModel(mViewModel)

        // A missing extra yields null here and the first !! below throws; an extra of another type
        // throws ClassCastException.
        followerInfo = intent.getSerializableExtra("followerInfo") as FollowerInfo?
        followType = intent.getIntExtra("type", 2)
        binding.setLevel(followType)
        binding.setContext(mContext)

        //Observe
        mViewModel.listLoaded.observe(this) { onLoadFinished(it) }
        mViewModel.followingStatus.observe(this) { showFollowResult(it) }
        mViewModel.blockResult.observe(this) { handleBlockResult(it) }
        mViewModel.unauthorized.observe(this) { onUnauthorized(it) }
        mViewModel.banResult.observe(this) { handleBanResult(it) }

        //Init tool bar
        setSupportActionBar(binding.toolbar)
        // Non-null right after setSupportActionBar; shows the up arrow that the navigation
        // listener below turns into finish().
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        //Register Click events
        binding.toolbar.setNavigationOnClickListener { onCloseClicked(it) }
        binding.btnBlock.setOnClickListener { showBlockDialog(it) }
        binding.btnCheckFollow.setOnClickListener { checkFollow(it) }
        binding.btnShare.setOnClickListener { shareProfile(it) }
        binding.btnBan.setOnClickListener { showReportDialog(it) }

        //Load follower count
        mViewModel.loadFollowerCount(followerInfo!!.userId)
        mViewModel.loadFollowingCount(followerInfo!!.userId)

        //Load more user info
        val callback = UserInfoCallback(mViewModel)
        val api = TwitchApi.service!!
        api.getUserById("Bearer " + PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext).getString("TWITCH_ACCESS_TOKEN", ""), followerInfo!!.userId).enqueue(ApiCallbackAdapter(callback))
    }

    /**
     * When the list load complete
     */
    private fun onLoadFinished(loaded: Boolean) {
        hideProgressDialog()
    }

    /**
     * Handle follow status
     * @param status The follow status result. True if the user currently follow this user.
     */
    private fun showFollowResult(status: Boolean) {
        // Four cases: followed with type 1 or other types each get a different toast; not followed
        // with type 1 gets a toast; not followed otherwise opens a dialog offering to open the
        // Twitch profile. Each message is formatted with the viewed user's name.
        hideProgressDialog()
        if (status) {
            if (followType == 1) {
                val format = getString(R.string.followed_content1)
                showToast(java.lang.String.format(format, followerInfo!!.userName))
            } else {
                val format = getString(R.string.followd_content2)
                showToast(java.lang.String.format(format, followerInfo!!.userName))
            }
        } else {
            if (followType == 1) {
                val format = getString(R.string.not_follow_content2)
                showToast(java.lang.String.format(format, followerInfo!!.userName))
            } else {
                // The dialog is shown before its button listener and texts are set; this works
                // because they are set on the inflated views inside it.
                val builder = AlertDialog.Builder(this)
                val inflater = layoutInflater
                val dialogLayout = inflater.inflate(R.layout.dialog_feature_not_available, null)
                builder.setView(dialogLayout)
                val dialog = builder.create()
                dialog.show()
                dialog.setCanceledOnTouchOutside(true)
                // Set buttons listener

                dialogLayout.findViewById<Button>(R.id.btnSubmit).setOnClickListener { view -> openTwitchProfile(dialog, view) }

                dialogLayout.findViewById<TextView>(R.id.title).text = getString(R.string.not_followed)
                val contentView = dialogLayout.findViewById<TextView>(R.id.content)
                val format = getString(R.string.not_follow_content)
                contentView.text = java.lang.String.format(format, followerInfo!!.userName)
            }
        }
    }

    /**
     * On a refused token
     * @param unauthorized Whether the token was refused
     */
    private fun onUnauthorized(unauthorized: Boolean) {
        // A false value is ignored and shows nothing.
        if (unauthorized)
            showFeatureDialog()
    }

    /**
     * Handle block result
     * @param status The block status result
     */
    private fun handleBlockResult(status: Boolean) {
        if (status) {
            val title = getString(R.string.block_success_title)
            val content = getString(R.string.block_success_content)
            // The first success creates the notice; later successes reshow the existing one only
            // if it is not already visible, so repeated results never stack dialogs.
            if (blockDialog == null) {
                blockDialog = NoticeDialog(mContext, blockListener, title, content)
            } else {
                blockDialog!!.dialog?.let {
                    if (!it.isShowing)
                        it.show()
                }
            }
        } else {
            // A failed block only gets a short toast; no dialog is created.
            Toast.makeText(mContext, getString(R.string.block_error_notice), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handle ban result
     * @param status The ban status result
     */
    private fun handleBanResult(status: Boolean) {
        if (status) {
            val title = getString(R.string.dialog_banned_title)
            val content = getString(R.string.dialog_banned_content)
            // Mirrors handleBlockResult: created on first success, reshown later only if hidden.
            if (banDialog == null) {
                banDialog = NoticeDialog(mContext, banListener, title, content)
            } else {
                banDialog!!.dialog?.let {
                    if (!it.isShowing)
                        it.show()
                }
            }
        } else {
            Toast.makeText(mContext, getString(R.string.ban_error_notice), Toast.LENGTH_SHORT).show()
        }
    }

    fun onCloseClicked(v: View) {
        finish()
    }

    /**
     * Show block dialog
     * @param v the view
     */
    fun showBlockDialog(v: View) {
        // A new dialog is built on every tap, unlike the cached ban dialog.
        val builder = AlertDialog.Builder(mContext)

        // Find the dialog views
        val dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_block, null)
        val buttonCancel = dialogLayout.findViewById<Button>(R.id.btnCancel)
        val buttonSubmit = dialogLayout.findViewById<Button>(R.id.btnSubmit)
        val typeGroup = dialogLayout.findViewById<RadioGroup>(R.id.blockTypeGroup)
        val reasonGroup = dialogLayout.findViewById<RadioGroup>(R.id.rgReason)

        builder.setView(dialogLayout)

        val dialog: Dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

        buttonCancel.setOnClickListener { view -> dismissDialog(dialog, view) }
        buttonSubmit.setOnClickListener { view -> submitBlock(typeGroup, reasonGroup, dialog, view) }
    }

    /**
     * Check the follow relation between the current user and this user
     * @param v the view
     */
    fun checkFollow(v: View) {
        // With followType 1 the viewed user is checked as following the signed-in user; otherwise
        // the signed-in user is checked as following the viewed user. The answer arrives through
        // followingStatus in showFollowResult.
        if (followType == 1)
            mViewModel.checkFollowing(followerInfo!!.userId, TwTrackerApplication.userId)
        else
            mViewModel.checkFollowing(TwTrackerApplication.userId, followerInfo!!.userId)
    }

    /**
     * Share profile
     * @param v the view
     */
    fun shareProfile(v: View) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://www.twitch.tv/" + followerInfo!!.userName)
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
    }

    /**
     * Show ban user dialog
     * @param v The view
     */
    fun showReportDialog(v: View) {
        if (reportDialog == null) {
            // If the user name is null, let returns null and reportDialog stays null, so nothing
            // appears and the next tap tries again.
            reportDialog = followerInfo!!.userName?.let { BanUserDialog(mContext, it, reportListener) }
        } else {
            if (!reportDialog!!.dialog.isShowing)
                reportDialog!!.dialog.show()
        }
    }

    /**
     * Dismiss the dialog
     * @param dialog the dialog instance
     * @param v the view
     */
    private fun dismissDialog(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Submit block
     * @param typeGroup The block type group instance
     * @param reasonGroup The block reason group instance
     * @param dialog The dialog instance
     * @param v The view
     */
    private fun submitBlock(typeGroup: RadioGroup, reasonGroup: RadioGroup, dialog: Dialog, v: View) {
        // Any selection other than radioChat, including no selection (checkedRadioButtonId is -1),
        // maps to "whisper"; an unmatched reason maps to "other".
        val type = if (typeGroup.checkedRadioButtonId == R.id.radioChat) "chat" else "whisper"
        val reason: String = when {
            reasonGroup.checkedRadioButtonId == R.id.radioSpam -> "spam"
            reasonGroup.checkedRadioButtonId == R.id.radioHarassment -> "harassment"
            else -> "other"
        }

        val userId = followerInfo!!.userId
        val callback = BlockCallback(mViewModel)
        val token = "Bearer " + PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext).getString("TWITCH_ACCESS_TOKEN", "")
        val api = TwitchApi.service!!
        // BlockCallback reports into mViewModel, which delivers the outcome to handleBlockResult
        // through blockResult.
        api.blockUser(token, userId, type, reason).enqueue(ApiCallbackAdapter(callback))

        // The dialog closes right after the request is queued, without waiting for its result.
        dialog.dismiss()

        //Display ad if random
        val random = Random()
        // nextInt(3) returns 0, 1 or 2 evenly, so an interstitial is requested on about one submit
        // in three.
        val index = random.nextInt(3)
        if (index == 1) {
            val ad = InterstitialAd(mContext)
            ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
            ad.loadAd(AdRequest.Builder().build())
            // Showing the ad is left to ShowInterstitialAdListener, which is given the ad
            // instance.
            ad.setAdListener(ShowInterstitialAdListener(ad))
        }
    }

    /**
     * Open twitch profile and handle overlay permission
     * @param dialog The alert dialog instance
     * @param v The view
     */
    private fun openTwitchProfile(dialog: AlertDialog, v: View) {
        val connMgr = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        var needGo = true
        // Without a connected active network only the no_internet toast appears, and the dialog is
        // still dismissed below.
        if (networkInfo != null && networkInfo.isConnected) {
            // Settings.canDrawOverlays exists only from API 23, so on 22 and below the service is
            // started without checking the overlay permission.
            if (Build.VERSION.SDK_INT <= 22) {
                needGo = true
                val resumeAppIntent = Intent(mContext, ResumeApplicationService::class.java)
                resumeAppIntent.putExtra("followerInfo", followerInfo)
                mContext.startService(resumeAppIntent)
            } else {
                if (Settings.canDrawOverlays(mContext)) {
                    needGo = true
                    val resumeAppIntent = Intent(mContext, ResumeApplicationService::class.java)
                    resumeAppIntent.putExtra("followerInfo", followerInfo)
                    mContext.startService(resumeAppIntent)
                } else {
                    // Without the overlay permission, the settings page for this package opens
                    // with request code 100 and the profile is not opened on this tap.
                    needGo = false
                    //If the draw over permission is not available open the settings screen
                    //to grant the permission.
                    val intentResume = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + mContext.packageName))
                    startActivityForResult(intentResume, 100)
                }
            }
            if (needGo) {
                val uri = Uri.parse("https://www.twitch.tv/" + followerInfo!!.userName)
                // The Twitch app is tried first through its package name; if starting it throws,
                // the same URL is retried without a package so any handler such as a browser can
                // open it, and the exception message is toasted.
                try {
                    val playTwitch = Intent(Intent.ACTION_VIEW)
                    playTwitch.setPackage("tv.twitch.android.app")
                    playTwitch.data = uri
                    startActivity(playTwitch)
                } catch (ex: Exception) {
                    val playTwitch = Intent(Intent.ACTION_VIEW)
                    playTwitch.data = uri
                    startActivity(playTwitch)
                    showToast(ex.localizedMessage)
                }
            }
        } else {
            showToastResource(R.string.no_internet)
        }
        dialog.dismiss()
    }

    override fun onResume() {
        super.onResume()

        //Display ad
        val ad = findViewById<AdView>(R.id.adView)
        ad.loadAd(AdRequest.Builder().build())

        //Stop the resume application service
        var intent = Intent(mContext, ResumeApplicationService::class.java)
        mContext.stopService(intent)

        intent = Intent(mContext, ResumeApplicationService::class.java)
        mContext.stopService(intent)
    }
}
