/*
 * Turns the outcome of an unban request into ModerationViewModel state: observers learn which
 * position was unbanned, that the request failed, or that the session is unauthorized.
 */
package unnamed

import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * On success unbannedPosition receives this position; on error it receives -1, marking failure.
 */
class UnbanCallback(val viewModel: ModerationViewModel, val position: Int) : ApiCallback<TwBaseResponse> {
    override fun onSuccess(response: TwBaseResponse?) {
        viewModel.unbannedPosition.value = position
    }

    override fun onError(error: String?, errorCode: Int) {
        viewModel.unbannedPosition.value = -1
    }

    override fun onUnauthorized() {
        viewModel.unauthorized.value = true
    }
}
