package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * The camelCase property names differ from their annotated snake_case keys.
 */
class UserFollowResponse : TwBaseResponse() {
    @i05("from_id")
     var fromId: String? = null

    @i05("from_name")
     var fromName: String? = null

    @i05("to_id")
     var toId: String? = null

    @i05("to_name")
     var toName: String? = null

    @i05("followed_at")
     var followedAt: String? = null


}
