/*
 * Request body sending non_moderator_chat_delay, false unless the caller sets it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class NonModeratorChatDelaySetting: BaseRequest() {
    @SerializedName("non_moderator_chat_delay")
    var nonModeratorChatDelay = false
}
