package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * Vote counts are nullable with no default, so null differs from zero.
 */
class Choice : TwBaseResponse() {
    @i05("id")
     var id: String? = null

    @i05("title")
     var title: String? = null

    @i05("votes")
     var votes: Int? = null

    @i05("channel_points_votes")
     var channel_points_votes: Int? = null

    @i05("bits_votes")
     var bits_votes: Int? = null

}
