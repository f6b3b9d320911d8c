package unnamed

import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * Every error reports false, and a success reports true even with a null body.
 */
class FollowToggleCallback(val viewModel: FollowsViewModel) : ApiCallback<TwBaseResponse> {
    override fun onError(message: String?, code: Int) {
        viewModel.followResult.value = false
    }

    override fun onSuccess(response: TwBaseResponse?) {
        viewModel.followResult.value = true
    }

    override fun onUnauthorized() {
        viewModel.completed.value = true
    }
}
