package unnamed

import dev.brasano.twtracker.net.response.ListFollowResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

class FollowersCallback(val viewModel: FollowListViewModel) : ApiCallback<TwBaseResponse> {
    override fun onError(message: String, code: Int) {
        viewModel.loading.i(false)
    }

    override fun onSuccess(response: TwBaseResponse?) {
        val res = response as ListFollowResponse?
        if (res != null) {
            viewModel.followersData.i(res)
            viewModel.totalCount.i((viewModel.followersData.d() as ListFollowResponse).total)
        }
        // True on success and false on error, so this marks the outcome rather than progress.
        viewModel.loading.i(true)
    }

    /**
     * Unauthorized is reported through unfollowed.
     */
    override fun onUnauthorized() {
        viewModel.unfollowed.i(true)
    }
}
