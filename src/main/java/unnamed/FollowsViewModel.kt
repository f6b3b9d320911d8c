/*
 * Holds a channel page's state as LiveData that the request callbacks fill in. checkFollowing,
 * loadFollowerCount and loadFollowingCount each start one request; results arrive on the main
 * thread, where setting value is allowed. The two count loads, together with UserInfoCallback, all
 * write listLoaded, so its value tracks whichever of them finished last, and any of them can raise
 * unauthorized.
 */
package unnamed

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.net.response.CheckFollowResponse
import dev.brasano.twtracker.net.response.ListFollowResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

class FollowsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val userInfo = MutableLiveData<UserInfo>()
    @JvmField
    val followerCount = MutableLiveData<Int>()
    @JvmField
    val followingCount = MutableLiveData<Int>()
    val listLoaded = MutableLiveData<Boolean>()
    val descriptionLoaded = MutableLiveData<Boolean>()
    val followingStatus = MutableLiveData<Boolean>()
    val blockResult = MutableLiveData<Boolean>()
    val banResult = MutableLiveData<Boolean>()
    val unauthorized = MutableLiveData<Boolean>()

    /**
     * Unauthorized sets unauthorized, not followingStatus, so followingStatus stays unset in that
     * case.
     */
    fun checkFollowing(userId: String, channelId: String) {
        // The access token is read from default preferences on each call, so a new login applies
        // to the next request.
        TwitchApi.service!!
            .checkFollow("Bearer ${PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext).getString("TWITCH_ACCESS_TOKEN", "")}", userId, channelId)
            .enqueue(ApiCallbackAdapter(object : ApiCallback<TwBaseResponse> {
                override fun onError(message: String?, code: Int) {
                    followingStatus.value = false
                }

                override fun onSuccess(response: TwBaseResponse?) {
                    val res = response as CheckFollowResponse?
                    followingStatus.value = !(res != null && res.total <= 0)
                }

                override fun onUnauthorized() {
                    unauthorized.value = true
                }
            }))
    }

    /**
     * A page size of 1 is enough because only response.total is read; the total is also stored as
     * a string in TwTrackerApplication.FOLLOWERS_COUNT.
     */
    fun loadFollowerCount(userId: String) {
        TwitchApi.getFollowers(userId, 1, "", object : ApiCallback<ListFollowResponse> {
            override fun onError(message: String?, code: Int) {
                listLoaded.value = false
            }

            override fun onSuccess(response: ListFollowResponse?) {
                if (response != null) {
                    followerCount.value = response.total
                    TwTrackerApplication.FOLLOWERS_COUNT = response.total.toString()
                }
                listLoaded.value = true
            }

            override fun onUnauthorized() {
                unauthorized.value = true
            }
        })
    }

    /**
     * Mirrors loadFollowerCount for the following side and stores the total in FOLLOWING_COUNT.
     */
    fun loadFollowingCount(userId: String) {
        TwitchApi.getFollowing(userId, 1, "", object : ApiCallback<ListFollowResponse> {
            override fun onError(message: String?, code: Int) {
                listLoaded.value = false
            }

            override fun onSuccess(response: ListFollowResponse?) {
                if (response != null) {
                    followingCount.value = response.total
                    TwTrackerApplication.FOLLOWING_COUNT = response.total.toString()
                }
                listLoaded.value = true
            }

            override fun onUnauthorized() {
                unauthorized.value = true
            }
        })
    }
}
