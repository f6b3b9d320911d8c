package unnamed

import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * Reports a ban on followUpdated: true on success, false on any error.
 */
class BanCallback(val viewModel: FollowsViewModel) : ApiCallback<TwBaseResponse> {
    override fun onError(message: String?, code: Int) {
        viewModel.followUpdated.value = false
    }

    override fun onSuccess(response: TwBaseResponse?) {
        viewModel.followUpdated.value = true
    }

    override fun onUnauthorized() {
        viewModel.completed.value = true
    }
}
