package dev.brasano.twtracker.net.response

import unnamed.i05

class ListBlockUserResponse: TwBaseResponse() {

    @i05("data")
    var data: List<BlockUserResponse>? = null

    /**
     * The property name pagingResponse differs from its annotated key pagination.
     */
    @i05("pagination")
    var pagingResponse: PagingResponse? = null
}
