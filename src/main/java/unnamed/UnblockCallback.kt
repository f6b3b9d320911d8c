/*
 * Turns the outcome of an unblock request into ModerationViewModel state; an unauthorized reply
 * sets only the shared unauthorized flag and leaves unblockedPosition as it was.
 */
package unnamed

import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * On success unblockedPosition receives this position; on error it receives -1.
 */
class UnblockCallback(val viewModel: ModerationViewModel, val position : Int) : ApiCallback<TwBaseResponse>{
    override fun onSuccess(response: TwBaseResponse?) {
        viewModel.unblockedPosition.value = position
    }

    override fun onError(error: String?, errorCode: Int) {
        viewModel.unblockedPosition.value = -1
    }

    override fun onUnauthorized() {
        viewModel.unauthorized.value = true
    }
}
