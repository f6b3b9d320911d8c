/*
 * Turns the reply to a follower-mode change into ChatSettingsViewModel state: followerModeStatus
 * is true on success and false on error, and a refused token sets unauthorized.
 */
package unnamed

import dev.brasano.twtracker.net.response.ChatSettingResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * Same as SlowModeUpdateCallback, but the outcome goes to followerModeStatus.
 */
class FollowerModeUpdateCallback(val viewModel: ChatSettingsViewModel) : ApiCallback<TwBaseResponse> {
    override fun onSuccess(t: TwBaseResponse?) {
        var response: ChatSettingResponse? = (t as ChatSettingResponse?)
                // Set before the data check, so a null or empty reply still reports success and
                // keeps the old chatSetting.
                viewModel.followerModeStatus.value = true
                // A response whose data is null throws here.
                if (response != null && !response.data!!.isEmpty()) {
                    viewModel.chatSetting.value = response.data!![0]
                }
    }

    override fun onUnauthorized() {
        viewModel.unauthorized.value = true
    }

    override fun onError(message: String?, code: Int) {
        viewModel.followerModeStatus.value = false
    }
}
