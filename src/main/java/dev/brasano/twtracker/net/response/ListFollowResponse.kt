package dev.brasano.twtracker.net.response

import unnamed.i05

class ListFollowResponse : TwBaseResponse() {

    @i05("data")
     var data: List<FollowerResponse>? = null
    /**
     * Non-null with default 0, kept separately from the size of data.
     */
    @i05("total")
     var total: Int = 0
    @i05("pagination")
     var pagination: PagingResponse? = null

}
