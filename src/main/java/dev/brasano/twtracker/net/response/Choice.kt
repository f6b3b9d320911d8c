/*
 * Gson model for one poll choice: its title and its vote counts split by source. The counts are
 * nullable Ints that stay null when absent.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

class Choice : TwBaseResponse() {
    @SerializedName("id")
     var id: String? = null

    @SerializedName("title")
     var title: String? = null

    @SerializedName("votes")
     var votes: Int? = null

    @SerializedName("channel_points_votes")
     var channel_points_votes: Int? = null

    @SerializedName("bits_votes")
     var bits_votes: Int? = null

}
