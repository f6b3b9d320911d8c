/*
 * Reads only "client_id" from the JSON; it stays null when that key is absent.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class ValidateTokenResponse : TwBaseResponse() {

    @SerializedName("client_id")
    var client_id: String? = null
}
