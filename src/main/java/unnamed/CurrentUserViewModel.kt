/*
 * Fetches the signed-in user with the access token saved in default shared preferences. It copies
 * the first returned user's fields into static properties of TwTrackerApplication and reports the
 * outcome through userLoaded. The call is asynchronous: fetchCurrentUser returns at once and
 * userLoaded is set later. It is false on error, 401 or an empty result, and true only once every
 * field is stored. loading is never set here.
 */
package unnamed

import android.app.Application
import android.preference.PreferenceManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.net.response.ListDataResponse
import dev.brasano.twtracker.net.response.UserResponse

class CurrentUserViewModel(application: Application) : AndroidViewModel(application) {
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Whether user data is fetched successfully.
     */
    val userLoaded: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * Fetches the current authenticated user's data as [UserResponse].
     */
    fun fetchCurrentUser() {
        val cb = object : ApiCallback<ListDataResponse<UserResponse>> {
            override fun onError(msg: String?, code: Int) {
                userLoaded.value = false
            }

            override fun onUnauthorized() {
                userLoaded.value = false
            }

            override fun onSuccess(response: ListDataResponse<UserResponse>?) {
                val listDataResponse = response
                // A null body, a null list and an empty list all count as failure, so the [0]
                // below is reached only when the list has an element.
                if (listDataResponse == null || listDataResponse.data == null || listDataResponse.data!!.isEmpty()) {
                    userLoaded.value = false
                    return
                }
                val userResponse = listDataResponse.data!![0]!!
                val id = userResponse._id
                val name = userResponse.display_name
                val logo = userResponse.logoUrl
                val email = userResponse.email
                // Other view models read these shared values; ProfileViewModel, for one, builds
                // its UserInfo from them. They are all stored before userLoaded turns true.
                TwTrackerApplication.userId = id
                TwTrackerApplication.displayName = name
                TwTrackerApplication.logoUrl = logo
                TwTrackerApplication.email = email
                TwTrackerApplication.createdAt = userResponse.createdAt
                TwTrackerApplication.broadcasterType = userResponse.broadcasterType
                TwTrackerApplication.description = userResponse.description
                TwTrackerApplication.viewCount = userResponse.view_count
                userLoaded.value = true
                return
            }
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(TwTrackerApplication.appContext)
        // A missing token gives an empty string, and the request is still sent, with just "Bearer
        // " as the header.
        val token = prefs.getString("TWITCH_ACCESS_TOKEN", "")
        TwitchApi.service!!.getCurrentUser("Bearer " + token).enqueue(ApiCallbackAdapter(cb))
    }
}
