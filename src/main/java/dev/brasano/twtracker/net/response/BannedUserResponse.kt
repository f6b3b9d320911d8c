/*
 * Gson model for one banned user: id, name, when the ban expires and the reason. Each stays null
 * when the JSON omits it.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class BannedUserResponse: TwBaseResponse() {

    @SerializedName("user_id")
    var user_id: String? = null

    @SerializedName("user_name")
    @JvmField
    var user_name: String? = null

    @SerializedName("expires_at")
    var expires_at: String? = null

    @SerializedName("reason")
    var reason: String? = null
}
