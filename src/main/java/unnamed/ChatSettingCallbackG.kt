package unnamed

import dev.brasano.twtracker.net.response.ChatSettingResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * Same as ChatSettingCallbackF, but the outcome goes to otherUpdateResult.
 */
class ChatSettingCallbackG(val viewModel: ChatSettingsViewModel) : ApiCallback<TwBaseResponse> {
    override fun onSuccess(t: TwBaseResponse?) {
        var response: ChatSettingResponse? = (t as ChatSettingResponse?)
                viewModel!!.otherUpdateResult.value = true
                // A response whose data is null throws here.
                if (response != null && !response.data!!.isEmpty()) {
                    viewModel!!.chatSetting.value = response!!.data!![0]
                }
    }

    override fun onUnauthorized() {
        viewModel!!.unauthorized.value = true
    }

    override fun onError(message: String?, code: Int) {
        viewModel!!.otherUpdateResult.value = false
    }
}
