package unnamed

import dev.brasano.twtracker.net.response.ChatSettingResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * Same as ChatSettingCallbackF, but the outcome goes to otherUpdateResult.
 */
class ChatSettingCallbackG(val viewModel: ChatSettingsViewModel) : ApiCallback {
    override fun onSuccess(t: TwBaseResponse?) {
        var response: ChatSettingResponse? = (t as ChatSettingResponse?)
                viewModel!!.otherUpdateResult.i(true)
                // A response whose data is null throws here.
                if (response != null && !response.data!!.isEmpty()) {
                    viewModel!!.chatSetting.i(response!!.data!![0])
                }
    }

    override fun onUnauthorized() {
        viewModel!!.unauthorized.i(true)
    }

    override fun onError(message: String?, code: Int) {
        viewModel!!.otherUpdateResult.i(false)
    }
}
