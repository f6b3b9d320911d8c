package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.model.FollowerInfo
import dev.brasano.twtracker.net.response.ListFollowResponse

/**
 * pageIndex and the LiveData fields are only declared here. Loading results go to the callbacks,
 * which receive this view model.
 */
class FollowListViewModel(application: Application) : AndroidViewModel(application) {
    var followerInfo: FollowerInfo? = null

    var pageIndex = 0

    val pageLoaded: MutableLiveData<Int> = MutableLiveData()

    val followersData: MutableLiveData<ListFollowResponse> = MutableLiveData()

    val followingData: MutableLiveData<ListFollowResponse> = MutableLiveData()

    val totalCount: MutableLiveData<Int> = MutableLiveData()

    val requestDone: MutableLiveData<Boolean> = MutableLiveData()

    val error: MutableLiveData<Boolean> = MutableLiveData()

    val unauthorized: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Loads the followers and following lists of the user.
     * @param type 1 indicates to load following list,
     * 2 indicates to load followers list.
     * @param pageSize The page size.
     * @param after The end cursor after which to start fetching list.
     */
    fun loadFollowList(type: Int, pageSize: Int, after: String) {
        // A type other than 1 or 2 starts no request. No callback then runs, so requestDone and
        // unauthorized keep their previous values.
        when (type) {
            // Both lists always use TwTrackerApplication.userId, so CurrentUserViewModel must have
            // stored the signed-in user first.
            1 -> TwitchApi.getFollowing(TwTrackerApplication.userId, pageSize,
                after, FollowingCallback(this))
            2 -> TwitchApi.getFollowers(TwTrackerApplication.userId, pageSize,
                after, FollowersCallback(this))
        }
    }
}
