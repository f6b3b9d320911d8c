/*
 * Request bodies for chat settings changes, written to JSON by Gson; @SerializedName fixes each
 * key, so renaming a property leaves the JSON unchanged.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Base of the chat settings request bodies.
 */
open class BaseRequest

class SubscriberModeBody(subscriberMode: Boolean) : BaseRequest() {
    @SerializedName("subscriber_mode")
    var subscriberMode: Boolean = subscriberMode
}

class UniqueChatModeBody(uniqueChatMode: Boolean) : BaseRequest() {
    @SerializedName("unique_chat_mode")
    var uniqueChatMode: Boolean = uniqueChatMode
}

/**
 * Slow mode with the wait, in seconds, between a user's messages.
 */
class ChatSlowModeSetting(slowMode: Boolean, slowModeWaitTime: Int) : BaseRequest() {
    @SerializedName("slow_mode")
    var slowMode: Boolean = slowMode
    /**
     * For a 30-second wait the body is {"slow_mode": true, "slow_mode_wait_time": 30}.
     */
    @SerializedName("slow_mode_wait_time")
    var slowModeWaitTime: Int = slowModeWaitTime
}
