package unnamed

import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * On success offset receives this position; on error it receives -1, marking failure.
 */
class IndexedResultCallback(val viewModel: ModerationViewModel, val position: Int) : ApiCallback<TwBaseResponse> {
    override fun onSuccess(response: TwBaseResponse?) {
        viewModel.offset.value = position
    }

    override fun onError(error: String?, errorCode: Int) {
        viewModel.offset.value = -1
    }

    override fun onUnauthorized() {
        viewModel.loading.value = true
    }
}
