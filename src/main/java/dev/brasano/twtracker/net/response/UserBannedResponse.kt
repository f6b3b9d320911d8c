package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * All fields nullable; end_time is kept as an unparsed string.
 */
class UserBannedResponse : TwBaseResponse() {

    @i05("end_time")
     var end_time: String? = null

    @i05("moderator_id")
     var moderator_id: String? = null

    @i05("user_id")
     var user_id: String? = null

    @i05("broadcaster_id")
     var broadcaster_id: String? = null
}
