/*
 * Wraps one TimeoutRequest so that Gson serializes it under the data key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UserBody(user: TimeoutRequest) {
    @SerializedName("data")
    var user: TimeoutRequest? = user
}
