package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * Holds only the cursor string, which defaults to null.
 */
class PagingResponse : TwBaseResponse() {

    @i05("cursor")
     var cursor: String? = null
}
