/*
 * Applies the reply to a slow-mode change to ChatSettingsViewModel: slowModeStatus becomes true on
 * success and false on error, a refused token sets unauthorized, and a non-empty reply replaces
 * chatSetting.
 */
package unnamed

import dev.brasano.twtracker.net.response.ChatSettingResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

class SlowModeUpdateCallback(val viewModel: ChatSettingsViewModel) : ApiCallback<TwBaseResponse> {
    /**
     * slowModeStatus is set to true even when the response is null or has no data. Only the first
     * setting entry is published.
     */
    override fun onSuccess(t: TwBaseResponse?) {
        // Throws ClassCastException for a non-null reply of another type.
        val response: ChatSettingResponse? = (t as ChatSettingResponse?)
                viewModel.slowModeStatus.value = true
                // A response whose data is null throws here.
                if (response != null && !response.data!!.isEmpty()) {
                    viewModel.chatSetting.value = response.data!![0]
                }
    }

    override fun onUnauthorized() {
        viewModel.unauthorized.value = true
    }

    override fun onError(message: String?, code: Int) {
        viewModel.slowModeStatus.value = false
    }
}
