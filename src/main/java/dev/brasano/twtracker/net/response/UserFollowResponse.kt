/*
 * Gson model for one follow; the snake_case keys map to camelCase properties such as fromId, and
 * followedAt stays an unparsed string.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class UserFollowResponse : TwBaseResponse() {
    @SerializedName("from_id")
     var fromId: String? = null

    @SerializedName("from_name")
     var fromName: String? = null

    @SerializedName("to_id")
     var toId: String? = null

    @SerializedName("to_name")
     var toName: String? = null

    @SerializedName("followed_at")
     var followedAt: String? = null


}
