/*
 * Lets the user view and change chat modes for the stored user id through six switches, while
 * occasionally showing interstitial ads. onCreate wires the binding and view model, requests the
 * current settings and subscribes to the view model's LiveData. A switch click reaches onClick,
 * which opens either an OffChatSettingDialog or an EditChatSettingDialog depending on the switch
 * and its new state. The two listener objects send updateChatSettings requests whose callbacks
 * receive viewModel, and the companion handlers react to its LiveData by hiding progress, showing
 * errors or undoing a switch. The switches carry the shared state: a click flips one first, and
 * cancel or failure paths flip it back.
 */
package dev.brasano.twtracker.view.app

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

import dev.brasano.twtracker.R
import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.view.dialog.EditChatSettingDialog
import dev.brasano.twtracker.view.dialog.OffChatSettingDialog

import java.util.Random

import unnamed.ApiCallbackAdapter
import unnamed.BaseFollowActivity
import unnamed.ChatFollowerModeSetting
import unnamed.SlowModeUpdateCallback
import unnamed.FollowerModeUpdateCallback
import unnamed.ChatSettingsSaveCallback
import unnamed.ChatSettingsViewModel
import unnamed.ChatSlowModeSetting
import unnamed.ChatSettingsBindingBase
import unnamed.ChatSettingsLoadCallback
import unnamed.EmoteModeBody
import unnamed.EmoteModeCallback
import unnamed.FollowerModeCallback
import unnamed.FollowerModeSetting
import unnamed.NonModeratorChatDelayCallback
import unnamed.NonModeratorChatSetting
import unnamed.NonModeratorChatDelaySetting
import unnamed.SelectableItem
import unnamed.ShowInterstitialAdListener
import unnamed.SlowModeCallback
import unnamed.SlowModeSetting
import unnamed.SubscriberModeBody
import unnamed.SubscriberModeCallback
import unnamed.TwitchApi
import unnamed.UniqueChatModeBody
import unnamed.UniqueChatModeCallback

/**
 * Implements View.OnClickListener itself, so a single onClick handles all six switches by view id.
 */
class ChatSettingActivity : BaseFollowActivity(), View.OnClickListener {
    lateinit var binding: ChatSettingsBindingBase
    lateinit var viewModel: ChatSettingsViewModel
    /**
     * Set to this activity at the start of onCreate and used as the Context for dialogs and
     * interstitial ads, so it must be set before any listener runs.
     */
    lateinit var mConText: Context

    /**
     * Handles dialogs that toggle a boolean mode or turn off a mode that has a value: confirm
     * sends the update, and cancel restores the switch.
     */
    private val offChatSettingListener = object : OffChatSettingDialog.OffChatSettingCallback {
        // enabled is the switch's checked state captured when the dialog opened. For slow and
        // follower mode it is always false, and for moderator delay it is false in that branch.
        override fun onConfirm(type: OffChatSettingDialog.OffChatSettingType, enabled: Boolean) {
            when (type) {
                OffChatSettingDialog.OffChatSettingType.SLOW_MODE -> {
                    // Built with no arguments, and the callback is given viewModel so the outcome
                    // reaches the view model.
                    val body = SlowModeSetting()
                    val callback = SlowModeUpdateCallback(viewModel)
                    // Every branch passes TwTrackerApplication.userId as both id arguments and
                    // differs only in body and callback. service is force-unwrapped, so a null
                    // service throws here.
                    TwitchApi.service!!.updateChatSettings(
                        authHeader(), TwTrackerApplication.userId, TwTrackerApplication.userId, body
                    ).enqueue(ApiCallbackAdapter(callback))
                }
                OffChatSettingDialog.OffChatSettingType.FOLLOWER_MODE -> {
                    val body = FollowerModeSetting()
                    val callback = FollowerModeUpdateCallback(viewModel)
                    TwitchApi.service!!.updateChatSettings(
                        authHeader(), TwTrackerApplication.userId, TwTrackerApplication.userId, body
                    ).enqueue(ApiCallbackAdapter(callback))
                }
                OffChatSettingDialog.OffChatSettingType.SUBSCRIBER_MODE -> {
                    // enabled is the switch's new checked state, so it is the value requested:
                    // switching subscriber mode on sends SubscriberModeBody(true).
                    val body = SubscriberModeBody(enabled)
                    val callback = SubscriberModeCallback(viewModel)
                    TwitchApi.service!!.updateChatSettings(
                        authHeader(), TwTrackerApplication.userId, TwTrackerApplication.userId, body
                    ).enqueue(ApiCallbackAdapter(callback))
                }
                OffChatSettingDialog.OffChatSettingType.EMOTE_MODE -> {
                    val body = EmoteModeBody(enabled)
                    val callback = EmoteModeCallback(viewModel)
                    TwitchApi.service!!.updateChatSettings(
                        authHeader(), TwTrackerApplication.userId, TwTrackerApplication.userId, body
                    ).enqueue(ApiCallbackAdapter(callback))
                }
                OffChatSettingDialog.OffChatSettingType.UNIQUE_CHAT_MODE -> {
                    val body = UniqueChatModeBody(enabled)
                    val callback = UniqueChatModeCallback(viewModel)
                    TwitchApi.service!!.updateChatSettings(
                        authHeader(), TwTrackerApplication.userId, TwTrackerApplication.userId, body
                    ).enqueue(ApiCallbackAdapter(callback))
                }
                OffChatSettingDialog.OffChatSettingType.NONE_MODERATOR_CHAT_MODE -> {
                    // Unlike the other boolean modes, this body does not use enabled; the
                    // no-argument setting is sent, and the result goes to
                    // ChatSettingsSaveCallback.
                    val body = NonModeratorChatDelaySetting()
                    val callback = ChatSettingsSaveCallback(viewModel)
                    TwitchApi.service!!.updateChatSettings(
                        authHeader(), TwTrackerApplication.userId, TwTrackerApplication.userId, body
                    ).enqueue(ApiCallbackAdapter(callback))
                }
            }
            // nextInt(3) returns 0, 1 or 2, so an interstitial is requested on about one confirm
            // in three, after the update has been enqueued.
            val adCounter = Random().nextInt(3)
            if (adCounter == 1) {
                mConText.showInterAD("ca-app-pub-0000000000000000/0000000000")
            }
        }

        // The click already flipped the switch, so setting it to !enabled restores the pre-click
        // state. For example, turning emote mode on passes true, and cancel sets it back to false.
        override fun onCancel(type: OffChatSettingDialog.OffChatSettingType, enabled: Boolean) {
            // Same one-in-three ad roll as in onConfirm, done before the switch is restored.
            val adCounter = Random().nextInt(3)
            if (adCounter == 1) {
                mConText.showInterAD("ca-app-pub-0000000000000000/0000000000")
            }
            when (type) {
                OffChatSettingDialog.OffChatSettingType.SLOW_MODE -> binding.swSlow.isChecked =
                    !enabled
                OffChatSettingDialog.OffChatSettingType.FOLLOWER_MODE -> binding.swFollower.isChecked =
                    !enabled
                OffChatSettingDialog.OffChatSettingType.SUBSCRIBER_MODE -> binding.swSubscriber.isChecked =
                    !enabled
                OffChatSettingDialog.OffChatSettingType.EMOTE_MODE -> binding.swEmote.isChecked =
                    !enabled
                OffChatSettingDialog.OffChatSettingType.UNIQUE_CHAT_MODE -> binding.swUnique.isChecked =
                    !enabled
                OffChatSettingDialog.OffChatSettingType.NONE_MODERATOR_CHAT_MODE -> binding.swModerator.isChecked =
                    !enabled
            }
        }
    }

    /**
     * Handles the dialogs that pick a value for follower, slow or moderator-delay mode once that
     * switch has been turned on.
     */
    private val editChatSettingListener = object : EditChatSettingDialog.ChatSettingCallback {
        override fun onConfirm(type: EditChatSettingDialog.ChatSettingType, info: SelectableItem) {
            // Here the ad roll happens before the request is sent, and onCancel below never shows
            // an ad.
            val adCounter = Random().nextInt(3)
            if (adCounter == 1) {
                mConText.showInterAD("ca-app-pub-0000000000000000/0000000000")
            }
            when (type) {
                EditChatSettingDialog.ChatSettingType.TYPE_FOLLOWER -> {
                    // Follower mode is built from info.title and info.value, and the same setting
                    // object is handed to the callback along with viewModel.
                    val setting = ChatFollowerModeSetting(info.title, info.value)
                    val callback = FollowerModeCallback(viewModel, setting)
                    TwitchApi.service!!.updateChatSettings(
                        authHeader(), TwTrackerApplication.userId, TwTrackerApplication.userId, setting
                    ).enqueue(ApiCallbackAdapter(callback))
                }
                EditChatSettingDialog.ChatSettingType.TYPE_SLOW -> {
                    // Slow mode uses info.selected where follower mode uses info.title.
                    val setting = ChatSlowModeSetting(info.selected, info.value)
                    val callback = SlowModeCallback(viewModel, setting)
                    TwitchApi.service!!.updateChatSettings(
                        authHeader(), TwTrackerApplication.userId, TwTrackerApplication.userId, setting
                    ).enqueue(ApiCallbackAdapter(callback))
                }
                EditChatSettingDialog.ChatSettingType.TYPE_MODERATOR -> {
                    // The first argument is the user id rather than a field of info.
                    val setting = NonModeratorChatSetting(TwTrackerApplication.userId, info.value)
                    val callback = NonModeratorChatDelayCallback(viewModel, setting)
                    TwitchApi.service!!.updateChatSettings(
                        authHeader(), TwTrackerApplication.userId, TwTrackerApplication.userId, setting
                    ).enqueue(ApiCallbackAdapter(callback))
                }
            }
        }

        // Only switches that were just turned on open this dialog, so inverting the current state
        // switches them off again: swSlow is true after the click, and cancel sets it to false.
        override fun onCancel(type: EditChatSettingDialog.ChatSettingType) {
            when (type) {
                EditChatSettingDialog.ChatSettingType.TYPE_SLOW -> binding.swSlow.isChecked =
                    !binding.swSlow.isChecked
                EditChatSettingDialog.ChatSettingType.TYPE_FOLLOWER -> binding.swFollower.isChecked =
                    !binding.swFollower.isChecked
                EditChatSettingDialog.ChatSettingType.TYPE_MODERATOR -> binding.swModerator.isChecked =
                    !binding.swModerator.isChecked
            }
        }
    }

    // Authorization header built from the stored Twitch access token
    private fun authHeader(): String =
        "Bearer " + PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
            .getString("TWITCH_ACCESS_TOKEN", "")

    /**
     * CompoundButton toggles its checked state before onClick runs, so isChecked here is the state
     * the user is asking for. view is force-unwrapped, so a null view throws.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.swUnique -> {
                // The message follows the direction: on_unique when turning the mode on,
                // off_unique when turning it off. The new state is passed as enabled.
                OffChatSettingDialog(
                    mConText, getString(R.string.uni_mode_title),
                    if (binding.swUnique.isChecked) getString(R.string.on_unique)
                    else getString(
                        R.string.off_unique
                    ), OffChatSettingDialog.OffChatSettingType.UNIQUE_CHAT_MODE,
                    offChatSettingListener, binding.swUnique.isChecked
                ).showDialog()
            }
            R.id.swEmote -> {
                OffChatSettingDialog(
                    mConText, getString(R.string.emote_title),
                    if (binding.swEmote.isChecked) getString(R.string.on_emote)
                    else getString(
                        R.string.off_emote
                    ), OffChatSettingDialog.OffChatSettingType.EMOTE_MODE,
                    offChatSettingListener, binding.swEmote.isChecked
                ).showDialog()
            }
            R.id.swFollower -> {
                // Turning follower mode on opens a picker for its value. Turning it off only asks
                // for confirmation, with enabled fixed to false.
                if (binding.swFollower.isChecked) {
                    EditChatSettingDialog(
                        mConText,
                        EditChatSettingDialog.ChatSettingType.TYPE_FOLLOWER,
                        editChatSettingListener
                    ).showDialog()
                } else {
                    OffChatSettingDialog(
                        mConText, getString(R.string.follower_mode_title),
                        getString(R.string.follower_mode_des), OffChatSettingDialog.OffChatSettingType.FOLLOWER_MODE,
                        offChatSettingListener, false
                    ).showDialog()
                }
            }
            R.id.swSubscriber -> {
                OffChatSettingDialog(
                    mConText,
                    getString(R.string.sub_mode_title),
                    if (binding.swSubscriber.isChecked) getString(R.string.on_sub_mode) else getString(
                        R.string.off_sub_mode
                    ),
                    OffChatSettingDialog.OffChatSettingType.SUBSCRIBER_MODE,
                    offChatSettingListener,
                    binding.swSubscriber.isChecked
                ).showDialog()
            }
            R.id.swModerator -> {
                if (binding.swModerator.isChecked) {
                    EditChatSettingDialog(
                        mConText,
                        EditChatSettingDialog.ChatSettingType.TYPE_MODERATOR,
                        editChatSettingListener
                    ).showDialog()
                } else {
                    // In this branch the switch is unchecked, so isChecked passes false, as the
                    // follower and slow branches do explicitly.
                    OffChatSettingDialog(
                        mConText, getString(R.string.moderator_title),
                        getString(R.string.moderator_des), OffChatSettingDialog.OffChatSettingType.NONE_MODERATOR_CHAT_MODE,
                        offChatSettingListener, binding.swModerator.isChecked
                    ).showDialog()
                }
            }
            R.id.swSlow -> {
                if (binding.swSlow.isChecked) {
                    EditChatSettingDialog(
                        mConText,
                        EditChatSettingDialog.ChatSettingType.TYPE_SLOW,
                        editChatSettingListener
                    ).showDialog()
                } else {
                    OffChatSettingDialog(
                        mConText,
                        getString(R.string.slow_mode),
                        getString(R.string.remove_slow_mode),
                        OffChatSettingDialog.OffChatSettingType.SLOW_MODE,
                        offChatSettingListener,
                        false
                    ).showDialog()
                }
            }
        }
    }

    /**
     * Order matters here: mConText and binding must exist before any listener or observer can
     * touch them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mConText = this
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_chat_setting
        )
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.setLifecycleOwner(this)
        viewModel = ViewModelProviders.of(this).get(ChatSettingsViewModel::class.java)
        binding.setViewModel(viewModel)
        setSupportActionBar(binding.toolbar)
        // supportActionBar is force-unwrapped; it is set by the setSupportActionBar call just
        // above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The progress dialog stays up until loadSuccess emits, and onLoadDataResult hides it
        // whether the load succeeded or failed.
        showProgressDialog("Load Setting", false)
        val loadCallback = ChatSettingsLoadCallback(viewModel)
        // The request is sent before the observers below are registered. LiveData hands a new
        // observer its latest value, so a result that is already set still arrives.
        TwitchApi.service!!.getChatSettings(authHeader(), TwTrackerApplication.userId)
            .enqueue(ApiCallbackAdapter(loadCallback))
        // All six switches route to this activity's onClick.
        binding.swSlow.setOnClickListener(this)
        binding.swFollower.setOnClickListener(this)
        binding.swSubscriber.setOnClickListener(this)
        binding.swEmote.setOnClickListener(this)
        binding.swUnique.setOnClickListener(this)
        binding.swModerator.setOnClickListener(this)

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        // Each observer forwards its value and this activity to a companion handler, so the
        // handlers keep no captured state.
        viewModel.loadSuccess.observe(this) { isSuccess ->
            onLoadDataResult(this, isSuccess)
        }
        viewModel.unauthorized.observe(this) { unauthorized ->
            onUnauthorized(this, unauthorized)
        }
        viewModel.slowModeStatus.observe(this) { isSuccess ->
            onSlowModeUpdated(this, isSuccess)
        }
        viewModel.moderatorStatus.observe(this) { isSuccess ->
            onModeratorUpdated(this, isSuccess)
        }
        viewModel.followerModeStatus.observe(this) { isSuccess ->
            onFollowerUpdated(this, isSuccess)
        }
        viewModel.uniqueChatModeStatus.observe(this) { isSuccess ->
            onUniqueUpdated(this, isSuccess)
        }
        viewModel.emoteModeStatus.observe(this) { isSuccess ->
            onEmoteUpdated(this, isSuccess)
        }
        viewModel.subscriberModeStatus.observe(this) { isSuccess ->
            onSubscriberUpdated(this, isSuccess)
        }
        viewModel.followerSetting.observe(this) { followerInfo ->
            onFollowerSettingLoaded(this, followerInfo)
        }
        viewModel.slowSetting.observe(this) { slowInfo ->
            onSlowSettingLoaded(this, slowInfo)
        }
        viewModel.nonModeratorChatDelaySetting.observe(this) { settings ->
            onSettingsLoaded(this, settings)
        }
    }

    companion object {
        @JvmStatic
        fun onLoadDataResult(activity: ChatSettingActivity, isSuccess: Boolean) {
            // The dialog is hidden on either outcome, and only a failure adds a toast.
            activity.hideProgressDialog()
            if (!isSuccess) {
                activity.showToast(activity.getString(R.string.load_data_error))
            }
        }

        @JvmStatic
        fun onUnauthorized(activity: ChatSettingActivity, unauthorized: Boolean) {
            // A false value is ignored, so only true opens the feature dialog.
            if (unauthorized) {
                activity.showFeatureDialog()
            }
        }

        @JvmStatic
        fun onSettingsLoaded(activity: ChatSettingActivity, data: NonModeratorChatSetting) {
            // The loaded values are not read here. The time label only becomes visible once this
            // setting arrives.
            activity.binding.tvModeratorTime.visibility = View.VISIBLE
        }

        @JvmStatic
        fun onSlowModeUpdated(activity: ChatSettingActivity, isSuccess: Boolean) {
            // On failure the switch is flipped back, undoing the click that started the update,
            // while success leaves it as the user set it. The next four update handlers apply the
            // same rule to their own switches.
            if (!isSuccess) {
                activity.showToast(activity.getString(R.string.update_data_error))
                activity.binding.swSlow.isChecked = !activity.binding.swSlow.isChecked
            }
        }

        @JvmStatic
        fun onModeratorUpdated(activity: ChatSettingActivity, isSuccess: Boolean) {
            if (!isSuccess) {
                activity.showToast(activity.getString(R.string.update_data_error))
                activity.binding.swModerator.isChecked = !activity.binding.swModerator.isChecked
            }
        }

        @JvmStatic
        fun onFollowerUpdated(activity: ChatSettingActivity, isSuccess: Boolean) {
            if (!isSuccess) {
                activity.showToast(activity.getString(R.string.update_data_error))
                activity.binding.swFollower.isChecked = !activity.binding.swFollower.isChecked
            }
        }

        @JvmStatic
        fun onUniqueUpdated(activity: ChatSettingActivity, isSuccess: Boolean) {
            if (!isSuccess) {
                activity.showToast(activity.getString(R.string.update_data_error))
                activity.binding.swUnique.isChecked = !activity.binding.swUnique.isChecked
            }
        }

        @JvmStatic
        fun onEmoteUpdated(activity: ChatSettingActivity, isSuccess: Boolean) {
            if (!isSuccess) {
                activity.showToast(activity.getString(R.string.update_data_error))
                activity.binding.swEmote.isChecked = !activity.binding.swEmote.isChecked
            }
        }

        @JvmStatic
        fun onSubscriberUpdated(activity: ChatSettingActivity, isSuccess: Boolean) {
            if (!isSuccess) {
                activity.showToast(activity.getString(R.string.update_data_error))
                activity.binding.swSubscriber.isChecked = !activity.binding.swSubscriber.isChecked
            }
        }

        @JvmStatic
        fun onFollowerSettingLoaded(
            activity: ChatSettingActivity,
            followerInfo: ChatFollowerModeSetting
        ) {
            // followerInfo is not read; the handler only makes the time label visible.
            activity.binding.tvFollowerTime.visibility = View.VISIBLE
        }

        @JvmStatic
        fun onSlowSettingLoaded(
            activity: ChatSettingActivity,
            slowInfo: ChatSlowModeSetting
        ) {
            // slowInfo is likewise unused, and only the label's visibility changes.
            activity.binding.tvSlowTime.visibility = View.VISIBLE
        }
    }
}

// Loads an interstitial ad and shows it once it has loaded
private fun Context.showInterAD(adUnitId: String) {
    // A new InterstitialAd is created on every call, so each successful ad roll loads its own ad,
    // and the listener receives that ad instance.
    val interstitialAd = InterstitialAd(this)
    interstitialAd.setAdUnitId(adUnitId)
    interstitialAd.loadAd(AdRequest.Builder().build())
    interstitialAd.setAdListener(ShowInterstitialAdListener(interstitialAd))
}
