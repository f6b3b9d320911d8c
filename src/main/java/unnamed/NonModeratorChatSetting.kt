/*
 * Gson request body that always enables the non-moderator chat delay, using the duration given to
 * the constructor.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class NonModeratorChatSetting(channelId: String, duration: Int) : BaseRequest() {

    @SerializedName("non_moderator_chat_delay")
    var nonModeratorChatDelay = true

    @SerializedName("non_moderator_chat_delay_duration")
    var nonModeratorChatDelayDuration = duration
}
