package unnamed

import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * On success pageCount receives this position; on error it receives -1.
 */
class CountCallback(val viewModel: ModerationViewModel, val position : Int) : ApiCallback<TwBaseResponse>{
    override fun onSuccess(response: TwBaseResponse?) {
        viewModel.pageCount.value = position
    }

    override fun onError(error: String?, errorCode: Int) {
        viewModel.pageCount.value = -1
    }

    override fun onUnauthorized() {
        viewModel.loading.value = true
    }
}
