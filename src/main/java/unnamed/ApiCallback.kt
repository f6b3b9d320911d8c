package unnamed

import dev.brasano.twtracker.net.response.TwBaseResponse

/**
 * A generic api callback class to provide means of handling api call responses.
 */
interface ApiCallback<in T : TwBaseResponse> {

    /**
     * Called when an error is detected.
     * @param msg The error message.
     * @param code The error code.
     */
    fun onError(msg: String?, code: Int)

    /**
     * Called when user is not authorized.
     */
    fun onUnauthorized()

    /**
     * This method will be given the body as a part of response.
     * @param response The response from the server.
     */
    fun onSuccess(response: T?)
}
