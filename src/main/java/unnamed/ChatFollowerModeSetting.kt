/*
 * Request body that always turns follower mode on and sends the given duration under
 * follower_mode_duration.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ChatFollowerModeSetting(text: String, followerModeDuration: Int): BaseRequest() {
    @SerializedName("follower_mode")
    var followerMode = true

    @SerializedName("follower_mode_duration")
    var followerModeDuration: Int = followerModeDuration
}
