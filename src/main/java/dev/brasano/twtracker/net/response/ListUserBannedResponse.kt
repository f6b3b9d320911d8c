package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * Holds only data; this list carries no pagination field.
 */
class ListUserBannedResponse: TwBaseResponse() {
    @i05("data")
     var data: List<UserBannedResponse>? = null

}
