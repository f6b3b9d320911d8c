package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * All three fields are nullable and default to null.
 */
class BlockUserResponse: TwBaseResponse() {
    @i05("user_id")
    var user_id : String? = null

    @i05("user_login")
    var user_login : String? = null

    @i05("display_name")
    var display_name : String? = null
}
