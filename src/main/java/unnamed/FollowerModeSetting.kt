/*
 * Request body sending follower_mode, false unless the caller sets it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class FollowerModeSetting: BaseRequest() {
    @SerializedName("follower_mode")
    var followerMode = false
}
