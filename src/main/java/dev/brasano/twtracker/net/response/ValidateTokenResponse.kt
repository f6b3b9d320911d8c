package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * Holds only client_id, which is nullable and defaults to null.
 */
class ValidateTokenResponse : TwBaseResponse() {

    @i05("client_id")
    var client_id: String? = null
}
