/*
 * Gson model for one game: id, name and box art URL, each null when absent.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class GameResponse:TwBaseResponse() {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("box_art_url")
    var box_art_url: String? = null
}
