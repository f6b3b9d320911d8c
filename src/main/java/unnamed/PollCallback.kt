package unnamed

import dev.brasano.twtracker.net.response.ListPollResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * Both success and error report the same position through pollIndex. An unauthorized response
 * signals banFinished instead.
 */
class PollCallback(private val viewModel: BanUserViewModel, private val position: Int): ApiCallback<TwBaseResponse>{
    override fun onError(errorMessage: String, errorCode: Int) {
        viewModel.pollIndex.post(position)
    }

    override fun onSuccess(response: TwBaseResponse?) {
        // Rejects a response of any other type
        response as ListPollResponse?
        viewModel.pollIndex.post(position)
    }

    override fun onUnauthorized() {
        viewModel.banFinished.post(true)
    }

}
