/*
 * Loads clips and videos for TwTrackerApplication.userId and exposes the results as LiveData. Each
 * load enqueues an asynchronous call on TwitchApi.service, sending a bearer token read from the
 * default SharedPreferences. ApiCallbackAdapter sends the outcome back: on success clips or videos
 * is set and requestDone becomes true, on error requestDone becomes false, and a response marked
 * unauthorized sets unauthorized. requestSuccess and selectedIndex are not set here;
 * VideoRequestCallback writes them.
 */
package unnamed

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.net.response.ListClipResponse
import dev.brasano.twtracker.net.response.ListVideoResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

class StreamListViewModel(application: Application) : AndroidViewModel(application) {

    var videos = MutableLiveData<ListVideoResponse>()
    var requestDone = MutableLiveData<Boolean>()
    var requestSuccess = MutableLiveData<Boolean>()
    var selectedIndex = MutableLiveData<Int>()
    var clips = MutableLiveData<ListClipResponse>()
    var unauthorized = MutableLiveData<Boolean>()

    fun loadClips(first: Int, after: String?) {
        // The token is read again on every call, so a token stored later is used without
        // recreating the ViewModel. first and after are passed through to getClips unchanged, and
        // after may be null.
        TwitchApi.service!!.getClips(
            "Bearer " + PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
                .getString("TWITCH_ACCESS_TOKEN", ""),
            TwTrackerApplication.userId, first, after
        ).enqueue(
            ApiCallbackAdapter(object : ApiCallback<TwBaseResponse> {
                override fun onSuccess(response: TwBaseResponse?) {
                    // The cast throws if response is null or is not a ListClipResponse.
                    val clipResponse = response as ListClipResponse
                    clips.value = clipResponse
                    // requestDone gets true after success and false on error. An unauthorized
                    // response goes to unauthorized instead and leaves requestDone unchanged.
                    requestDone.value = true
                }

                override fun onError(error: String?, errorCode: Int) {
                    requestDone.value = false
                }

                override fun onUnauthorized() {
                    unauthorized.value = true
                }
            })
        )
    }

    fun loadVideos(first: Int, after: String?) {
        TwitchApi.service!!.getVideos(
            "Bearer " + PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
                .getString("TWITCH_ACCESS_TOKEN", ""),
            TwTrackerApplication.userId, first, after
        ).enqueue(
            ApiCallbackAdapter(object : ApiCallback<TwBaseResponse> {
                override fun onSuccess(response: TwBaseResponse?) {
                    val videoResponse = (response as ListVideoResponse)
                    val list = videoResponse.data
                    // The !! throws when data is null, so videos is published only when the
                    // response carries a list.
                    list!!.size
                    videos.value = videoResponse
                    // loadClips and loadVideos share requestDone, so an observer cannot tell from
                    // it alone which request finished.
                    requestDone.value = true
                }

                override fun onError(error: String?, errorCode: Int) {
                    requestDone.value = false
                }

                override fun onUnauthorized() {
                    unauthorized.value = true
                }
            })
        )
    }
}
