package unnamed

import dev.brasano.twtracker.net.response.ChatSettingResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

class ChatSettingsSaveCallback(val viewModel: ChatSettingsViewModel): ApiCallback<TwBaseResponse> {
    override fun onError(message: String?, code: Int) {
        // Any failure, whatever its code, only flips moderatorStatus to false and leaves chatSetting
        // untouched.
        viewModel.moderatorStatus.value = false
    }

    override fun onSuccess(response: TwBaseResponse?) {
        // A null response passes this cast, but any other response type throws here.
        response as ChatSettingResponse?
        viewModel.moderatorStatus.value = true
        response?.let {
            // A non-null response must carry non-null data. Only the first entry is kept, and an
            // empty list leaves chatSetting unchanged.
            if(it.data!!.size > 0){
                viewModel.chatSetting.value = it.data!![0]
            }
        }
    }

    override fun onUnauthorized(){
        viewModel.unauthorized.value = true
    }
}
