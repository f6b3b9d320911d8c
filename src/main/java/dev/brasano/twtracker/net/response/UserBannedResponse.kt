/*
 * Gson model for one ban record: the banned user, broadcaster and moderator, and end_time as a raw
 * string. All stay null when absent.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class UserBannedResponse : TwBaseResponse() {

    @SerializedName("end_time")
     var end_time: String? = null

    @SerializedName("moderator_id")
     var moderator_id: String? = null

    @SerializedName("user_id")
     var user_id: String? = null

    @SerializedName("broadcaster_id")
     var broadcaster_id: String? = null
}
