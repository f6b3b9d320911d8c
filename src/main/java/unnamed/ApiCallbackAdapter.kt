/*
 * Turns Retrofit results into ApiCallback calls. Status 200 or 204 goes to onSuccess with the
 * parsed body, and 401 goes to onUnauthorized. Any other status, or a call that failed without a
 * response, goes to onError.
 */
package unnamed

import dev.brasano.twtracker.net.response.TwBaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapts a custom [ApiCallback] to the Retrofit2 [Callback].
 */
class ApiCallbackAdapter<T : TwBaseResponse>(customCallback: ApiCallback<T>) : Callback<T> {

    private val callback: ApiCallback<T> = customCallback

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val rawResponse = response.raw()
        val msg = rawResponse.message
        val code = rawResponse.code
        when (code) {
            200, 204 -> {
                callback.onSuccess(response.body())
            }
            401 -> callback.onUnauthorized()
            else -> if (msg.isEmpty()) {
                // When the status message is empty, the error body text is reported instead. A
                // missing or unreadable body reports "Unknown error" with the same code.
                try {
                    val err = response.errorBody()!!
                    val errMsg = err.string()
                    callback.onError(errMsg, code)
                } catch (e: Exception) {
                    callback.onError("Unknown error", code)
                    e.printStackTrace()
                }
            } else callback.onError(msg, code)
        }
    }

    /**
     * -1 marks a failure that has no HTTP status.
     */
    override fun onFailure(call: Call<T>, t: Throwable) = callback.onError(t.message, -1)
}
