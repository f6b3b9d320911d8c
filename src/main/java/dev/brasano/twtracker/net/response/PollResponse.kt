/*
 * Gson model for one poll: its broadcaster, status and title, its choices, and the extra-vote
 * settings.
 */
package dev.brasano.twtracker.net.response

import com.google.gson.annotations.SerializedName

/**
 * choices holds Choice items. duration, channel_points_per_vote and bits_per_vote are nullable Ints, and started_at stays
 * an unparsed string. Every field defaults to null.
 */
class PollResponse : TwBaseResponse() {

    @SerializedName("id")
     var id: String? = null

    @SerializedName("broadcaster_id")
     var broadcaster_id: String? = null

    @SerializedName("broadcaster_name")
     var broadcaster_name: String? = null

    /**
     * status is kept as the raw string from the JSON; no set of allowed values is checked here.
     */
    @SerializedName("status")
     var status: String? = null

    @SerializedName("title")
     var title: String? = null

    @SerializedName("choices")
     var choices: List<Choice>? = null


    /**
     * channel_points_voting_enabled pairs with channel_points_per_vote, and bits_voting_enabled
     * pairs with bits_per_vote. These flags are nullable Booleans, so test them with == true to
     * treat null as off.
     */
    @SerializedName("channel_points_voting_enabled")
     var channel_points_voting_enabled: Boolean? = null


    @SerializedName("channel_points_per_vote")
     var channel_points_per_vote: Int? = null

    @SerializedName("bits_voting_enabled")
     var bits_voting_enabled: Boolean? = null

    @SerializedName("bits_per_vote")
     var bits_per_vote: Int? = null

    @SerializedName("duration")
     var duration: Int? = null

    @SerializedName("started_at")
     var started_at: String? = null

}
