/*
 * Feeds a follower list response into FollowListViewModel, setting followersData and totalCount
 * and then requestDone true, even for a null body. An error sets requestDone false, and an auth
 * failure sets unauthorized true.
 */
package unnamed

import dev.brasano.twtracker.net.response.ListFollowResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

class FollowersCallback(val viewModel: FollowListViewModel) : ApiCallback<TwBaseResponse> {
    override fun onError(message: String?, code: Int) {
        viewModel.requestDone.value = false
    }

    override fun onSuccess(response: TwBaseResponse?) {
        val res = response as ListFollowResponse?
        if (res != null) {
            viewModel.followersData.value = res
            viewModel.totalCount.value = res.total
        }
        viewModel.requestDone.value = true
    }

    override fun onUnauthorized() {
        viewModel.unauthorized.value = true
    }
}
