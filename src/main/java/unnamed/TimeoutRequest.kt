/*
 * Request body with three fields that Gson writes under the keys user_id, reason and duration.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class TimeoutRequest internal constructor(
    @SerializedName("user_id") val userId: String,
    @SerializedName("reason") val reason: String,
    @SerializedName("duration") val duration: Int
)
