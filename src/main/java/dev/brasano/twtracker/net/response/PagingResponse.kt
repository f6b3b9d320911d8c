/*
 * Holds the "cursor" string; it stays null when the JSON has no cursor.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class PagingResponse : TwBaseResponse() {

    @SerializedName("cursor")
     var cursor: String? = null
}
