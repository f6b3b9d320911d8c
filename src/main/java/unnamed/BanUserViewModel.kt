package unnamed

import android.app.Application
import android.preference.PreferenceManager

import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.net.response.ListPollResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

class BanUserViewModel(application: Application) : BaseViewModel(application) {
    var banSucceeded: ChatSettingBuffer<Boolean> = ChatSettingBuffer()
    var banFinished: ChatSettingBuffer<Boolean> = ChatSettingBuffer()
    var pollData: ChatSettingBuffer<ListPollResponse> = ChatSettingBuffer()
    var pollIndex: ChatSettingBuffer<Int> = ChatSettingBuffer()

    /**
     * Success posts true to banSucceeded even when the body is null. pollData is posted only for a
     * non-null body.
     */
    fun banUser(pollId: Int, payload: String) {
        val callback = object : ApiCallback<TwBaseResponse> {
            override fun onError(errorMessage: String, errorCode: Int) {
                banSucceeded.post(false)
            }

            override fun onSuccess(response: TwBaseResponse?) {
                // A non-null body of any other type throws ClassCastException. A null body passes
                // through.
                val pollResponse = response as ListPollResponse?
                if (pollResponse != null) {
                    pollData.post(pollResponse)
                }
                banSucceeded.post(true)
            }

            override fun onUnauthorized() {
                banFinished.post(true)
            }
        }

        var token = PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
                .getString("TWITCH_ACCESS_TOKEN", "")

        // The header value sent is "Bearer " followed by the stored token.
        token = "Bearer " + token
        // The `!!` throws if the service is not yet created.
        TwitchApi.service!!.getPolls(
                token, TwTrackerApplication.clientId,
                pollId, payload).enqueue(ApiCallbackAdapter(callback))
    }
}
