package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * data and pagination both default to null when unset.
 */
class ListGameResponse:TwBaseResponse() {

    @i05("data")
    var data: List<GameResponse>? = null

    @i05("pagination")
    var pagination: PagingResponse? = null

}
