package unnamed

import android.app.Application
import android.preference.PreferenceManager

import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.net.response.ListGameResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

class GameListViewModel(application: Application) : BaseViewModel(application) {

    var gameList: ChatSettingBuffer<ListGameResponse> = ChatSettingBuffer()
    var requestDone: ChatSettingBuffer<Boolean> = ChatSettingBuffer()
    var loading: ChatSettingBuffer<Boolean> = ChatSettingBuffer()

    /**
     * Unlike the other loads, this one sends no client id. On success it posts even a null body to
     * gameList, so observers must handle null.
     */
    fun loadGames(count: Int, cursor: String) {
        val callback = object : ApiCallback<TwBaseResponse> {
            override fun onError(errorMessage: String, errorCode: Int) {
                requestDone.post(false)
            }

            override fun onSuccess(response: TwBaseResponse?) {
                // A non-null body that is not a ListGameResponse throws ClassCastException.
                gameList.post(response as ListGameResponse?)
                requestDone.post(true)
            }

            override fun onUnauthorized() {
                // Unauthorized posts loading true. requestDone is not posted.
                loading.post(true)
            }
        }

        var token = PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
                .getString("TWITCH_ACCESS_TOKEN", "")
        token = "Bearer " + token
        TwitchApi.service!!.getTopGames(
                token, count, cursor).enqueue(ApiCallbackAdapter(callback))
    }
}
