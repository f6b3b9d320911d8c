package unnamed

import com.google.gson.annotations.SerializedName

/**
 * userId is tagged "id"; status alone is non-null.
 */
class SubscriptionRequest(
    @SerializedName("broadcaster_id") var broadcasterId : String?,
    @SerializedName("id") var userId : String?,
    @SerializedName("status") var status : String
)
