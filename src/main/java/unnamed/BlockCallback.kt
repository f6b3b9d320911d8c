/*
 * Feeds a block request's outcome to FollowsViewModel's LiveData.
 */
package unnamed

import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * Every error reports false, and a success reports true even with a null body.
 */
class BlockCallback(val viewModel: FollowsViewModel) : ApiCallback<TwBaseResponse> {
    override fun onError(message: String?, code: Int) {
        viewModel.blockResult.value = false
    }

    override fun onSuccess(response: TwBaseResponse?) {
        viewModel.blockResult.value = true
    }

    override fun onUnauthorized() {
        // Only unauthorized is set and blockResult is left unchanged, so a screen waiting on
        // blockResult gets no answer in this case.
        viewModel.unauthorized.value = true
    }
}
