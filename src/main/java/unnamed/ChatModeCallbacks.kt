/*
 * Turns chat settings request outcomes into ChatSettingsViewModel LiveData. ChatModeCallback sets
 * its status flag and swaps in the first setting of a ChatSettingResponse; the three small
 * subclasses only choose the flag. ChatModeValueCallback forwards every event to a wrapped
 * callback through delegation and on success also publishes the setting the caller sent.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import dev.brasano.twtracker.net.response.ChatSettingResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * Reports a mode change on the mode's own status; the settings the server answers with replace
 * the shown ones.
 */
open class ChatModeCallback(val viewModel: ChatSettingsViewModel, private val status: MutableLiveData<Boolean>) :
    ApiCallback<TwBaseResponse> {
    override fun onSuccess(response: TwBaseResponse?) {
        // status is set before chatSetting, so its observers still see the old settings; a null
        // response or empty data leaves chatSetting unchanged.
        status.value = true
        (response as ChatSettingResponse?)?.data?.firstOrNull()?.let { viewModel.chatSetting.value = it }
    }

    override fun onUnauthorized() {
        // Only unauthorized is set; status keeps its value.
        viewModel.unauthorized.value = true
    }

    override fun onError(message: String?, code: Int) {
        status.value = false
    }
}

class SubscriberModeCallback(viewModel: ChatSettingsViewModel) :
    ChatModeCallback(viewModel, viewModel.subscriberModeStatus)

class EmoteModeCallback(viewModel: ChatSettingsViewModel) : ChatModeCallback(viewModel, viewModel.emoteModeStatus)

class UniqueChatModeCallback(viewModel: ChatSettingsViewModel) :
    ChatModeCallback(viewModel, viewModel.uniqueChatModeStatus)

/**
 * Turning a mode on with a value: reports as [result] does and, on success, publishes the setting
 * that was sent.
 */
open class ChatModeValueCallback<S>(
    private val result: ApiCallback<TwBaseResponse>,
    private val published: MutableLiveData<S>,
    private val setting: S
) : ApiCallback<TwBaseResponse> by result {
    /**
     * Only success is overridden; onError and onUnauthorized go to result unchanged. The wrapped
     * callback runs first, so the sent setting is the last value written here.
     */
    override fun onSuccess(response: TwBaseResponse?) {
        result.onSuccess(response)
        published.value = setting
    }
}

class SlowModeCallback(viewModel: ChatSettingsViewModel, setting: ChatSlowModeSetting) :
    ChatModeValueCallback<ChatSlowModeSetting>(SlowModeUpdateCallback(viewModel), viewModel.slowSetting, setting)

class FollowerModeCallback(viewModel: ChatSettingsViewModel, setting: ChatFollowerModeSetting) :
    ChatModeValueCallback<ChatFollowerModeSetting>(FollowerModeUpdateCallback(viewModel), viewModel.followerSetting, setting)

class NonModeratorChatDelayCallback(viewModel: ChatSettingsViewModel, setting: NonModeratorChatSetting) :
    ChatModeValueCallback<NonModeratorChatSetting>(
        ChatSettingsSaveCallback(viewModel), viewModel.nonModeratorChatDelaySetting, setting
    )
