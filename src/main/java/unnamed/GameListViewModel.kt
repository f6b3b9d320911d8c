/*
 * Requests a page of top games with the stored access token and reports the outcome through three
 * LiveData fields. gameList carries the page, requestDone gets true or false for success or error,
 * and unauthorized gets true on an auth failure. Using postValue lets the callback run on any
 * thread.
 */
package unnamed

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.net.response.ListGameResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

class GameListViewModel(application: Application) : AndroidViewModel(application) {

    var gameList: MutableLiveData<ListGameResponse> = MutableLiveData()
    var requestDone: MutableLiveData<Boolean> = MutableLiveData()
    var unauthorized: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Unlike the other loads, this one sends no user id. On success it posts even a null body to
     * gameList, so observers must handle null.
     */
    fun loadGames(count: Int, cursor: String) {
        val callback = object : ApiCallback<TwBaseResponse> {
            override fun onError(errorMessage: String?, errorCode: Int) {
                requestDone.postValue(false)
            }

            override fun onSuccess(response: TwBaseResponse?) {
                gameList.postValue(response as ListGameResponse?)
                requestDone.postValue(true)
            }

            override fun onUnauthorized() {
                // requestDone is not posted.
                unauthorized.postValue(true)
            }
        }

        // Read on every call, so a token saved after construction is used by the next load. A
        // missing key falls back to the empty string before the Bearer prefix is added.
        var token = PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
                .getString("TWITCH_ACCESS_TOKEN", "")
        token = "Bearer " + token
        TwitchApi.service!!.getTopGames(
                token, count, cursor).enqueue(ApiCallbackAdapter(callback))
    }
}
