/*
 * Same flow as the followers callback but writes followingData; it shares totalCount and
 * requestDone, so with one view model the request that finishes last decides their values.
 */
package unnamed

import dev.brasano.twtracker.net.response.ListFollowResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

class FollowingCallback(val viewModel: FollowListViewModel) : ApiCallback<TwBaseResponse> {
    override fun onError(message: String?, code: Int) {
        viewModel.requestDone.value = false
    }

    override fun onSuccess(response: TwBaseResponse?) {
        val res = response as ListFollowResponse?
        if (res != null) {
            viewModel.followingData.value = res
            viewModel.totalCount.value = res.total
        }
        viewModel.requestDone.value = true
    }

    override fun onUnauthorized() {
        viewModel.unauthorized.value = true
    }
}
