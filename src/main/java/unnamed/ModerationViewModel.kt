/*
 * Loads banned and blocked users for the stored user id, one page at a time by limit and cursor,
 * and publishes the pages through bannedList and blockList. Each load builds its own callback,
 * wraps it in ApiCallbackAdapter and enqueues the call. Results therefore arrive asynchronously
 * and are posted with postValue. The two loads are independent and may be called in any order.
 */
package unnamed

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.net.response.ListBannedResponse
import dev.brasano.twtracker.net.response.ListBlockUserResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * Both loads post to the same requestDone and unauthorized, so an observer cannot tell which
 * request finished.
 */
class ModerationViewModel(application: Application) : AndroidViewModel(application) {
    var blockList: MutableLiveData<ListBlockUserResponse> = MutableLiveData()
    var requestDone: MutableLiveData<Boolean> = MutableLiveData()
    var unblockedPosition: MutableLiveData<Int> = MutableLiveData()
    var unbannedPosition: MutableLiveData<Int> = MutableLiveData()
    var bannedList: MutableLiveData<ListBannedResponse> = MutableLiveData()
    var unauthorized: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Success posts the page to bannedList, then true to requestDone. A null body still posts true
     * without a list. An error posts false. Unauthorized posts true to unauthorized and leaves
     * requestDone untouched.
     */
    fun loadBannedUsers(limit: Int, cursor: String) {
        val callback = object : ApiCallback<TwBaseResponse> {
            override fun onError(errorMessage: String?, errorCode: Int) {
                requestDone.postValue(false)
            }

            override fun onSuccess(response: TwBaseResponse?) {
                val bannedResponse = response as ListBannedResponse?
                if (bannedResponse != null) {
                    bannedList.postValue(bannedResponse)
                }
                requestDone.postValue(true)
            }

            override fun onUnauthorized() {
                unauthorized.postValue(true)
            }
        }

        // Read from default shared preferences on every call and prefixed with the Bearer scheme.
        // A missing key gives the empty string.
        var token = PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
                .getString("TWITCH_ACCESS_TOKEN", "")

        token = "Bearer " + token
        // TwTrackerApplication.userId is read at call time, so the id sent is the one in effect
        // when the load starts.
        TwitchApi.service!!.getBannedUsers(
                token, TwTrackerApplication.userId,
                limit, cursor).enqueue(ApiCallbackAdapter(callback))
    }

    /**
     * Mirrors loadBannedUsers. Success posts a non-null page to blockList and then true to
     * requestDone. An error posts false. An unauthorized response posts only to unauthorized and
     * leaves requestDone untouched.
     */
    fun loadBlockedUsers(limit: Int, cursor: String) {
        val callback = object : ApiCallback<TwBaseResponse> {
            override fun onError(errorMessage: String?, errorCode: Int) {
                requestDone.postValue(false)
            }

            override fun onSuccess(response: TwBaseResponse?) {
                val blockResponse = response as ListBlockUserResponse?
                if (blockResponse != null) {
                    blockList.postValue(blockResponse)
                }
                requestDone.postValue(true)
            }

            override fun onUnauthorized() {
                unauthorized.postValue(true)
            }
        }
        var token = PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
                .getString("TWITCH_ACCESS_TOKEN", "")

        token = "Bearer " + token
        TwitchApi.service!!.getBlockedUsers(
                token, TwTrackerApplication.userId,
                limit, cursor).enqueue(ApiCallbackAdapter(callback))
    }
}
