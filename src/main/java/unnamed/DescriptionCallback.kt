/*
 * ApiCallback that takes a user list response and stores the first entry's description app-wide.
 * It reports the outcome on FollowsViewModel: descriptionLoaded becomes false on error, and
 * unauthorized becomes true on an auth failure.
 */
package unnamed

import dev.brasano.twtracker.TwTrackerApplication
import dev.brasano.twtracker.net.response.ListDataResponse
import dev.brasano.twtracker.net.response.TwBaseResponse
import dev.brasano.twtracker.net.response.UserResponse

class DescriptionCallback(val viewModel: FollowsViewModel) : ApiCallback<TwBaseResponse> {
    override fun onError(message: String?, code: Int) {
        viewModel.descriptionLoaded.value = false
    }

    override fun onSuccess(response: TwBaseResponse?) {
        val res = response as ListDataResponse<*>?
        if (res != null) {
            // descriptionLoaded still becomes true for a null response or an empty list, and the
            // stored description then stays as it was.
            if (res.data!!.size > 0) {
                val user = res.data[0] as UserResponse
                // Only the first entry's description is kept, in TwTrackerApplication.description.
                TwTrackerApplication.description = user.description
            }
        }
        viewModel.descriptionLoaded.value = true
    }

    override fun onUnauthorized() {
        viewModel.unauthorized.value = true
    }

}
