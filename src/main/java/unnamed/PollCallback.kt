package unnamed

import dev.brasano.twtracker.net.response.ListPollResponse
import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * Success reports the position through pollIndex and an error reports -1. An unauthorized
 * response signals unauthorized instead.
 */
class PollCallback(private val viewModel: PollViewModel, private val position: Int): ApiCallback<TwBaseResponse>{
    override fun onError(errorMessage: String?, errorCode: Int) {
        viewModel.pollIndex.postValue(-1)
    }

    override fun onSuccess(response: TwBaseResponse?) {
        // Rejects a response of any other type
        response as ListPollResponse?
        viewModel.pollIndex.postValue(position)
    }

    override fun onUnauthorized() {
        viewModel.unauthorized.postValue(true)
    }

}
