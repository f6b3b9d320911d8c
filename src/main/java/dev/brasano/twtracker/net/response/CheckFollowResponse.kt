/*
 * Reads only the "total" count; it stays 0 when the key is missing, and other keys are ignored.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class CheckFollowResponse: TwBaseResponse() {

    @SerializedName("total")
    var total: Int = 0
}
