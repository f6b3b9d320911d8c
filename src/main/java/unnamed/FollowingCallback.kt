package unnamed

import dev.brasano.twtracker.net.response.ListFollowResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

class FollowingCallback(val viewModel: FollowListViewModel) : ApiCallback<TwBaseResponse> {
    override fun onError(message: String, code: Int) {
        viewModel.loading.i(false)
    }

    override fun onSuccess(response: TwBaseResponse?) {
        val res = response as ListFollowResponse?
        if (res != null) {
            viewModel.followingData.i(res)
            viewModel.totalCount.i((viewModel.followingData.d() as ListFollowResponse).total)
        }
        viewModel.loading.i(true)
    }

    /**
     * Unauthorized is reported through unfollowed.
     */
    override fun onUnauthorized() {
        viewModel.unfollowed.i(true)
    }
}
