/*
 * Loads the polls of TwTrackerApplication.userId a page at a time. loadPolls reads the stored
 * access token and enqueues getPolls. The callback posts each page to pollData, the end of the
 * request to requestDone and a refused token to unauthorized, and PollScrollListener re-arms on
 * requestDone.
 */
package unnamed

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.net.response.ListPollResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

class PollViewModel(application: Application) : AndroidViewModel(application) {
    var requestDone: MutableLiveData<Boolean> = MutableLiveData()
    var unauthorized: MutableLiveData<Boolean> = MutableLiveData()
    var pollData: MutableLiveData<ListPollResponse> = MutableLiveData()
    var pollIndex: MutableLiveData<Int> = MutableLiveData()

    /**
     * Success posts true to requestDone even when the body is null. pollData is posted only for a
     * non-null body.
     */
    fun loadPolls(first: Int, after: String) {
        // postValue is used throughout, so the callback may run on any thread; observers still
        // receive values on the main thread.
        val callback = object : ApiCallback<TwBaseResponse> {
            override fun onError(errorMessage: String?, errorCode: Int) {
                requestDone.postValue(false)
            }

            override fun onSuccess(response: TwBaseResponse?) {
                // A non-null body of any other type throws ClassCastException. A null body passes
                // through.
                val pollResponse = response as ListPollResponse?
                if (pollResponse != null) {
                    pollData.postValue(pollResponse)
                }
                requestDone.postValue(true)
            }

            override fun onUnauthorized() {
                // Only unauthorized is posted on this path; requestDone does not change.
                unauthorized.postValue(true)
            }
        }

        // Read on every call, so a newly stored token is used by the next page request.
        var token = PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
                .getString("TWITCH_ACCESS_TOKEN", "")

        // The header value sent is "Bearer " followed by the stored token.
        token = "Bearer " + token
        // The `!!` throws if the service is not yet created.
        TwitchApi.service!!.getPolls(
                token, TwTrackerApplication.userId,
                first, after).enqueue(ApiCallbackAdapter(callback))
    }
}
