package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * choices holds Choice items. duration and bits_per_vote are nullable Ints, and started_at stays
 * an unparsed string. Every field defaults to null.
 */
class PollResponse : TwBaseResponse() {

    @i05("id")
     var id: String? = null

    @i05("broadcaster_id")
     var broadcaster_id: String? = null

    @i05("broadcaster_name")
     var broadcaster_name: String? = null

    @i05("status")
     var status: String? = null

    @i05("title")
     var title: String? = null

    @i05("choices")
     var choices: List<Choice>? = null


    @i05("channel_points_voting_enabled")
     var channel_points_voting_enabled: Boolean? = null


    @i05("channel_points_per_vote")
     var channel_points_per_vote: Boolean? = null

    @i05("bits_voting_enabled")
     var bits_voting_enabled: Boolean? = null

    @i05("bits_per_vote")
     var bits_per_vote: Int? = null

    @i05("duration")
     var duration: Int? = null

    @i05("started_at")
     var started_at: String? = null

}
