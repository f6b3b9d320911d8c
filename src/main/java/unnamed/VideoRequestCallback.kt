/*
 * Writes the result of one request into StreamListViewModel. Success sets requestSuccess and
 * selectedIndex to the stored position, error clears requestSuccess, and unauthorized sets the
 * unauthorized flag.
 */
package unnamed

import dev.brasano.twtracker.net.response.TwBaseResponse

class VideoRequestCallback(val viewModel: StreamListViewModel, val position: Int) : ApiCallback<TwBaseResponse> {
    override fun onSuccess(response: TwBaseResponse?) {
        viewModel.requestSuccess.value = true
        viewModel.selectedIndex.value = position
    }

    override fun onError(error: String?, errorCode: Int) {
        viewModel.requestSuccess.value = false
    }

    override fun onUnauthorized() {
        viewModel.unauthorized.value = true
    }
}
