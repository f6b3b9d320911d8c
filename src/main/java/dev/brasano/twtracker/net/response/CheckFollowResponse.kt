package dev.brasano.twtracker.net.response

import unnamed.i05

class CheckFollowResponse: TwBaseResponse() {

    /**
     * Non-null Int, so a missing total reads as zero.
     */
    @i05("total")
    var total: Int = 0
}
