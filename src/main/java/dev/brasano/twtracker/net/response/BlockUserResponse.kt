/*
 * Gson model for one blocked user, holding its id, login and display name; each stays null when
 * its key is missing.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class BlockUserResponse: TwBaseResponse() {
    @SerializedName("user_id")
    var user_id : String? = null

    @SerializedName("user_login")
    var user_login : String? = null

    @SerializedName("display_name")
    var display_name : String? = null
}
