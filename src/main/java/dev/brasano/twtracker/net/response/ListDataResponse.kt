package dev.brasano.twtracker.net.response

import unnamed.i05

/**
 * T is erased at runtime, so readers need the full parameterised type.
 */
class ListDataResponse<T> : TwBaseResponse() {
    @i05("data")
     var data: List<T>? = null


}
