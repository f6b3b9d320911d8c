package unnamed

import com.google.gson.annotations.SerializedName

/**
 * pollId is tagged "id"; status alone is non-null.
 */
class EndPollRequest(
    @SerializedName("broadcaster_id") var broadcasterId : String?,
    @SerializedName("id") var pollId : String?,
    @SerializedName("status") var status : String
)
