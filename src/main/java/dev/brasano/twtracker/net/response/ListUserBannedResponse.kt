/*
 * Wraps a "data" array of ban records; no pagination key is read.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class ListUserBannedResponse: TwBaseResponse() {
    @SerializedName("data")
     var data: List<UserBannedResponse>? = null

}
