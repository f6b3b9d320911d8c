/*
 * Turns a ban request's outcome into FollowsViewModel LiveData updates.
 */
package unnamed

import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * Reports a ban on banResult: true on success, false on any error.
 */
class BanCallback(val viewModel: FollowsViewModel) : ApiCallback<TwBaseResponse> {
    override fun onError(message: String?, code: Int) {
        viewModel.banResult.value = false
    }

    override fun onSuccess(response: TwBaseResponse?) {
        viewModel.banResult.value = true
    }

    override fun onUnauthorized() {
        // This sets unauthorized and leaves banResult unchanged, so a screen waiting on banResult
        // hears nothing in this case.
        viewModel.unauthorized.value = true
    }
}
