package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * Every field defaults to null; expires_at stays an unparsed string.
 */
class BannedUserResponse: TwBaseResponse() {

    @i05("user_id")
    var user_id: String? = null

    @i05("user_name")
    var user_name: String? = null

    @i05("expires_at")
    var expires_at: String? = null

    @i05("reason")
    var reason: String? = null
}
