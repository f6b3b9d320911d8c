/*
 * Copies four of the user fields stored on TwTrackerApplication into one UserInfo, only once, when
 * the view model is created, and publishes it through profileData. Later changes to those fields
 * do not reach an existing instance.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dev.brasano.twtracker.TwTrackerApplication

class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The current user's profile info.
     */
    val profileData: MutableLiveData<UserInfo> = MutableLiveData()

    init {
        val userInfo = UserInfo().also {
            it.createdAt = TwTrackerApplication.createdAt
            it.displayName = TwTrackerApplication.displayName
            it.logoUrl = TwTrackerApplication.logoUrl
            it.viewCount = TwTrackerApplication.viewCount
        }
        profileData.value = userInfo
    }
}
