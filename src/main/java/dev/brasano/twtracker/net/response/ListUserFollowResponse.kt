package dev.brasano.twtracker.net.response

import unnamed.i05

class ListUserFollowResponse : TwBaseResponse() {

    @i05("data")
     var data: List<UserFollowResponse>? = null
    /**
     * The property toltal holds the total key and defaults to 0.
     */
    @i05("total")
     var toltal: Int = 0
    @i05("pagination")
     var pagination: PagingResponse? = null

}
