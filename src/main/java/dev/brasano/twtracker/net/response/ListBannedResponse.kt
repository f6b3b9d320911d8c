package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * Both data and pagination default to null rather than empty values.
 */
class ListBannedResponse: TwBaseResponse() {

    @i05("data")
    var data: List<BannedUserResponse>? = null

    @i05("pagination")
    var pagination: PagingResponse? = null
}
