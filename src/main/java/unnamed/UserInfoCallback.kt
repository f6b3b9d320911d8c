/*
 * Turns a user list response into a UserInfo for FollowsViewModel. An error sets listLoaded false,
 * an auth failure sets unauthorized, and a success copies the first user's fields.
 */
package unnamed

import dev.brasano.twtracker.net.response.ListDataResponse
import dev.brasano.twtracker.net.response.TwBaseResponse
import dev.brasano.twtracker.net.response.UserResponse

class UserInfoCallback(val viewModel: FollowsViewModel) : ApiCallback<TwBaseResponse> {
    override fun onError(message: String?, code: Int) {
        viewModel.listLoaded.value = false
    }

    override fun onSuccess(response: TwBaseResponse?) {
        val res = response as ListDataResponse<*>?
        viewModel.listLoaded.value = true
        if (res != null) {
            if (res.data != null) {
                if (res.data.isNotEmpty()) {
                    // Only the first entry is used, and the cast throws if it is not a
                    // UserResponse.
                    val user = res.data[0] as UserResponse
                    // Each non-empty success posts a new object rather than changing the previous
                    // one.
                    val userInfo = UserInfo()
                    userInfo.createdAt = user.createdAt
                    userInfo.logoUrl = user.logoUrl
                    userInfo.viewCount = user.view_count
                    userInfo.displayName = user.display_name
                    userInfo.description = user.description
                    userInfo.broadcasterType = user.broadcasterType
                    viewModel.userInfo.value = userInfo
                }
            }
        }
    }

    override fun onUnauthorized() {
        viewModel.unauthorized.value = true
    }
}
